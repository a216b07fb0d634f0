package com.didichuxing.tracklib.config;

/**
 * 通用状态码定义。
 * <ul>
 *   <li>{@link #STATUS_FAIL}：失败</li>
 *   <li>{@link #STATUS_OK}：成功</li>
 *   <li>{@link #STATUS_OTHER}：其他/未知</li>
 * </ul>
 */
public interface StatusCode {
    /** 失败 */
    int STATUS_FAIL = 1;
    /** 成功 */
    int STATUS_OK = 2;
    /** 其他/未知 */
    int STATUS_OTHER = 3;
}

package com.didichuxing.upgrade.config;

import com.didichuxing.upgrade.model.UpgradeInfo;

import java.io.File;

/**
 * 下载过程的回调
 *
 */
public interface DownloadListener {

    void onStart();

    void onProgress(int progress);

    void onSuccess();

    void onStatusChanged(int statusCode);

    /**
     * 下载过程中出现的异常
     * @param code 错误码
     * @param msg 错误信息描述
     */
    void onError(int code , String msg);

    /**
     * 下载文件完成 返回下载的文件
     *
     * @param file 下载完成的文件
     */
    void onFileReady(File file);

    void onCheckResult(boolean isSuccess, UpgradeInfo appInfo);

    /**
     * Reports that the download was stopped before completion.
     */
    void onCancel();

    /**
     * The argument is the number of the retry now being made.
     */
    void onRetry(int currentRetryTime);
}

package com.kf.universal.base.params.provider;

import java.util.HashMap;

/**
 * 基础参数提供者
 */
public interface BaseParamProvider {

	/**
	 * 获取公参
	 * @return String键值对
	 */
	HashMap<String, String> getParams();

}

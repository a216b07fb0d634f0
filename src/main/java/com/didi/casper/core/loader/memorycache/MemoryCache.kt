package com.didi.casper.core.loader.memorycache

import com.didi.casper.core.config.CACasperCacheConfig

/**
 * 缓存
 */
interface MemoryCache {

    /**
     * 保存缓存数据
     * @param key 缓存的key
     * @param value 缓存的文件内容
     */
    fun save(key: String, value: String)

    /**
     * 获取缓存文件内容
     * @param key 缓存的key
     */
    fun get(key: String): String?

    /**
     * 清理缓存
     */
    fun clear()

    /**
     * 移除一个缓存
     * @param key 缓存的key
     */
    fun remove(key: String)

    /**
     * 获取缓存的大小
     */
    fun size(): Int

    /**
     * 缓存配置
     */
    var config: CACasperCacheConfig
}

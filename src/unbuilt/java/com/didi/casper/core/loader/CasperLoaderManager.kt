/*
 * Resolves a JS file for a URL, first from the memory and disk caches of JsCacheStore when the
 * engine config enables caching, otherwise by downloading it. A downloaded body is written to disk
 * by saveToDisk, and loadJS then records the resulting path in memory. Each stage reports a
 * tracking event built from trackParams plus a type flag, where 1 means success or cache hit and 0
 * means failure or miss. Every failure path ends in a null result.
 */
package com.didi.casper.core.loader

import com.didi.casper.core.base.protocol.CasperTrace
import com.didi.casper.core.base.util.FileUtil
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.loader.cache.JsCacheStore
import com.didi.casper.core.network.protocol.CasperDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object CasperLoaderManager {

    /**
     * 下载JS文件
     */
    suspend fun loadJS(
        url: String?,
        trackParams:  Map<String, Any?>? = null
    ): File? {
        // An empty or null URL returns at once, before any cache lookup or tracking.
        if (url.isNullOrEmpty()) {
            return null
        }

        // step 1 先从内存或磁盘中找
        if (CACasperSDKEngine.getCACasperConfig().cacheConfig.isCacheEnabled) {
            val file = getJSFromCache(url, trackParams)
            // A cached file that fails FileUtil.isValid is ignored, and the code falls through to
            // a fresh download.
            if (FileUtil.isValid(file)) return file
        }

        // step 2 没找到从网络中下载
        CasperTrace.log("去下载 $trackParams")
        // Type 0 records a cache miss, while getJSFromCache reports 1 on a hit.
        trackDownloadCache(trackParams, 0)
        val file = downloadJS(url, trackParams)

        // 报错给返回 null, 内存加缓存
        if (file != null && file.exists()) {
            // Only the memory entry is set here, because downloadJS has already written the file
            // to disk.
            JsCacheStore.putMemory(url, file.absolutePath)
        }
        return file
    }

    private fun getJSFromCache(url: String, trackParams:  Map<String, Any?>? = null): File? {
        // step 1 内存找
        JsCacheStore.getMemoryPath(url)?.let {
            if (FileUtil.isValidPath(it)) {
                trackDownloadCache(trackParams, 1)
                CasperTrace.log("使用内存缓存 $trackParams")
                return File(it)
            }
        }
        // step 2 磁盘找
        JsCacheStore.getDiskPath(url)?.let {
            if (FileUtil.isValidPath(it)) {
                trackDownloadCache(trackParams, 1)
                // A disk hit is copied into memory, so the next lookup for this URL stops at the
                // memory step.
                JsCacheStore.putMemory(url, it)
                CasperTrace.log("使用磁盘缓存 $trackParams")
                return File(it)
            }
        }
        return null
    }

    private suspend fun downloadJS(url: String, trackParams:  Map<String, Any?>? = null): File? {
        val downloadStartTime = System.currentTimeMillis()
        // The network call runs on the IO dispatcher and yields a Result holding the response.
        return withContext(Dispatchers.IO) {
            CasperDownloader.casperDownloadJS(url)
        }.onSuccess { response ->
            CasperTrace.track("tech_casper_monitor_file_download_result", mutableMapOf<String, Any?>().apply {
                trackParams?.let {
                    putAll(trackParams)
                }
                put("type", 1)
                put("card_size", response.body?.size ?: 0)
                put("duration", System.currentTimeMillis() - downloadStartTime)
            })
        }.recoverCatching {
            CasperTrace.log(Throwable("download error: ${it.message}"))
            CasperTrace.track("tech_casper_monitor_file_download_result", mutableMapOf<String, Any?>().apply {
                trackParams?.let {
                    putAll(trackParams)
                }
                put("type", 0)
                put("error_message", it.message)
            })
            null
        }.mapCatching { result ->
            result?.let {
                val unZipStartTime = System.currentTimeMillis()
                // The File returned by saveToDisk is the result, and also adds tracking without
                // changing it.
                JsCacheStore.saveToDisk(url, it.body)
                    .also {
                        CasperTrace.track("tech_casper_monitor_unzip_result", mutableMapOf<String, Any?>().apply {
                            trackParams?.let {
                                putAll(trackParams)
                            }
                            put("type", 1)
                            put("duration", System.currentTimeMillis() - unZipStartTime)
                        })
                    }
            }
        }.onFailure { e ->
            CasperTrace.log(Throwable("convert error: ${e.message}"))

            CasperTrace.track("tech_casper_monitor_unzip_result", mutableMapOf<String, Any?>().apply {
                trackParams?.let {
                    putAll(trackParams)
                }
                put("type", 0)
                put("error_message", e.message)
            })
        }.getOrNull()
    }

    /**
     * The type value is 1 for a cache hit and 0 for a miss.
     */
    private fun trackDownloadCache(commonParams: Map<String, Any?>?, type: Int) {
        CasperTrace.track("tech_casper_monitor_download_cache", mutableMapOf<String, Any?>().apply {
            commonParams?.let {
                putAll(commonParams)
            }
            put("type", type)
        })
    }
}

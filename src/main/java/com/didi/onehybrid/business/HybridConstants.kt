/*
 * Collects the hybrid framework's shared constants: error codes, header keys and values, event and
 * broadcast names, cache sizing figures, and the names of directories and checker objects. Each
 * value is a top-level const val. Kotlin inlines such values where they are used, so callers
 * compiled elsewhere keep the old value until they are rebuilt. The UPLOAD_JS script template has
 * seven %s slots, which set fields on window.FKMetrics. The first slot is unquoted, so it is
 * written as a raw JavaScript value. The other six sit inside single quotes and become JavaScript
 * strings.
 */
package com.didi.onehybrid.business

// 融合框架常量

const val VERSION = 202206

const val TRACE_ID_LENGTH = 11

const val FUSION_HEADER_SOURCE_CACHE = "cache"

/**
 * These error codes are strings, not numbers, so they must be compared as text.
 */
const val ERROR_CODE_NO_MODULE = "401"

const val ERROR_CODE_CALLBACK = "402"

const val ERROR_CODE_NO_INTERFACE = "403"

const val ERROR_CODE_INVALID_ARGUMENTS = "400"

/**
 * 受信任域检查对象的名称
 */
const val WHITE_CHECKER = "whiteChecker"

// 向页面写入 window.FKMetrics 性能数据的脚本模板
const val UPLOAD_JS = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.url='%s'; \n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                              })();"

const val WEB_DELEGATE = "webDelegate"

const val WEB_ASSEMBLER = "webAssembler"

const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 5

/**
 * 缓存目录最大容量（150MB）
 */
const val MAX_DIR_LEN = 150 * 1024 * 1024L

/**
 * Any size multiplied by 0.0f comes out as 0, while MAX_SIZE_MULTIPLIER keeps a tenth of it.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER: Float = 0.0f

const val MAX_SIZE_MULTIPLIER: Float = 0.1f

const val FUSION_HEADER_SOURCE_NET: String = "net"

const val FUSION_HEADER_SOURCE_OFFLINE: String = "offline"

const val FUSION_HEADER_KEY: String = "fusion_source"

const val FUSION_HEADER_ACCESS_ORIGIN: String = "Access-Control-Allow-Origin"

const val ENTRY_METADATA = 0

const val ACTIVE = 1

const val HTTP = 2

const val OFFLINE = 4

const val DISK = 1

/**
 * These two event values are the strings "1" and "0", not Ints, unlike
 * FUSION_OFFLINE_DOWNLOAD_EVENT_MSG below.
 */
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"

const val FUSION_OFFLINE_DEF_EVENT = "0"

const val ENTRY_BODY = 1

// 融合框架缓存文件夹目录
const val HYBRID_DIR = "fusioncache"

const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG: Int = 10023

const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"

const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"

const val FUSION_UA = "FusionKit/2.0.0"

const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"

const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"

const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"

const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"

const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"

const val FUSION_URL_SENSITIVE_KRY = "param_key"

const val FUSION_URL_SENSITIVE_VALUE = "param_value"

/**
 * Equals the number of entry indices defined here, ENTRY_METADATA (0) and ENTRY_BODY (1).
 */
const val ENTRY_COUNT: Int = 2

const val SYSTEM: Int = 3

const val DEBUG_MONITOR_ENABLE: String = "webview_debug_monitor_enable"

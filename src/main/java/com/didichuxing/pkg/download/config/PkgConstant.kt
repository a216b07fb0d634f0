/*
 * Constants for offline package downloading: a host per environment (release, debug, pre), API
 * paths, log and cache directory names, local zip and config file names, and error markers given
 * both as strings and as negative integer codes.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {

    /**
     * 离线包更新的host
     */
    const val UPDATE_HOST = "https://offline-pkg.example"

    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.intra.example"

    /**
     * api路径
     */
    const val UPDATE_API_URL = "/pkgs/getUpdates"

    const val DEBUG_API_URL = "/debug"

    const val LOG_NAME = "pkgdownload"

    const val CACHE_DIR = "pkgdownload"

    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    const val INTERVAL = 60

    const val LOCAL_ZIP_NAME = "pkgs.zip"

    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    const val ERROR_IO_ZIP = "error_io_zip"

    const val ERROR_MERGE_ZIP = "error_merge_zip"

    /**
     * All the numeric error codes below are negative and distinct from one another.
     */
    const val ERROR_DELETE_ZIP = -59977

    const val ERROR_HIT_ZIP = -9977

    const val ERROR_HIT_ZIP_NO_LATEST = -39979

    const val ERROR_HIT_ZIP_NO_EXISTS = -39978

    const val ERROR_IO_ZIP_CODE = -19977

    const val ERROR_MERGE_ZIP_CODE = -29977

    const val ERROR_UNZIP = -39977

    const val HTTP_ERROR_CODE = -49977
}

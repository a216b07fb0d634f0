/*
 * Interface the host app implements to give the download module its application, logger, HTTP
 * adapter, city, token and environment.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.base.annotation.Keep
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@Keep
interface PkgDownloadProvider {

    fun getApplication(): Application

    fun getLogger(): Logger

    /**
     * This one may return null.
     */
    fun getHttpAdapter(): IHttpAdapter?

    fun getCityId(): String?

    fun getToken(): String?

    fun getXenv(): String
}

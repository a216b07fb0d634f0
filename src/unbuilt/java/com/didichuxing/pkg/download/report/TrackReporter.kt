/*
 * Builds PTracker events for offline package tracking. track makes a tracker from an
 * EngineTrackInfo with a fixed domain and version plus whichever module fields are non-empty. The
 * start and end helpers then record an indicator on that tracker, with an extra map holding the
 * environment from PkgManager.provider.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.EngineTrackInfo
import com.didichuxing.pkg.download.core.PkgManager

object TrackReporter {

    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val extra = HashMap<String, Any>()
        // Null or empty pkgType is left out, so the !! below only runs on a non-null value.
        if (!TextUtils.isEmpty(pkgType)) {
            extra["o_pkgtype"] = pkgType!!
        }

        extra["o_xenv"] = PkgManager.provider.xenv
        return extra
    }

    internal fun track(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): PTracker {
        val trackInfo = EngineTrackInfo()
        trackInfo.domain = "Offline"
        trackInfo.version = "1.2.0"

        if (!TextUtils.isEmpty(moduleName)) {
            trackInfo.moduleName = moduleName
        }

        if (!TextUtils.isEmpty(moduleVersion)) {
            // moduleVersion is stored in pkgName, not in a version field.
            trackInfo.pkgName = moduleVersion
        }

        if (!TextUtils.isEmpty(resource)) {
            trackInfo.resourceId = resource
        }

        return PTracker(trackInfo)
    }

    internal fun trackNoPkgCommonEngineStart(
        track: PTracker,
        indicator: EngineItem.CommonIndicator
    ) {
        val extra: MutableMap<String, Any> = HashMap()
        extra["o_xenv"] = PkgManager.provider.xenv

        track.track(indicator, extra)
    }

    /**
     * errorMsg and errorCode default to an empty message and 0, so a successful end needs only the
     * indicator and success.
     */
    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val extra: MutableMap<String, Any> = HashMap()
        extra["o_xenv"] = PkgManager.provider.xenv

        track.track(indicator, success, errorMsg, errorCode, extra)
    }
}

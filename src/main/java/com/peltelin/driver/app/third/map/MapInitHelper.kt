/*
 * Initializes the map SDK through MapService with the application, a fixed source type and a
 * driver-info provider. Each provider call runs buildMapRouterDriverInfo, which fills a new
 * SugDriverInfo from the login session, the location and app-info services, and fixed constants.
 * The record therefore reflects session and city values at request time, not at init time.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.business.api.MapInitConfig
import com.didi.sdk.business.api.MapService
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * Map SDK initialization helper.
 */
object MapInitHelper {

    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
    private const val MAP_PRODUCT_ID = 598

    /** Builds map router driver info from login data. */
    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        // A fresh object is built on every call, and nothing is cached between provider
        // invocations.
        val driverInfo = SugDriverInfo()
        // Token, driver id, phone and ticket all come from this one session instance.
        val session = LoginInfoService.getInstance()
        driverInfo.token = session.getToken()
        driverInfo.driverId = session.getDriverId()
        driverInfo.driverPhoneNum = session.getPhone()
        driverInfo.ticket = session.getTicket()

        driverInfo.cityName = LocationService.getInstance().getCityName()
        driverInfo.bizType = AppInfoService.getInstance().getBizType()
        // roadDestDist, accKey, productId and caseId are fixed and identical on every call, while
        // the other fields are re-read from services.
        driverInfo.roadDestDist = 3000
        driverInfo.accKey = MAP_ACCESS_KEY
        driverInfo.productId = MAP_PRODUCT_ID
        driverInfo.accessKeyId = AppInfoService.getInstance().getAccessKeyId()
        driverInfo.companyId = AppInfoService.getInstance().getCompanyId()
        driverInfo.appMarketChannel = AppInfoService.getInstance().getAppMarketChannel()
        driverInfo.caseId = "1"
        driverInfo.textCursorColor = AppInfoService.getInstance().getTextCursorColor()
        return driverInfo
    }

    /**
     * Initializes the map SDK.
     */
    @JvmStatic
    fun init(app: Application) {
        MapService.getInstance().init(MapInitConfig.Builder().application(app)
            .sourceType(SourceType.SourceTypeHonghu)
            // Driver info is built lazily whenever the map SDK asks for it
            .driverInfoProvider {
                buildMapRouterDriverInfo()
            }
            .build())
    }
}

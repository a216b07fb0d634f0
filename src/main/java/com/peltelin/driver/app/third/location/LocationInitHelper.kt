/*
 * Registers a location service with ServiceManager, built from the application, a fixed source
 * type, tag and key, and a callback that answers three questions for it. The callback reads online
 * state from OnlineStateBusinessService and serving state from OrderServingService at each call,
 * and it hands back one shared city provider. That provider gives the host, path and refresh
 * interval, and the interval comes from getUpdateCityInterval, which reads a remote toggle each
 * time it runs. So a changed toggle value shows up on the next interval query without registering
 * again.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.ServiceConfig
import com.didi.sdk.business.api.ServiceManager
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.AsyncTaskUtil
import kotlin.jvm.JvmStatic

/**
 * 定位配置初始化
 */
object LocationInitHelper {
    
    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    /**
     * Minutes; this is used when the toggle is off, or when it is on but has no time_interval
     * parameter.
     */
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20
    
    /**
     * One object shared by every getCityProvider call, so all callers get the same provider
     * instance.
     */
    private val mCityUpdateProvider = object : ServiceConfig.Callback.CityProvider {
        override fun isSecure(): Boolean = false
        
        override fun getHost(): String? {
            // Read on each call rather than cached, so the host follows the current request
            // environment.
            return RequestEnvService.getInstance().environment
        }
        
        override fun getPath(): String? {
            return "dGeoReverse/index"
        }
        
        override fun getInterval(): Long {
            // The millisecond value from getUpdateCityInterval is passed through the scheduler,
            // and whatever that returns is reported as the interval.
            return AsyncTaskUtil.Scheduler.schedule(getUpdateCityInterval())
        }
    }
    
    @JvmStatic
    fun init(app: Application) {
        ServiceManager.getInstance()
            .register(
                ServiceConfig.Builder()
                    .setApplication(app)
                    .setSourceType(SourceType.SourceTypeHonghu)
                    .setTag("gs")
                    .setEnabled(true)
                    .setKey("driver_key")
                    .setCallback(object : ServiceConfig.Callback {
                        override fun getCityProvider(): ServiceConfig.Callback.CityProvider {
                            return mCityUpdateProvider
                        }
                        
                        override fun isOnline(): Boolean {
                            return OnlineStateBusinessService.getInstance().isOnline
                        }
                        
                        override fun isServing(): Boolean {
                            return OrderServingService.getInstance().isServing
                        }
                    })
                    .build()
            )
    }
    
    /**
     * Interval in milliseconds; the toggle parameter is given in minutes.
     */
    @JvmStatic
    fun getUpdateCityInterval(): Long {
        val toggle = ToggleService.getInstance()
            .getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        // Disabled toggle: 20 * 60 * 1000 = 1,200,000 ms.
        return if (!toggle.isEnabled) {
            DEFAULT_CITY_ID_UPDATE_INTERVAL * 60 * 1000L
        } else {
            // getInt returns an Int, and multiplying it by a Long widens the result to Long;
            // time_interval=5 gives 300,000 ms, and a missing key falls back to 20, giving
            // 1,200,000 ms.
            toggle.params.getInt(
                PARAM_TIME_INTERVAL,
                DEFAULT_CITY_ID_UPDATE_INTERVAL
            ) * (60 * 1000L)
        }
    }
}

/*
 * Kills the app's own process after an activity is destroyed while the app is in the background,
 * gated by a remote toggle and experiment. register stores an elapsed-realtime start point and
 * attaches this object as lifecycle callbacks. onActivityDestroyed then checks foreground state,
 * that start point, a minimum run time from getKillProcessMinTime and a missing top activity, in
 * that order. register must run first, or the start point stays 0 and every kill is cancelled.
 */
package com.peltelin.driver.app.compat

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.ApolloProvider.IToggle
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.view.BaseRawActivity

/**
 * As an object, the one instance is both the registered callback and the owner of the start point;
 * the start and stop hooks only log.
 */
object Android14ExitAppUtil : Application.ActivityLifecycleCallbacks {

    /**
     * The default of the experiment's "api_level".
     */
    private const val MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS = 34
    /**
     * Set only by register, in milliseconds of elapsed realtime; a value that is not positive
     * cancels any kill.
     */
    private var entryAppTimePoint = 0L

    @JvmStatic
    fun register(app: Application) {
        entryAppTimePoint = SystemClock.elapsedRealtime()
        // Removing first keeps repeated register calls from adding these callbacks twice, while
        // the start point is still reset to the latest call.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        AppLogger.getInstance().log("onActivityStarted ${activity.javaClass.simpleName}")
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        AppLogger.getInstance().log("onActivityStopped ${activity.javaClass.simpleName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        AppLogger.getInstance().log("onActivityDestroyed ${activity.javaClass.simpleName}")
        if (AppStateService.getInstance().isAppForeground) {
            return
        }
        if (entryAppTimePoint <= 0) {
            AppLogger.getInstance()
                .log("ProcessKillDetectTask", "cancel for illegal entryAppTimePoint ($entryAppTimePoint)")
            return
        }
        val killProcessMinTime = getKillProcessMinTime()
        if (killProcessMinTime <= 0) {
            AppLogger.getInstance()
                .log("ProcessKillDetectTask", "cancel for illegal killProcessMinTime ($killProcessMinTime)")
            return
        }
        // For example, register at 10,000 ms and destroy at 11,500 ms with min_time 2000 gives
        // 1,500, which is not above 2000, so the process survives.
        val curEntryAppTime = SystemClock.elapsedRealtime() - entryAppTimePoint
        if (curEntryAppTime <= killProcessMinTime) {
            AppLogger.getInstance()
                .log(
                    "ProcessKillDetectTask", "cancel for limit of minTime " +
                        "(killProcessMinTime = $killProcessMinTime, curEntryAppTime = $curEntryAppTime)"
                )
            return
        }
        // Kills only when no top activity is tracked; if one is still present, nothing happens.
        if (BaseRawActivity.getTopActivity() == null) {
            AppLogger.getInstance().log("ProcessKillDetectTask", "run ~ topActivity is null")
            Process.killProcess(Process.myPid())
            System.exit(0)
        }
    }

    private fun getKillProcessMinTime() : Long {
        val toggle: IToggle = ApolloManager.getInstance().getToggle("kfdriver_auto_kill_process")
        if (!toggle.isEnabled) {
            AppLogger.getInstance().log("ProcessKillDetectTask", "toggle disallow")
            return -1
        }
        val experiment = toggle.experiment
        if (experiment == null) {
            AppLogger.getInstance().log("ProcessKillDetectTask", "experiment is null")
            return -1
        }
        // The experiment's api_level replaces the default 34; with 34, an SDK_INT of 33 returns -1
        // and cancels the kill.
        val apiLevel = experiment.getValue("api_level", MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS)
        if (Build.VERSION.SDK_INT < apiLevel) {
            AppLogger.getInstance().log("ProcessKillDetectTask", "sys api-level($apiLevel) version")
            return -1
        }
        // Minimum milliseconds since register before a kill, 2000 when the experiment gives no
        // value; a value that is not positive makes the caller cancel.
        return experiment.getValue("min_time", 2000).toLong()
    }
}

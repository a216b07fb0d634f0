/*
 * Reacts to foreground changes by restoring order state after the app becomes active. On state 1
 * it waits one second, then reads ServingService. A current pre-order while not busy is moved into
 * BroadOrderCache.Store and dropped from serving. Otherwise an active BroadOrderManager recovers
 * its cached order.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.ActivityTracker
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.core.broadorder.cache.BroadOrderCache
import com.didi.sdk.tools.utils.AsyncTaskUtil

class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }

    /**
     * Any state other than 1 is only logged as inactive.
     */
    override fun onForegroundStateChanged(state: Int) {
        when (state) {
            // 1: app became active
            1 -> {
                AppLogger.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
                // The check runs after 1000 ms, so the serving and activity state is read after
                // resuming rather than at the moment of the callback.
                AsyncTaskUtil.postDelayed({
                    val servingService = ServingService.getInstance()
                    val currentOrder = servingService.orderCache.currentOrder

                    // 服务单优先，如果有顺路单，从缓存中移除
                    if (currentOrder != null && currentOrder.isPreOrder && !servingService.isBusy) {
                        // This branch returns early, so broad-order recovery is skipped whenever a
                        // pre-order is moved to the store.
                        BroadOrderCache.Store.add(currentOrder.orderId)
                        servingService.servingOrderManager.remove(currentOrder.orderId)
                        return@postDelayed
                    }


                    val manager = BroadOrderManager.getInstance()
                    if (manager.isActive) {
                        // Recovery only happens when the tracker reports that the current activity
                        // is not on top.
                        if (!ActivityTracker.getInstance().isTopActivity(ContextProviderService.getInstance().currentActivity)) {
                            manager.recoverOrder(manager.orderCache.orderId)
                        }
                    }
                }, 1000L)
            }
            else -> AppLogger.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
        }
    }
}

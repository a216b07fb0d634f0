/*
 * Runs the denied path of a record permission request as a no-argument function. It first clears
 * the request and tells the optional callback, then picks a RecordPermission handler by the
 * request's type to build an error dialog for the activity. For types 0 to 2 it sends a status to
 * the record reporter, with "2" when a dialog came back and "0" when none did, while type 3 sends
 * none. Any returned dialog is finally stored weakly in that RecordPermission's dialog map under
 * the request type.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.tools.utils.PreferenceUtils
import java.lang.ref.WeakReference

internal class RecordPermissionDeniedAction(
    private val recordPermission: RecordPermission,
    private val permission: PermissionManager.PermissionRequest,
    private val callback: PermissionManager.PermissionCallback?,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        runDeniedActions()
    }

    private fun runDeniedActions() {
        recordPermission.clearPermission(permission)
        callback?.onDenied(permission)
        // Stays null for any type outside 0 to 3, and such a type then skips every handler, report
        // and map store.
        var dialog: DialogFragment? = null
        when (permission.type) {
            0 -> {
                dialog = RecordPermission.handleOrderError(
                    recordPermission, activity, callback, permission
                )
                if (dialog != null) {
                    RecordService.getInstance().recordReporter.reportStatus(
                        6,
                        "2"
                    )
                    // Only the type 0 path with a dialog also sends a tracker event.
                    Tracker.getInstance().trackEvent(
                        "kf_home_orderInErrCard_sw",
                        mapOf("page" to "home")
                    )
                } else {
                    RecordService.getInstance().recordReporter.reportStatus(
                        6,
                        "0"
                    )
                }
            }
            1 -> {
                dialog = RecordPermission.handleOnlineError(
                    recordPermission, activity, callback, permission
                )
                // This online-state dialog is requested whether or not handleOnlineError returned
                // a dialog.
                OnlineStateService.getInstance().showDialog(
                    OnlineStateServiceProvider.DialogParams.createType13()
                )
                if (dialog != null) {
                    RecordService.getInstance().recordReporter.reportStatus(
                        7,
                        "2"
                    )
                } else {
                    RecordService.getInstance().recordReporter.reportStatus(
                        7,
                        "0"
                    )
                }
            }
            2 -> {
                dialog = RecordPermission.handleRecordError(
                    recordPermission, activity, callback, permission
                )
                if (dialog != null) {
                    RecordService.getInstance().recordReporter.reportStatus(
                        12,
                        "2"
                    )
                    // Without a config no duration is saved, though the status report has already
                    // gone out.
                    val audioRecordConfig = RecordService.getInstance().audioRecordConfig
                    if (audioRecordConfig != null) {
                        val duration = RecordDurationCalculator.calculate(audioRecordConfig)
                        // The computed duration is stored in preferences under a key taken from
                        // this RecordPermission.
                        val key = RecordPermission.getRecordKey(recordPermission)
                        PreferenceUtils.getInstance().put(key, duration)
                    }
                } else {
                    RecordService.getInstance().recordReporter.reportStatus(
                        12,
                        "0"
                    )
                }
            }
            // Type 3 builds a dialog but sends no status report.
            3 -> {
                dialog = RecordPermission.handleOtherError(
                    recordPermission, activity, callback, permission
                )
            }
        }
        // Keep a weak handle to the shown dialog, keyed by error type
        if (dialog != null) {
            // A later denial of the same type replaces the earlier entry in the map.
            RecordPermission.getDialogMap(recordPermission)[permission.type] = WeakReference(dialog)
        }
    }
}

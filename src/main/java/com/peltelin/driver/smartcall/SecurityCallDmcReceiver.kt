/*
 * Handles pushed security-call messages: each payload is reported back as lacking permission,
 * dropped while a call is already running, or else handed to the smart-call service to handle.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.push.DmcPushListener
import com.didi.sdk.business.api.message.DmcMessage
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.PermissionUtil

class SecurityCallDmcReceiver : DmcPushListener<SecurityCallEntity> {

    override fun onReceived(dmcMsg: DmcMessage<SecurityCallEntity>) {
        // A message without a payload is ignored and nothing is reported.
        dmcMsg.payload?.let { entity ->
            if (!PermissionUtil.hasPermission()) {
                // The status upload passes no callback, so its outcome is not observed here.
                SmartCallingBiz.uploadCallStatus(entity.phoneId, entity.phoneType, CallStatus.Status.NO_PERMISSION.code, entity.oid, null)
                return
            }
            if (SmartCallBusinessService.getInstance().isRunning) {
                return
            }
            SmartCallBusinessService.getInstance().isIgnoreCall = true
            SmartCallBusinessService.getInstance().handleCall(entity)
        }
    }

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(990005)
    }
}

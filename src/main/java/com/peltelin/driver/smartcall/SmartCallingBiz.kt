/*
 * Sends a call's status, with order id, phone id and phone type, to the driver API endpoint from a
 * background task.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.AsyncTaskUtil
import com.peltelin.driver.util.Constants

class SmartCallingBiz {

    companion object {

        @JvmStatic
        fun uploadCallStatus(phoneId: String?, phoneType: Int?, status: Int?, oid: String?, callback: NetRequestCallback<BaseNetResponse>?) {
            // Building and sending both happen inside the task, so callers return at once and the
            // callback, which may be null, fires later.
            AsyncTaskUtil.execute(Runnable {
                val request = NetRequest.Builder()
                        .url(Constants.API_V1_DRIVER_URL)
                        .path("dUploadCallStatus")
                        .addParam("oid", oid)
                        .addParam("phone_id", phoneId)
                        .addParam("phone_type", phoneType)
                        .addParam("status", status)
                        .build()
                // With a null callback, as the push receiver passes, nothing here sees the result.
                NetClient.getInstance().send(request, callback)
            })
        }
    }
}

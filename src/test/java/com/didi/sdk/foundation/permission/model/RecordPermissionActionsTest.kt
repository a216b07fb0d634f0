/*
 * Runs the granted action for the record permission with and without a callback, and checks that
 * the callback received the request exactly once.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionManager
import org.junit.Assert.assertEquals
import org.junit.Test

class RecordPermissionActionsTest {

    @Test
    fun grantedActionNotifiesTheCallbackOnce() {
        val granted = ArrayList<PermissionManager.PermissionRequest>()
        val permission = RecordPermissionInstanceFactory.instance()
        val request = PermissionManager.PermissionRequest()
        // The action is invoked directly and hands the request to the callback.
        RecordPermissionGrantedAction(permission, { granted.add(it) }, request)()
        // Without a callback the request is still cleared, with nothing to notify.
        RecordPermissionGrantedAction(permission, null, request)()
        assertEquals(listOf(request), granted)
    }
}

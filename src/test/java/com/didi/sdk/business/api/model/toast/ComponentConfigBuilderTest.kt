package com.didi.sdk.business.api.model.toast

import com.didi.sdk.business.api.dialog.config.DialogConfig
import com.didi.sdk.business.api.push.PushConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComponentConfigBuilderTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun buildersKeepWhatIsSetAndDefaultTheRest() {
        assertEquals(ToastStyle.KF, ToastConfig.build { app(app) }.toastStyle)
        assertEquals(1, ToastConfig.Builder().app(app).toastStyle(1).build().toastStyle)
        val push = PushConfig.build { app(app); pushHost("h") }
        assertEquals("h", push.pushHost)
        assertFalse(push.needHandleKickOffError)
        assertNull(push.callback)
        val dialog = DialogConfig.build { app(app) }
        assertEquals(2, dialog.dialogStyle)
        assertNull(dialog.callback)
    }

    @Test(expected = UninitializedPropertyAccessException::class)
    fun buildBeforeAppFails() {
        PushConfig.Builder().pushHost("h").build()
    }
}

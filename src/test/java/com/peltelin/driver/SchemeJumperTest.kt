package com.peltelin.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.didi.map.setting.sdk.MapSettingSdk
import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.QrScanService
import com.didi.sdk.business.api.SelectPoiLauncher
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApi
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.core.setting.PermissionManageActivity
import com.didi.sdk.business.core.setting.api.SettingApi
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity
import com.peltelin.driver.settings.NotificationSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SchemeJumperTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * getInstance hands back one shared router, so every test here drives the same object.
     */
    private val jumper = SchemeJumper.getInstance()

    /**
     * setup runs create, start, resume and visible, so the activity is the top screen before any
     * link is routed.
     */
    private fun main(intent: Intent = Intent(Intent.ACTION_MAIN)): Activity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** Routes [link] from a running MainActivity and returns what it started. */
    private fun open(link: String): Intent? {
        val activity = main()
        jumper.processUri(activity, Uri.parse(link))
        // Returns null when the link started nothing, which is how tests assert that a route
        // refused.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * The class name of an explicit target; null for an implicit intent such as ACTION_VIEW with a
     * URL, or when nothing was started.
     */
    private fun Intent?.target() = this?.component?.className

    @Test
    fun launcherHandsViewLinksToTheRouter() {
        val activity = main(Intent(Intent.ACTION_VIEW, Uri.parse("peltelin://home/message")))
        // A VIEW intent at launch makes MainActivity the top activity and passes its data to the
        // router, which opens the message box.
        assertSame(activity, BaseRawActivity.getTopActivity())
        assertEquals(MsgBoxActivity::class.java.name, shadowOf(app).nextStartedActivity.target())
        // ACTION_VIEW without data routes nothing.
        main(Intent(Intent.ACTION_VIEW))
        assertNull(shadowOf(app).nextStartedActivity)
        // A link delivered later through onNewIntent to an already set-up MainActivity is routed
        // the same way.
        Robolectric.buildActivity(MainActivity::class.java).setup()
            .newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("peltelin://order?scene=1")))
        assertEquals(TripEndActivity::class.java.name, shadowOf(app).nextStartedActivity.target())
    }

    @Test
    fun noContextFallsBackToTheAppWithNewTask() {
        jumper.jump(Uri.parse("peltelin://setting/notificationmanager"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(NotificationSettingsActivity::class.java.name, started.target())
        // Starting from the application instead of an Activity needs FLAG_ACTIVITY_NEW_TASK, which
        // Android requires outside an activity context.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // A null context with a null URI, and a scheme-only link with no host, both return without
        // starting anything and without throwing.
        jumper.processUri(null, null)
        jumper.jump(Uri.parse("peltelin:"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun webOpensTheDecodedUrl() {
        // The url parameter is decoded once: %3A, %2F, %3F and %3D become : / ? =, %2B becomes +,
        // and %2525 becomes %25. The result is opened as ACTION_VIEW.
        val started = open("peltelin://web?url=https%3A%2F%2Fa.example%2Fp%3Fq%3Da%2Bb%2525")
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("https://a.example/p?q=a+b%25", started?.dataString)
        // An empty url starts nothing.
        assertNull(open("peltelin://web?url="))
    }

    @Test
    fun navigationSettingTakesTheScene() {
        open("peltelin://setting/navigation?scene=2")
        // The scene reaches the map settings SDK as an int. In the next call the non-numeric "x"
        // turns into 0.
        assertEquals("showNavigationSetting scene=2", MapSettingSdk.getInstance(app).lastRequest)
        open("peltelin://setting/navigation?scene=x")
        assertEquals("showNavigationSetting scene=0", MapSettingSdk.getInstance(app).lastRequest)
        // Routed with the application instead of an Activity, scene=5 never reaches the SDK, and
        // lastRequest still reads scene=0.
        jumper.processUri(app, Uri.parse("peltelin://setting/navigation?scene=5"))
        assertEquals("showNavigationSetting scene=0", MapSettingSdk.getInstance(app).lastRequest)
    }

    @Test
    fun homeMainOpensOnlyWhenSignedIn() {
        // While signed out, home/main starts nothing.
        assertNull(open("peltelin://home/main"))
        DriverInfoService.getInstance().signIn("d1", "5550101", "t1", "k1", "1", "c1")
        try {
            val started = open("peltelin://home/main")
            assertEquals(MainActivity::class.java.name, started.target())
            // CLEAR_TASK together with NEW_TASK restarts MainActivity as the only screen of a
            // fresh task.
            assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        } finally {
            DriverInfoService.getInstance().signOut()
        }
    }

    @Test
    fun carOutCheckOpensStateDetectionWithTheScene() {
        val started = open("peltelin://home/caroutcheck?scene=2")
        assertEquals("com.didi.sdk.business.core.statedetection.StateDetectionActivity", started.target())
        assertEquals(2, started!!.getIntExtra("scene", -1))
        // Without a scene parameter the extra is 3.
        assertEquals(3, open("peltelin://home/caroutcheck")!!.getIntExtra("scene", -1))
    }

    @Test
    fun orderOpensTripEndOnlyWithAScene() {
        val started = open("peltelin://order?scene=4&oid=A1")
        assertEquals(TripEndActivity::class.java.name, started.target())
        assertEquals(4, started!!.getIntExtra("params_scene", -1))
        assertEquals("A1", started.getStringExtra("params_oid"))
        // A scene that is not an int stops the order route, so no trip-end screen opens.
        assertNull(open("peltelin://order?scene=x&oid=A1"))
    }

    @Test
    fun modulePagesGetTheRequest() {
        // Each module singleton records its last call. Where that call carries arguments, only its
        // name prefix is compared.
        open("peltelin://home/changephonenum")
        assertEquals("navigateChangePhone", AccountManager.getInstance().lastRequest)
        open("peltelin://passport/modifypwd")
        assertEquals("navigateModifyPwd", AccountManager.getInstance().lastRequest)
        open("peltelin://home/setting")
        assertTrue(SettingApi.getInstance().lastRequest!!.startsWith("openSettings"))
        open("peltelin://modesetting")
        assertEquals("open", ModeSettingsApi.getInstance().lastRequest)
        open("peltelin://home/qrscan")
        assertTrue(QrScanService.getInstance().lastRequest!!.startsWith("startScan"))
        open("peltelin://selectpoi")
        assertTrue(SelectPoiLauncher.getInstance().lastRequest!!.startsWith("launch"))
        open("peltelin://orderpickhall")
        assertEquals("orderpick", OrderSelectorApi.getInstance().lastPage)
        open("peltelin://heatmap")
        assertEquals("heatmap", HotMapApi.getInstance().lastPage)
        // reservedetail under orderpick starts no activity.
        assertNull(open("peltelin://orderpick/reservedetail"))
    }

    @Test
    fun screensAndSystemPagesOpen() {
        assertEquals(PermissionManageActivity::class.java.name, open("peltelin://setting/permissionmanager").target())
        // UIApplicationOpenSettingsURLString as the host opens the system settings home.
        assertEquals(Settings.ACTION_SETTINGS, open("peltelin://UIApplicationOpenSettingsURLString")?.action)
        val overlay = open("peltelin://float_setting_system")
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay?.action)
        // The overlay permission page is aimed at this app through a package: URI, and it is
        // started with NEW_TASK.
        assertEquals("package:com.peltelin.driver", overlay?.dataString)
        assertTrue(overlay!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val dial = open("peltelin://setting/contactcustomerservice")
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        // Customer service opens the dialer with the number filled in; ACTION_DIAL needs no call
        // permission.
        assertEquals("tel:5550100", dial?.dataString)
    }

    @Test
    fun locationPagesAskForThePermissionFirst() {
        val activity = main()
        // While location is not granted, this link asks for ACCESS_FINE_LOCATION instead of
        // opening a page.
        jumper.processUri(activity, Uri.parse("peltelin://permis_settings"))
        // Drops anything started so far, so the next read sees only what follows the denial.
        shadowOf(app).clearNextStartedActivities()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // After the request was denied, the same link opens this app's details page in system
        // settings.
        jumper.processUri(activity, Uri.parse("peltelin://permis_settings"))
        val details = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:com.peltelin.driver", details.dataString)
        // loc_toggle_page opens the system location source settings.
        jumper.processUri(activity, Uri.parse("peltelin://loc_toggle_page"))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun unknownLinksGoOutInTheNewScheme() {
        val started = open("peltelin://foo/bar")
        assertEquals(Intent.ACTION_VIEW, started?.action)
        // An unknown route is sent again as ACTION_VIEW under the peltelindriver scheme with host
        // and path kept, limited to this app's package.
        assertEquals("peltelindriver://foo/bar", started?.dataString)
        assertEquals(app.packageName, started?.`package`)
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The peltelindriver intent then fails, and the router shows a toast instead.
        shadowOf(app).checkActivities(true)
        open("peltelin://foo/bar")
        assertEquals(app.getString(R.string.hh_main_cannot_click_this_item), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun jumpByTypeAndCanHandleUri() {
        val activity = main()
        // Type 0 opens the URL given as the fourth argument. Type 1 routes the link given as the
        // third argument.
        jumper.jumpByType(activity, 0, "", "https://a.example/q")
        assertEquals("https://a.example/q", shadowOf(app).nextStartedActivity.dataString)
        jumper.jumpByType(activity, 1, "peltelin://home/message", "")
        assertEquals(MsgBoxActivity::class.java.name, shadowOf(app).nextStartedActivity.target())
        assertTrue(jumper.canHandleUri(Uri.parse("peltelin://order")))
        // heatmap is opened by processUri above, yet canHandleUri answers false for it, as it does
        // for a link without a host.
        assertFalse(jumper.canHandleUri(Uri.parse("peltelin://heatmap")))
        assertFalse(jumper.canHandleUri(Uri.parse("peltelin:")))
    }
}

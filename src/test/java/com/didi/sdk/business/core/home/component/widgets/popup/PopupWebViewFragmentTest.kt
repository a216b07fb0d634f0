/*
 * Drives PopupWebViewFragment and its custom-width variant inside MainActivity against a
 * MockWebServer. HostSetting.PROPERTY points at the server for each test, and the data's page and
 * tracking urls all live there, so each show, click and close track arrives as a request whose
 * path the test reads in order. The main looper is idled so the dialog attaches and the delayed
 * load and dismiss steps run. Tests cover sizing by ratio, page load, close and overlay taps,
 * fallbacks with no link or a page error, and the wider variant.
 */
package com.didi.sdk.business.core.home.component.widgets.popup

import android.content.res.Resources
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.AnalyticsApi
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.PopupBannerItem
import com.didi.sdk.foundation.net.HostSetting
import com.peltelin.driver.home.main.MainActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PopupWebViewFragmentTest {
    private val server = MockWebServer()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Before
    fun pointTheHostSettingAtTheServer() {
        // Set before any fragment is shown; stop clears it so later tests do not reach a shut-down
        // server.
        System.setProperty(HostSetting.PROPERTY, server.url("/").toString())
    }

    @After
    fun stop() {
        System.clearProperty(HostSetting.PROPERTY)
        server.shutdown()
    }

    /**
     * ratio is height over width: on a 1080 px wide screen the popup is 864 px wide and 1080 px
     * tall.
     */
    private fun data(linkUrl: String?) = PopupBannerItem.Data(
        url = server.url("/page").toString(), ratio = 1.25f, eventId = "hh_home_popup_ck", linkUrl = linkUrl,
        clickTrackUrl = server.url("/click").toString(), closeTrackUrl = server.url("/close").toString(),
        showTrackUrl = server.url("/show").toString()
    )

    /**
     * Shows the dialog through the activity's fragment manager and idles, so its view exists
     * before requireView.
     */
    private fun show(fragment: DialogFragment): View {
        fragment.show(activity.supportFragmentManager, "popup")
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    /**
     * Waits up to five seconds for the next request; null if none comes, so the assertion fails
     * instead of hanging.
     */
    private fun nextPath() = server.takeRequest(5, TimeUnit.SECONDS)?.path

    @Test
    fun popupIsSizedByRatioShowsThePageAndClosesWithTracks() {
        val fragment = PopupWebViewFragment.newInstance(data(null))
        val view = show(fragment)
        // The default popup is 80% of the system display width.
        val width = (0.8f * Resources.getSystem().displayMetrics.widthPixels).toInt()
        val lp = view.findViewById<View>(R.id.web_container).layoutParams
        assertEquals(width, lp.width)
        assertEquals((width * 1.25f).toInt(), lp.height)
        // The show track is sent on show; the page itself loads only after the looper advances 500
        // ms.
        assertEquals("/show", nextPath())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(server.url("/page").toString(), shadowOf(fragment.getWebView()).lastLoadedUrl)

        // onPageFinished reveals the web layout and hides the loading image.
        fragment.onPageFinished(server.url("/page").toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_web_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_loading).visibility)

        // The close button dismisses the popup and sends the close track.
        view.findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.isAdded)
        assertEquals("/close", nextPath())
    }

    @Test
    fun overlayTapTracksOpensTheLinkAndDismissesLater() {
        val fragment = PopupWebViewFragment.newInstance(data("peltelin://home/message"))
        val view = show(fragment)
        assertEquals("/show", nextPath())

        // An overlay tap with a link tracks the event, sends the click track and opens the link,
        // while the dismissal waits until about 300 ms later.
        view.findViewById<View>(R.id.view_placeholder).performClick()
        assertTrue(AnalyticsApi.getInstance().events.any { it.id == "hh_home_popup_ck" })
        assertEquals("/click", nextPath())
        assertEquals(
            "com.peltelin.driver.msg.msgbox.MsgBoxActivity",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
        )
        assertTrue(fragment.isAdded)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(fragment.isAdded)
    }

    @Test
    fun tapWithoutLinkOrAPageErrorFallsBack() {
        val fragment = PopupWebViewFragment.newInstance(data(null))
        // Without a link, an overlay tap dismisses once the looper drains; a receive error
        // dismisses the second popup the same way.
        show(fragment).findViewById<View>(R.id.view_placeholder).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.isAdded)

        val second = PopupWebViewFragment.newInstance(data(null))
        show(second)
        second.onReceiveError(server.url("/page").toString(), -2, "unreachable")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isAdded)
    }

    @Test
    fun customWidthPopupTakesTheScreenLessTenDpAndHidesTheOverlay() {
        val view = show(CustomWidthPopupWebViewFragment.newInstance(data(null)))
        // The custom width is the screen width less _10_dp, with the same 1.25 ratio; the overlay
        // is hidden and the close button is _36_dp wide.
        val width = Resources.getSystem().displayMetrics.widthPixels - activity.resources.getDimensionPixelSize(R.dimen._10_dp)
        val lp = view.findViewById<View>(R.id.web_container).layoutParams
        assertEquals(width, lp.width)
        assertEquals((width * 1.25f).toInt(), lp.height)
        assertEquals(View.GONE, view.findViewById<View>(R.id.view_placeholder).visibility)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen._36_dp), view.findViewById<View>(R.id.iv_close).layoutParams.width)
    }
}

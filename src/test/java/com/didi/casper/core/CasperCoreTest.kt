/*
 * Exercises CACasperSDKEngine's lookup of render engines by name and of the navigation handler by
 * protocol. Also covers the card timing and text helpers, the dialog error view's visibility
 * switching and close click, and the deprecated defaults of CasperHttpHandler. Robolectric
 * supplies the application that the error view is built on.
 */
package com.didi.casper.core

import android.view.View
import com.didi.casper.core.activity.CACasperActivityNavigationHandlerProtocol
import com.didi.casper.core.activity.getCasperActivityNavigation
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.dialog.CADialogErrorView
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.protocol.CasperHttpHandler
import com.didi.casper.core.render.CARenderEngineProtocol
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class CasperCoreTest {

    /**
     * An engine class with no members, registered by class so the engine can make instances of it.
     */
    class CardEngine : CARenderEngineProtocol

    /**
     * A card model with only its id set; cards a and b serve as distinct map keys below.
     */
    private fun card(id: String) = CACasperCardModel().apply { cardId = id }

    @Test
    fun renderEnginesAreMadeFreshPerLookupAndUnknownNamesGiveNull() {
        // Each lookup makes a new instance of the registered class, so two lookups give different
        // objects. A name that was never registered gives null.
        CACasperSDKEngine.registerRenderEngine("card", CardEngine::class.java)
        val first = CACasperSDKEngine.getRenderEngineInstance("card")
        assertTrue(first is CardEngine)
        assertNotSame(first, CACasperSDKEngine.getRenderEngineInstance("card"))
        assertNull(CACasperSDKEngine.getRenderEngineInstance("none"))
    }

    @Test
    fun navigationHandlerIsTheLatestRegisteredOfItsProtocol() {
        val protocol = CACasperActivityNavigationHandlerProtocol::class.java
        // An object that does not implement the protocol is registered first. The lookup must pass
        // over it and give null.
        CACasperSDKEngine.registerHandler("not a handler", protocol)
        assertNull(getCasperActivityNavigation())
        val handler = object : CACasperActivityNavigationHandlerProtocol {}
        // Once a real handler is registered, the lookup returns that exact object.
        CACasperSDKEngine.registerHandler(handler, protocol)
        assertSame(handler, getCasperActivityNavigation())
        // The protocol's default queryInfoForActivity answers an empty map, even for a null
        // activity.
        assertEquals(emptyMap<String, Any?>(), handler.queryInfoForActivity(null))
    }

    @Test
    fun cardHelpersKeepRunningMaximumAndFirstStartTime() {
        val a = card("a")
        val b = card("b")
        val max = Ref.LongRef()
        val durations = mutableMapOf<CACasperCardModel, Long>()
        // Recording 120 and then 80 keeps the maximum at 120. Each card's entry gets the running
        // maximum at its time of recording, so b maps to 120, not its own 80.
        MaxRenderTimeRecorder(max, durations).apply {
            accumulateMaxRenderTime(a, 120)
            accumulateMaxRenderTime(b, 80)
        }
        assertEquals(120L, max.element)
        assertEquals(mapOf(a to 120L, b to 120L), durations)
        // The start-time recorder keeps the first time it is given. Card a's 1000 is still
        // returned when card b reports 2000.
        val start = RenderStartTimeRecorder(Ref.LongRef())
        assertEquals(1000L, start.recordRenderStartTime(a, 1000))
        assertEquals(1000L, start.recordRenderStartTime(b, 2000))
        // Card b never had a view, so its status text ends in false.
        assertEquals("b view is not null: false", CardViewStatusText.describeViewStatus(b))
        // A null card id is written as the text "null".
        assertEquals("null", CardIdStringifier.stringifyCardId(null))
        // The mapper applies the given lambda to the card; here the lambda reads back the card's
        // id.
        assertEquals("a", CardContentMapper { it?.cardId }.applyItemContent(a))
    }

    @Test
    fun dialogErrorViewSwapsLoadingAndErrorAndCloses() {
        // Built on the test application; its loading, error and close child views are found by id.
        val view = CADialogErrorView(RuntimeEnvironment.getApplication())
        val error = view.findViewById<View>(R.id.error_view)
        val loading = view.findViewById<View>(R.id.loading_view)
        // Showing the error hides the loading view with INVISIBLE, not GONE, and showing loading
        // swaps both back.
        view.showErrView()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.INVISIBLE, loading.visibility)
        view.showLoading()
        assertEquals(View.INVISIBLE, error.visibility)
        assertEquals(View.VISIBLE, loading.visibility)
        var closed = false
        // Clicking the close view must run the listener set here.
        view.setCloseDialogViewClickListener { closed = true }
        view.findViewById<View>(R.id.close_dialog_view).performClick()
        assertTrue(closed)
    }

    @Suppress("DEPRECATION")
    @Test
    fun httpHandlerDeprecatedDefaultsAnswerEmptySuccess() = runBlocking {
        // Only download is overridden, and it always fails. Both deprecated defaults still report
        // success with a non-null value.
        val handler = object : CasperHttpHandler {
            override suspend fun download(req: CARequest) = Result.failure<com.didi.casper.core.network.CAResponse>(IllegalStateException())
        }
        assertTrue(handler.downloadByUrl("x").isSuccess)
        assertTrue(handler.downloadDeprecated(CARequest()).getOrNull() != null)
    }
}

/*
 * Gives popup dialog fragments a WebView created in code once the view exists. The WebView goes
 * into the layout_web_view container at full size, and its client forwards page finish and load
 * errors to the open hooks, which do nothing unless overridden. getWebView is null until
 * onViewCreated has run. The three closing helpers all end in dismissAllowingStateLoss, which does
 * not throw when state is already saved.
 */
package com.didi.sdk.business.core.home.component.widgets.popup

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.PopupBannerItem

/**
 * Base of the home popups that show a banner page: puts a WebView into the layout's
 * `layout_web_view` and hands the page's finish and error on to the subclass.
 */
abstract class PopupBannerItemFragment : DialogFragment() {
    private var webView: PopupWebView? = null

    fun getWebView(): PopupWebView? = webView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val web = PopupWebView(requireContext())
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                this@PopupBannerItemFragment.onPageFinished(url)
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                onReceiveError(failingUrl, errorCode, description)
            }
        }
        // The subclass layout must contain this id; a missing container ends in a null-pointer
        // failure on addView.
        view.findViewById<ViewGroup>(R.id.layout_web_view)
            .addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView = web
    }

    open fun onPageFinished(url: String?) {
    }

    open fun onReceiveError(url: String?, errorCode: Int, description: String?) {
    }

    abstract fun getData(): PopupBannerItem.Data

    fun dismissAfterJump() = dismissAllowingStateLoss()

    /** No fallback content is named: the popup closes. */
    fun showFallback() = dismissAllowingStateLoss()

    fun closePopup() = dismissAllowingStateLoss()

    class PopupWebView(context: Context) : WebView(context) {
        // Starts true; only the setter below changes it.
        private var needShowProgressBar = true

        fun setNeedShowProgressBar(show: Boolean) {
            needShowProgressBar = show
        }
    }
}

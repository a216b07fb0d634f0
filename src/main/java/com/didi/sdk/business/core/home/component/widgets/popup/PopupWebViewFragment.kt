/*
 * Shows a popup banner as a web page in a container 80% of the screen wide, with a height of ratio
 * times that width. The factory packs the banner data and URL into the arguments, onCreate
 * restores the data, and onViewCreated sizes the container, starts a delayed page load and wires
 * the tap and close handlers. Page callbacks then swap the loading image for the web layout, or
 * show the fallback on error. Tracking URLs are sent on every resume, tap and close.
 */
package com.didi.sdk.business.core.home.component.widgets.popup

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.PopupBannerItem
import com.didi.sdk.business.core.home.util.AdTrackHelper
import com.didi.sdk.business.core.home.util.TrackHelper

open class PopupWebViewFragment : PopupBannerItemFragment() {

    /**
     * Set only in onCreate, and only when the arguments hold a Data. Every later access assumes
     * it, so the fragment must be created through newInstance.
     */
    private lateinit var mData: PopupBannerItem.Data

    private lateinit var layoutWebView: FrameLayout
    private lateinit var ivLoading: ImageView

    companion object {
        fun newInstance(data: PopupBannerItem.Data): PopupWebViewFragment {
            val args = Bundle()
            args.putSerializable(KEY_DATA, data)
            args.putBoolean("webview_has_title_bar", false)
            args.putBoolean("webview_has_go_back", false)
            args.putString("webview_url", data.url)
            val fragment = PopupWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (arguments?.getSerializable(KEY_DATA) as? PopupBannerItem.Data)?.let {
            mData = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hh_home_fragment_popup_h5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutWebView = view.findViewById(R.id.layout_web_view)
        ivLoading = view.findViewById(R.id.iv_loading)

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // For example, a 1080 px wide screen gives 864 px, and a ratio of 0.5 gives a height of
        // 432 px.
        val contentWidth = (0.8f * screenWidth).toInt()

        val frameLayout = requireView().findViewById<FrameLayout>(R.id.web_container)
        val lp = frameLayout.layoutParams
        lp.width = contentWidth
        lp.height = (contentWidth * mData.ratio).toInt()
        frameLayout.requestLayout()

        // The lambda fetches the web view again when it runs, and it skips the load if the view is
        // null by then.
        getWebView()?.apply {
            setNeedShowProgressBar(false)
            setBackgroundColor(Color.TRANSPARENT)
            background?.alpha = 0
            // 延迟加载页面
            postDelayed({ getWebView()?.loadUrl(mData.url) }, 500)
        }

        view.findViewById<View>(R.id.view_placeholder).setOnClickListener {
            TrackHelper.sendTrack(mData.eventId, "")
            AdTrackHelper.doSendAdReq(mData.clickTrackUrl)
            val url = mData.linkUrl
            // Without a link, the tap shows the fallback instead of navigating.
            if (url != null) {
                AppRouter.getInstance().openUrl(requireContext(), url)
                // Dismissal is posted on the web view 300 ms after routing to the link.
                getWebView()?.postDelayed({
                    dismissAfterJump()
                }, 300)
            } else {
                showFallback()
            }
        }

        view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            closePopup()
            AdTrackHelper.doSendAdReq(mData.closeTrackUrl)
        }

    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        layoutWebView.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
    }

    override fun onReceiveError(url: String?, errorCode: Int, description: String?) {
        super.onReceiveError(url, errorCode, description)
        showFallback()
    }

    override fun getData(): PopupBannerItem.Data {
        return mData
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports another show.
        AdTrackHelper.doSendAdReq(mData.showTrackUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

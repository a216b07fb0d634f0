/*
 * Variant of the web popup that changes the base layout after it is built. super.onViewCreated
 * runs first and sets the 80% width, then this class resizes the close icon, hides the tap
 * placeholder and widens the web container to almost full screen. It reads the banner data through
 * getData because the base class keeps it private.
 */
package com.didi.sdk.business.core.home.component.widgets.popup

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.PopupBannerItem
import com.didi.sdk.foundation.tools.ResourceUtils

class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {


    companion object {
        /**
         * Builds the same argument bundle as the base factory but creates this subclass, since the
         * base factory always returns a plain PopupWebViewFragment.
         */
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            val args = Bundle()
            args.putSerializable(KEY_DATA, data)
            args.putBoolean("webview_has_title_bar", false)
            args.putBoolean("webview_has_go_back", false)
            args.putString("webview_url", data.url)
            val fragment = CustomWidthPopupWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val params = LinearLayout.LayoutParams(
            ResourceUtils.getDimensionPixelSize(
                R.dimen._36_dp
            ),
            ResourceUtils.getDimensionPixelSize(
                R.dimen._36_dp
            )
        )
        params.setMargins(0, ResourceUtils.getDimensionPixelSize(
            R.dimen._5_dp
        ), 0, 0)
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).layoutParams = params

        val viewPlaceholder = requireView().findViewById<View>(R.id.view_placeholder)
        // A GONE view receives no touches, so the base click handler that opens linkUrl can no
        // longer fire.
        viewPlaceholder.visibility = View.GONE

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Width is the full screen width minus one dimension. For example, 1080 px minus 30 px
        // gives 1050, and a ratio of 0.5 then gives a height of 525.
        val contentWidth = screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen._10_dp)

        val frameLayout = requireView().findViewById<FrameLayout>(R.id.web_container)
        val lp = frameLayout.layoutParams
        lp.width = contentWidth
        lp.height = (contentWidth * getData().ratio).toInt()
        frameLayout.requestLayout()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

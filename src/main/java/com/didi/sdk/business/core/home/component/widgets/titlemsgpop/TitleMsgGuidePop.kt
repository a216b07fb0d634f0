/*
 * Shows a tappable guide bubble anchored to a view, with text, an optional image and a jump URL.
 * show() inflates the layout once, rebinds it only when the text or URL changes, and then loads
 * the image. The bubble appears only after that load succeeds or fails. The inflated contentView
 * is kept and reused whenever the GuidePop is rebuilt. hide() dismisses the bubble only while it
 * is showing.
 */
package com.didi.sdk.business.core.home.component.widgets.titlemsgpop

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.LoggerProvider
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTraceUtil
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * 标题消息引导气泡
 */
class TitleMsgGuidePop(private val anchorView: View) {
    private var homeMsgPopView: View? = null
    private var tvMsg: KfTextView? = null
    private var contentView: View? = null
    private var netImageView: NetImageView? = null
    private var guidePop: GuidePop? = null
    private var offsetX = 0
    private var offsetY = 0
    private var context: Context = anchorView.context
    private var jumpUrl = ""
    private var bubbleText = ""
    private var needReInitGuidePop = false

    /**
     * The offsets are stored on fields because innerShow reads them later, from the image-load
     * callback.
     */
    fun show(imageUrl: String, jumpUrl: String, bubbleText: String, offsetX: Int = 0, offsetY: Int = 0) {
        this.offsetX = offsetX
        this.offsetY = offsetY
        if (guidePop == null) {
            initView()
        }
        // The values are compared with those from the previous call. On the first call the
        // previous values are the empty defaults.
        if (this.bubbleText != bubbleText || this.jumpUrl != jumpUrl) {
            needReInitGuidePop = true
        }
        this.jumpUrl = jumpUrl
        this.bubbleText = bubbleText
        if (guidePop == null || needReInitGuidePop) {
            bindView()
            needReInitGuidePop = false
        }
        // Both callbacks call innerShow, so the bubble appears either way. If the image fails to
        // load, the image view is hidden instead.
        netImageView?.loadImage(imageUrl, onLoadStateListener = object : ImageLoader.OnLoadListener {
            override fun onLoadFailed(): Boolean {
                LoggerProvider.getLogger().log("$TAG load guide pop onLoadFail, url=$imageUrl")
                netImageView?.setVisibility(View.GONE)
                innerShow()
                return false
            }

            override fun onResourceReady(param: Drawable?): Boolean {
                netImageView?.setVisibility(View.VISIBLE)
                innerShow()
                return false
            }

        })
    }

    fun hide() {
        if (guidePop?.isShowing() == true) {
            guidePop?.dismiss()
        }
    }

    /**
     * Keeps at most 11 characters and appends an ellipsis. A 14-character text shows its first 11
     * characters followed by "...". Text of 11 characters or fewer is returned unchanged.
     */
    private fun cutText(msg: String): String {
        if (msg.length > 11) {
            return msg.substring(0, 11) + "..."
        }
        return msg
    }

    private fun initView() {
        // Inflated without a parent. The child views are looked up once and cached in fields.
        contentView = LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_msg_guide_pop, null)
        netImageView = contentView?.findViewById(R.id.niv_image)
        tvMsg = contentView?.findViewById(R.id.tv_msg)
        homeMsgPopView = contentView?.findViewById(R.id.home_msg_pop)
    }

    private fun bindView() {
        tvMsg?.setText(cutText(bubbleText))
        // The listener reads the jumpUrl field when the tap happens, so it always navigates to the
        // most recently stored URL.
        homeMsgPopView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Rapid repeated taps are ignored, so one burst of taps neither navigates nor
                // reports more than once.
                if (FastClickUtil.isFastDoubleClick()) {
                    return
                }
                AppRouter.getInstance().navigate(context, jumpUrl)
                HomeTraceUtil.StatisticsReporter.reportMsgPopClick()
            }

        })
        if (guidePop == null) {
            buildGuidePop()
        }
        // When the content has changed, the old pop is dismissed before a new one is built around
        // the same contentView.
        if (needReInitGuidePop) {
            guidePop?.dismiss()
            buildGuidePop()
        }
    }

    private fun buildGuidePop() {
        // Touches outside are set not to dismiss the bubble, so it stays until hide() is called or
        // the pop is rebuilt.
        guidePop = GuidePop.Builder().setContentView(contentView).setDismissOnTouchOutside(false).setFocusable(true).setShowArrow(false).build(context)
    }

    private fun innerShow() {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        guidePop?.show(anchorView, offsetX, offsetY)
        // The show event is reported on every display, including repeated calls to show().
        HomeTraceUtil.StatisticsReporter.reportMsgPopShow()
    }

    companion object {
        private const val TAG = "TitleMsgGuidePop"
    }

}

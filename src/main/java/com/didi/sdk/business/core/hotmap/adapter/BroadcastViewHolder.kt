/*
 * Binds a top-banner panel row. bind casts item.data to TopBanner, paints a rounded left-to-right
 * gradient behind the row when both colors are present, then loads the icon and sets an HTML
 * title. If the data is another type, response is null, so the gradient is skipped and null is
 * passed to the image and title calls.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.utils.ColorUtils
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.foundation.tools.FoundationUtils
import com.didi.sdk.keyreport.tools.DensityUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class BroadcastViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * The icon, text and container views are looked up once per holder and reused on each bind.
     */
    private val newsBroadcastIcon = itemView.findViewById<NetImageView>(R.id.iv_news_broadcast_icon)
    private val newsBroadcastTv = itemView.findViewById<KfTextView>(R.id.tv_news_broadcast)
    private val newsBroadcastContainer = itemView.findViewById<View>(R.id.ll_news_broadcast)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        val response = item.data as? XHotMapInfoResponse.XHotMapInfo.TopBanner
        // The gradient background is applied only when both colors are given
        if (!StringUtils.isEmpty(response?.backgroundColor) && !StringUtils.isEmpty(
                response?.backgroundColorEnd
            )
        ) {
            // Both colors are parsed with the same 1.0f argument, so the two ends differ only by
            // the given color strings.
            val startColor = ColorUtils.parseColor(response?.backgroundColor, 1.0f)
            val endColor = ColorUtils.parseColor(response?.backgroundColorEnd, 1.0f)
            // A 13 dp radius converted to pixels, used for all four corners.
            val radius =
                DensityUtils.dp2px(newsBroadcastContainer.context, 13f)
            val drawable = FoundationUtils.applyGradient(
                GradientDrawable(),
                startColor,
                endColor,
                GradientDrawable.Orientation.LEFT_RIGHT,
                radius,
                radius,
                radius,
                radius
            )
            // When either color is missing, this line is skipped and a recycled container keeps
            // whatever background it already had.
            newsBroadcastContainer.background = drawable
        }
        // The placeholder drawable is handed to loadImage together with the possibly null icon.
        newsBroadcastIcon.loadImage(
            response?.icon,
            R.drawable.hh_hotmapv2_icon_broadcast_place_holder
        )
        // The raw title is first wrapped by buildHtml with the app language, then parsed by
        // Html.fromHtml into styled text for the view.
        val title = Html.fromHtml(
            StringUtils.buildHtml(
                response?.title,
                AppInfoService.getInstance().getLanguage()
            )
        )
        newsBroadcastTv.text = title
    }
}

/*
 * Supplies flavor-specific sizes, the starting position and the tracking-prefix values for the
 * floating assistant window.
 */
package com.didi.sdk.business.core.assistantwindow.util

import android.content.Context
import com.didi.sdk.business.core.assistantwindow.R
import com.didi.sdk.foundation.tools.DimenUtil
import com.didi.sdk.tools.utils.ScreenUtil

class FlavorAssistantWindow {
    companion object {
        @JvmField val DEFAULT_GUARD_ICON_X = DimenUtil.dp2px(12);

        @JvmStatic
        fun getFloatViewWidth(context: Context):Int {
            // Width and height both use the same 70 dp dimension, so the view is square.
            return DimenUtil.getDimenPixelSize(R.dimen._70_dp)
        }

        @JvmStatic
        fun getFloatViewHeight(context: Context):Int {
            return DimenUtil.getDimenPixelSize(R.dimen._70_dp)
        }

        /**
         * This is set once when the companion object initializes. The multiplication runs before
         * the division, so a 1080 px width gives 720.
         */
        @JvmField val DEFAULT_GUARD_ICON_Y = ScreenUtil.getScreenWidth()*2/3

        // 所有的埋点以 hh打头
        @JvmStatic
        fun getTrackEventIdPrefix():String {
            // Callers can build event IDs on this prefix.
            return "hh"
        }
    }
}

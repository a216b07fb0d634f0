package com.didi.sdk.business.core.home.msg

import android.content.Context
import com.didi.sdk.business.api.AppRouter

object MsgJumpHelper {
    private const val TYPE_JUMP_BOTTOM = 1
    private const val TYPE_JUMP_CARD = 3

    /**
     * Opens the message's bottom link (type 1) or the card's link (type 3); no link, nothing.
     */
    fun jump(context: Context, msg: HHHomeMsg, type: Int) {
        // Any type other than 1 or 3 gives no link.
        val url = when (type) {
            TYPE_JUMP_BOTTOM -> msg.mBottom?.mUrl
            TYPE_JUMP_CARD -> msg.mUrl
            else -> null
        }
        // Null and empty links both do nothing.
        if (!url.isNullOrEmpty()) {
            AppRouter.getInstance().openUrl(context, url)
        }
    }
}

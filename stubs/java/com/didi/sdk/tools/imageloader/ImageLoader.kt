// Stand-in for the image-loading SDK's ImageLoader: only its load listener, which NetImageView calls.
package com.didi.sdk.tools.imageloader

import android.graphics.drawable.Drawable

class ImageLoader {
    interface OnLoadListener {
        fun onLoadFailed(): Boolean

        fun onResourceReady(param: Drawable?): Boolean
    }
}

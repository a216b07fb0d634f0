// Replacement of the UI kit's network image view: shows the placeholder, loads the URL through the
// shared HTTP client (HostSetting) on a worker thread and shows the image on the main thread.
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.foundation.net.HostSetting
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.AsyncTaskUtil
import okhttp3.Request

class NetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val main = Handler(Looper.getMainLooper())

    fun loadImage(url: String?, placeholderRes: Int = 0, onLoadStateListener: ImageLoader.OnLoadListener? = null) {
        if (placeholderRes != 0) {
            setImageResource(placeholderRes)
        }
        if (url.isNullOrEmpty()) {
            onLoadStateListener?.onLoadFailed()
            return
        }
        AsyncTaskUtil.execute {
            val bitmap = try {
                HostSetting.client().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (response.isSuccessful) response.body()?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } else null
                }
            } catch (e: Exception) {
                null
            }
            main.post {
                if (bitmap == null) {
                    onLoadStateListener?.onLoadFailed()
                } else {
                    val drawable = BitmapDrawable(resources, bitmap)
                    setImageDrawable(drawable)
                    onLoadStateListener?.onResourceReady(drawable)
                }
            }
        }
    }
}

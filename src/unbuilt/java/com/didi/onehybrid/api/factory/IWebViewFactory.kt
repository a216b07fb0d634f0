/*
 * Contract for creating an IWebView bound to a given Android Context.
 */
package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/**
 * WebView 工厂接口抽象
 */
interface IWebViewFactory {
    fun createWebView(context: Context): IWebView
}

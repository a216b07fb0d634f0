/*
 * Callback a custom web view uses to report a failed or finished page load.
 */
package com.didi.sdk.business.core.home.component.viewholder.webviewclient

interface OnCustomWebViewLoadListener {

    fun onLoadError()

    fun onLoadFinished()

}

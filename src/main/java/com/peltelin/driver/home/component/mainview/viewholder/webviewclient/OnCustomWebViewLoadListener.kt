/*
 * Callback that reports whether the current URL's page finished loading or failed.
 */
package com.peltelin.driver.home.component.mainview.viewholder.webviewclient

interface  OnCustomWebViewLoadListener{

    /**
     * 当前url对应的页面已经加载完成
     */
    fun onLoadFinished();

    /**
     * 当前url对应的页面加载失败
     */
    fun onLoadError();
}

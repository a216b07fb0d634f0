/*
 * Supplies a loading dialog on demand; create() may return null.
 */
package com.didi.sdk.business.api.upgrade

import android.app.Dialog

/**
 * 创建loading的工厂类
 */
interface ILoadingDialogFactory {

    fun create(): Dialog?

}

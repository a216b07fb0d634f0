/*
 * Adds an extension reporting a bitmap's memory size, choosing the API by platform level.
 */
package com.didi.aoe.extensions.support.bitmap

import android.graphics.Bitmap
import android.os.Build

/**
 * @brief 兼容低版本Android获取推荐的Bitmap大小方法，等同于[Bitmap.getAllocationByteCount]
 * @return 返回推荐的Bitmap大小
 */
fun Bitmap.getCompatAllocationByteCount(): Int {
    // allocationByteCount exists only from KitKat (API 19); earlier releases use byteCount
    // instead.
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        allocationByteCount
    } else {
        byteCount
    }
}

/*
 * Holds a parsed check result: it mirrors the push's scalar fields and adds a typed list of strong
 * findings. Each strong finding has a title, content, optional button text and log info. Both
 * lists and every text field may be null.
 */
package com.didi.sdk.business.core.statedetection.data

/** A parsed result push: the blocking (strong) and advisory (weak) findings of a check. */
data class StateDetectBean(
    val status: Int = 0,
    val orderId: String? = null,
    val driverStatus: Int = 0,
    val strongList: List<StrongInfo>? = null,
    val mapType: Int = 0,
    val sceneCode: Int = 0,
    val weakList: List<WeakInfo>? = null,
    val timestamp: Long = 0
) {
    data class StrongInfo(
        val id: Int = 0,
        val title: String? = null,
        val content: String? = null,
        val button: Button? = null,
        val logInfo: String? = null
    ) {
        data class Button(val text: String? = null)
    }

    class WeakInfo {
        data class DriverFeature(val id: String? = null)
    }
}

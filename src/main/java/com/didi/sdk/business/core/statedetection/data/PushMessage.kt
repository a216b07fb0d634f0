package com.didi.sdk.business.core.statedetection.data

/** The result push of a check; strongInfo and weakInfo are JSON texts of lists. */
class PushMessage(
    val status: Int = 0,
    val orderId: String? = null,
    val driverStatus: Int = 0,
    val strongInfo: String? = null,
    val mapType: Int = 0,
    val sceneCode: Int = 0,
    val weakInfo: String? = null,
    val timestamp: Long = 0
)

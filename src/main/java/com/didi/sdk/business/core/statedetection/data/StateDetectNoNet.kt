package com.didi.sdk.business.core.statedetection.data

/** The no-network card's item. */
data class StateDetectNoNet(val title: String? = null, val content: String? = null)

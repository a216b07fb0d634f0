/*
 * Carries the head-icon row's optional icon string, null when absent.
 */
package com.didi.sdk.business.core.statedetection.data

data class CommonHeadIconBean(val icon: String? = null)

package com.didi.sdk.business.core.statedetection.data

/** The state of one check, as the screen shows it. */
enum class StatusResult { Loading, Success, Failed, Timeout }

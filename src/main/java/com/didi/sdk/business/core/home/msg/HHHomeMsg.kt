package com.didi.sdk.business.core.home.msg

/**
 * A home message card's data. Not a data class: the holders skip a rebind of the same instance.
 */
class HHHomeMsg {
    var mTitle: String? = null
    var mSubTitle: String? = null
    var mText: String? = null
    var mSubText: String? = null
    var mSource: String? = null
    var mExtendValue: String? = null
    var mLeftPicUrl: String? = null
    var mStatisticsContent: String? = null
    /**
     * Seconds, not milliseconds: multiply by 1000 for a Date; 0 when unset.
     */
    var mPushTimeInSeconds: Long = 0L
    var mTag: TagBean? = null
    var mActionButton: ActionButtonBean? = null
    /**
     * All fields may be null; the card shows what is set.
     */
    var mBottom: BottomBean? = null

    /** The card's own link, opened by a tap on the card. */
    var mUrl: String? = null

    class TagBean(var mText: String? = null)

    class ActionButtonBean(var mText: String? = null)

    class BottomBean(var mText: String? = null, var mUrl: String? = null)
}

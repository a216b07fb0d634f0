/*
 * Sends info and error messages to android.util.Log under the single tag shared from
 * FeedbackConstants.
 */
package com.didichuxing.afanty.feedback.common;

import android.util.Log;

public class OmegaLog {
    public static void logInfo(String msg) {
        Log.i(FeedbackConstants.LOG_TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(FeedbackConstants.LOG_TAG, msg);
    }
}

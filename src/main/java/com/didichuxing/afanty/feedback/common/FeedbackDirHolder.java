/*
 * Keeps one static feedback directory inside the app's cache dir and creates it during init. init
 * must run with a non-null Context first; until then, or when it was given null, getFeedbackDir
 * returns null.
 */
package com.didichuxing.afanty.feedback.common;

import android.content.Context;

import java.io.File;

public class FeedbackDirHolder {

    private static File feedbackDir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        feedbackDir = new File(cacheDir, "feedback");
        ensureDir(feedbackDir);
    }

    public static File getFeedbackDir() {
        return feedbackDir;
    }

    public static void ensureDir(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}

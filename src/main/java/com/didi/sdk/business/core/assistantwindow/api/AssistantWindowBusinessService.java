package com.didi.sdk.business.core.assistantwindow.api;

import com.didi.sdk.foundation.tools.NotificationHelper;

/**
 * The assistant window's business facade; the state check reports whether message notices are on.
 */
public final class AssistantWindowBusinessService {

    private static final AssistantWindowBusinessService INSTANCE = new AssistantWindowBusinessService();

    public static AssistantWindowBusinessService getInstance() {
        return INSTANCE;
    }

    /** Message notices reach the driver only while the app's notifications are enabled. */
    public boolean isMessageNoticeEnabled() {
        // Nothing is cached here; the answer is whatever NotificationHelper reports at call time.
        return NotificationHelper.isNotificationEnabled();
    }
}

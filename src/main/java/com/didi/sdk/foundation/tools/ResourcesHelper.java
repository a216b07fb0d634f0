/*
 * Looks up a string resource through the process-wide context from ContextProviderService.
 */
package com.didi.sdk.foundation.tools;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * The app's resources.
 */
public class ResourcesHelper {

    public static String getString(int resId) {
        return ContextProviderService.getInstance().getContext().getString(resId);
    }
}

/*
 * Opens the state-detection screen for a given scene code through one shared instance. The scene
 * is passed as an intent extra under the activity's EXTRA_SCENE key.
 */
package com.didi.sdk.business.core.statedetection.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.core.statedetection.StateDetectionActivity;

/**
 * Entry of the state-detection (car-out check) screen.
 */
public class StateDetectionApi {

    private static final StateDetectionApi INSTANCE = new StateDetectionApi();

    public static StateDetectionApi getInstance() {
        return INSTANCE;
    }

    public void checkState(Context context, int scene) {
        Intent intent = new Intent(context, StateDetectionActivity.class);
        intent.putExtra(StateDetectionActivity.EXTRA_SCENE, scene);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

// Replacement for the UI kit's KfLinearLayoutManager: a vertical LinearLayoutManager.
package com.didi.sdk.tools.widgets.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class KfLinearLayoutManager extends LinearLayoutManager {

    public KfLinearLayoutManager(Context context) {
        super(context);
    }
}

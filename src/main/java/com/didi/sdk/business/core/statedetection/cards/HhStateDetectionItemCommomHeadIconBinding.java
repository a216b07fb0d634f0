/*
 * Holds the inflated head-icon row and its image view, so callers reach the icon without looking
 * it up again. inflate builds the row from its layout and then hands it to bind, which resolves
 * the icon by ID, so both paths yield the same binding.
 */
package com.didi.sdk.business.core.statedetection.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * Binding for the head icon row.
 */
public final class HhStateDetectionItemCommomHeadIconBinding implements ViewBinding {

    private final View rootView;

    public final NetImageView icon;

    private HhStateDetectionItemCommomHeadIconBinding(View rootView, NetImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemCommomHeadIconBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                    boolean attachToParent) {
        // Inflating with attachToParent false takes layout params from parent and leaves the add
        // to the explicit addView below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.hh_state_detection_item_commom_head_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionItemCommomHeadIconBinding bind(View rootView) {
        NetImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new HhStateDetectionItemCommomHeadIconBinding(rootView, icon);
    }
}

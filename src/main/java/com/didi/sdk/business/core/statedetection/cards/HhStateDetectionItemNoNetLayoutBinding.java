/*
 * Wraps the no-network card's inflated layout and exposes its title, content and settings-button
 * text views. inflate builds the views and passes the root to bind, which resolves the three
 * children in order and stops at the first one missing.
 */
package com.didi.sdk.business.core.statedetection.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;

/**
 * Binding for the no-network card.
 */
public final class HhStateDetectionItemNoNetLayoutBinding implements ViewBinding {

    /**
     * Kept as a plain View, so unlike the list cards any root type is accepted.
     */
    private final View rootView;

    public final KfTextView txTitle;

    public final KfTextView txContent;

    public final KfTextView btSetting;

    private HhStateDetectionItemNoNetLayoutBinding(View rootView, KfTextView txTitle, KfTextView txContent,
                                                   KfTextView btSetting) {
        this.rootView = rootView;
        this.txTitle = txTitle;
        this.txContent = txContent;
        this.btSetting = btSetting;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemNoNetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_state_detection_item_no_net_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionItemNoNetLayoutBinding bind(View rootView) {
        // Tracks the ID of the lookup in progress. A break leaves it pointing at the missing view,
        // for example R.id.bt_setting when only the first two were found.
        int viewId;
        missingId:
        {
            viewId = R.id.tx_title;
            KfTextView txTitle = rootView.findViewById(viewId);
            if (txTitle == null) {
                break missingId;
            }

            viewId = R.id.tx_content;
            KfTextView txContent = rootView.findViewById(viewId);
            if (txContent == null) {
                break missingId;
            }

            viewId = R.id.bt_setting;
            KfTextView btSetting = rootView.findViewById(viewId);
            if (btSetting == null) {
                break missingId;
            }

            return new HhStateDetectionItemNoNetLayoutBinding(rootView, txTitle, txContent, btSetting);
        }
        // Reached only through a break. getResourceName turns the ID into its full resource name
        // for the message, and it throws itself if the ID has no resource.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

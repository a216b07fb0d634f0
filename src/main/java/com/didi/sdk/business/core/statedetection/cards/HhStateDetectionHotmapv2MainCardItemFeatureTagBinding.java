/*
 * Binds a feature tag item of the main card to typed fields. inflate builds the layout and passes
 * its root to bind. bind finds the icon image, the highlight text and the feature text by ID and
 * keeps them, with the root LinearLayout, in final fields of a new instance. bind fails on the
 * first missing child with a NullPointerException that names its resource.
 */
package com.didi.sdk.business.core.statedetection.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class HhStateDetectionHotmapv2MainCardItemFeatureTagBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    public final NetImageView iconView;

    public final KfTextView highlightText;

    public final KfTextView featureText;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so the only way to get an instance is through bind once all three views are found.
     */
    private HhStateDetectionHotmapv2MainCardItemFeatureTagBinding(LinearLayout rootLayout, NetImageView iconView,
                                                                  KfTextView highlightText, KfTextView featureText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.highlightText = highlightText;
        this.featureText = featureText;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public static HhStateDetectionHotmapv2MainCardItemFeatureTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HhStateDetectionHotmapv2MainCardItemFeatureTagBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater; the parent only supplies layout params and
        // attaching happens solely through the addView below.
        View root = inflater.inflate(R.layout.hh_state_detection_hotmapv2_main_card_item_feature_tag, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionHotmapv2MainCardItemFeatureTagBinding bind(View rootView) {
        int viewId;
        missingId:
        {
            // viewId is updated before each lookup so the error names the first view missing. For
            // example, if iv_icon and tv_feature_highlight_text are found but tv_feature_text is
            // not, the message reports tv_feature_text.
            viewId = R.id.iv_icon;
            NetImageView iconView = rootView.findViewById(viewId);
            if (iconView == null) {
                break missingId;
            }

            viewId = R.id.tv_feature_highlight_text;
            KfTextView highlightText = rootView.findViewById(viewId);
            if (highlightText == null) {
                break missingId;
            }

            viewId = R.id.tv_feature_text;
            KfTextView featureText = rootView.findViewById(viewId);
            if (featureText == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a root that is not a
            // LinearLayout fails here with ClassCastException, not with the missing-view message.
            return new HhStateDetectionHotmapv2MainCardItemFeatureTagBinding((LinearLayout) rootView, iconView,
                    highlightText, featureText);
        }
        // Reached only through a break, with viewId still holding the ID of the view that was not
        // found.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

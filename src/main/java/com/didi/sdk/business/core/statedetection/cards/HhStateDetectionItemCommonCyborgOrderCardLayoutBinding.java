/*
 * Wraps the cyborg-order card's inflated layout and exposes its container, head icon, head
 * more-text and order list as typed fields. inflate creates the views from the layout and
 * delegates to bind. bind looks up each child by ID in a fixed order and fails fast on the first
 * one that is missing. The root must itself be a LinearLayout, because bind casts it.
 */
package com.didi.sdk.business.core.statedetection.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * Binding for the cyborg-order card: a clickable head and the order list.
 */
public final class HhStateDetectionItemCommonCyborgOrderCardLayoutBinding implements ViewBinding {

    /**
     * Typed as LinearLayout because bind casts the given root view to that type.
     */
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final NetImageView icon;

    public final KfTextView txHeadMore;

    public final RecyclerView recyclerView;

    private HhStateDetectionItemCommonCyborgOrderCardLayoutBinding(LinearLayout rootView, LinearLayout container,
                                                                   NetImageView icon, KfTextView txHeadMore,
                                                                   RecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.txHeadMore = txHeadMore;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding inflate(LayoutInflater inflater,
                                                                                 ViewGroup parent,
                                                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_state_detection_item_common_cyborg_order_card_layout, parent,
                false);
        // The view is added only when asked, and inflate itself never attaches, so it is not added
        // twice.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding bind(View rootView) {
        // Holds the ID currently being resolved, so after a break the error names exactly the view
        // that was missing. For example, if container and icon resolve but tx_head_more does not,
        // viewId is R.id.tx_head_more when the exception is built.
        int viewId;
        missingId:
        {
            viewId = R.id.container;
            LinearLayout container = rootView.findViewById(viewId);
            if (container == null) {
                break missingId;
            }

            viewId = R.id.icon;
            NetImageView icon = rootView.findViewById(viewId);
            if (icon == null) {
                break missingId;
            }

            viewId = R.id.tx_head_more;
            KfTextView txHeadMore = rootView.findViewById(viewId);
            if (txHeadMore == null) {
                break missingId;
            }

            viewId = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(viewId);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new HhStateDetectionItemCommonCyborgOrderCardLayoutBinding((LinearLayout) rootView, container,
                    icon, txHeadMore, recyclerView);
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Wraps the heat-map recommendation card's inflated layout and exposes its more layout, head
 * image, head more-text and recommendation list. inflate builds the views and always delegates to
 * bind. bind resolves each child by ID in a fixed order, jumps out of the labeled block at the
 * first miss, and throws with that view's resource name. The root must be a LinearLayout, because
 * bind casts it.
 */
package com.didi.sdk.business.core.statedetection.databinding;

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
 * Binding for the heat-map recommendation card: a clickable head and the recommendation list.
 */
public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding implements ViewBinding {

    /**
     * Typed as LinearLayout to match the cast in bind, so getRoot returns it with that type.
     */
    private final LinearLayout rootView;

    public final LinearLayout moreLayout;

    public final NetImageView ivImage;

    public final KfTextView txHeadMore;

    public final RecyclerView rvList;

    private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(LinearLayout rootView,
                                                                       LinearLayout moreLayout,
                                                                       NetImageView ivImage, KfTextView txHeadMore,
                                                                       RecyclerView rvList) {
        this.rootView = rootView;
        this.moreLayout = moreLayout;
        this.ivImage = ivImage;
        this.txHeadMore = txHeadMore;
        this.rvList = rvList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(LayoutInflater inflater,
                                                                                     ViewGroup parent,
                                                                                     boolean attachToParent) {
        // Inflated with attachToParent false so parent only supplies layout params; the
        // conditional addView below does the attaching, at most once.
        View root = inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the failing ID, for example
        // R.id.iv_image when more_layout was found but the image was not.
        int viewId;
        missingId:
        {
            viewId = R.id.more_layout;
            LinearLayout moreLayout = rootView.findViewById(viewId);
            if (moreLayout == null) {
                break missingId;
            }

            viewId = R.id.iv_image;
            NetImageView ivImage = rootView.findViewById(viewId);
            if (ivImage == null) {
                break missingId;
            }

            viewId = R.id.tx_head_more;
            KfTextView txHeadMore = rootView.findViewById(viewId);
            if (txHeadMore == null) {
                break missingId;
            }

            viewId = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(viewId);
            if (rvList == null) {
                break missingId;
            }

            // Reached only when all four lookups have passed. A root that is not a LinearLayout
            // makes this cast throw ClassCastException instead of the missing-view error.
            return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding((LinearLayout) rootView,
                    moreLayout, ivImage, txHeadMore, rvList);
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

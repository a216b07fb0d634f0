/*
 * Binds the head layout of a state-detection card to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up the finish, retry and summary
 * text views by ID and stores them with the root in a new instance whose fields are all final. The
 * root itself doubles as contentLayout, so both fields hold the same ConstraintLayout. A missing
 * child view stops binding with a NullPointerException that names the resource.
 */
package com.didi.sdk.business.core.statedetection.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class HeadLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final KfTextView finishText;

    public final KfTextView retryText;

    public final KfTextView summaryText;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private HeadLayoutBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
                              KfTextView finishText, KfTextView retryText, KfTextView summaryText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.finishText = finishText;
        this.retryText = retryText;
        this.summaryText = summaryText;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static HeadLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeadLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params and
        // the addView below is the one place the view joins it.
        View root = inflater.inflate(R.layout.hh_state_detection_item_head_layout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeadLayoutBinding bind(View rootView) {
        int viewId;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException rather than the missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // viewId is set before each lookup so that, after a break, it holds the ID of the
            // first view not found. For example, if tx_finish exists but tx_retry does not, the
            // message names tx_retry and tx_summary is never searched.
            viewId = R.id.tx_finish;
            KfTextView finishText = rootView.findViewById(viewId);
            if (finishText == null) {
                break missingId;
            }

            viewId = R.id.tx_retry;
            KfTextView retryText = rootView.findViewById(viewId);
            if (retryText == null) {
                break missingId;
            }

            viewId = R.id.tx_summary;
            KfTextView summaryText = rootView.findViewById(viewId);
            if (summaryText == null) {
                break missingId;
            }

            return new HeadLayoutBinding((ConstraintLayout) rootView, contentLayout, finishText, retryText, summaryText);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

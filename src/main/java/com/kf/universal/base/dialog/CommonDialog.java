/*
 * Shows a full-width dialog anchored to the bottom of the screen, with an optional title, a detail
 * text, a close control and one action button. Callers store text and the button listener through
 * the setters before the view is built. onViewCreated then looks up the views and copies the
 * stored values into them once, so setters called later do not change the screen. The action
 * button runs the caller's listener and then dismisses, while the close control only dismisses.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.kf.universal.pay.onecar.R;

public class CommonDialog extends BaseDialog {

    /**
     * View references are null until bindViews runs from onViewCreated.
     */
    private View closeButton;
    private TextView titleView;
    private TextView detailView;
    private TextView confirmButton;
    /**
     * Values captured by the setters and applied only once, in bindData.
     */
    private String titleText;
    private String detailText;
    private String buttonText;
    private View.OnClickListener buttonListener;

    public interface Callback {
        void onAction(androidx.fragment.app.DialogFragment dialog, int actionId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Taps outside the window do not cancel the dialog; closing goes through the close control
        // or the action button.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null) {
            // Requested here, before the fragment sets the inflated view as the dialog content,
            // since window features must be requested before content is set; the transparent
            // background lets the layout draw its own shape.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        bindData();
    }

    private void bindViews(View root) {
        closeButton = root.findViewById(R.id.universal_common_dialog_close);
        titleView = root.findViewById(R.id.universal_common_dialog_title);
        detailView = root.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = root.findViewById(R.id.universal_common_dialog_btn);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close control only dismisses and never calls the button listener.
                dismiss();
            }
        });
    }

    private void bindData() {
        confirmButton.setText(buttonText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, and without one the button only dismisses; because
                // dismissal is posted, the listener still runs against a live dialog.
                if (buttonListener != null) {
                    buttonListener.onClick(view);
                }
                dismiss();
            }
        });
        detailView.setText(detailText);
        // A null or empty title hides the view with GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setDetail(String content) {
        detailText = content;
    }

    public void setTitle(String title) {
        titleText = title;
    }

    /**
     * Takes effect only if called before the view is created, since bindData reads these fields
     * once.
     */
    public void setButton(String text, View.OnClickListener listener) {
        buttonText = text;
        buttonListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // Runs after super.onStart, which shows the dialog, so the screen width and bottom
            // gravity apply to the live window.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}

// Stand-in for the embedded dialog library's bottom-style dialog: it shows a DialogInfo (title, message,
// one button per DialogButtonInfo that closes the dialog) in a vertical LinearLayout built in code.
package com.didi.sdk.business.view.dialog.kf.bottom_style;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogServiceProvider;

import java.util.Collections;
import java.util.List;

public class KfDialogFragment extends DialogFragment {

    private final DialogServiceProvider.DialogInfo dialogInfo;
    private TextView msgView;
    private LinearLayout buttonGroup;

    public KfDialogFragment(DialogServiceProvider.DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(dialogInfo.title);
        titleView.setVisibility(TextUtils.isEmpty(dialogInfo.title) ? View.GONE : View.VISIBLE);
        msgView = new TextView(context);
        buttonGroup = new LinearLayout(context);
        root.addView(titleView);
        root.addView(msgView);
        root.addView(buttonGroup, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean titleShown = !TextUtils.isEmpty(dialogInfo.title);
        boolean msgShown = refreshMsgView(dialogInfo.content, dialogInfo.highlightColor, dialogInfo.contentGravity,
                dialogInfo.contentMaxLineCount, titleShown);
        refreshButtonViews(dialogInfo.buttons != null ? dialogInfo.buttons : Collections.emptyList(), titleShown, msgShown);
        onViewCreatedImpl(view, savedInstanceState);
    }

    protected void onViewCreatedImpl(View view, Bundle savedInstanceState) {
    }

    protected boolean refreshMsgView(String content, String highlightColor, int contentGravity,
                                     int contentMaxLineCount, boolean titleViewShown) {
        boolean shown = !TextUtils.isEmpty(content);
        msgView.setText(content);
        msgView.setGravity(contentGravity);
        if (contentMaxLineCount > 0) {
            msgView.setMaxLines(contentMaxLineCount);
        }
        msgView.setVisibility(shown ? View.VISIBLE : View.GONE);
        return shown;
    }

    protected void refreshButtonViews(List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons,
                                      boolean titleViewShown, boolean msgViewShown) {
        buttonGroup.removeAllViews();
        for (DialogServiceProvider.DialogInfo.DialogButtonInfo info : buttons) {
            Button button = new Button(buttonGroup.getContext());
            button.setText(info.text);
            button.setOnClickListener(v -> dismiss());
            buttonGroup.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    protected View getMsgView() {
        return msgView;
    }

    protected View getButtonGroup() {
        return buttonGroup;
    }
}

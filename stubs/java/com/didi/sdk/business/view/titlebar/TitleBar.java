// Replacement of the embedded SDK's title bar: a back button and a title, built in code.
package com.didi.sdk.business.view.titlebar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {

    private final TextView back;
    private final TextView title;

    public TitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        back = new TextView(context);
        back.setText("<");
        back.setPadding(32, 32, 32, 32);
        back.setVisibility(GONE);
        title = new TextView(context);
        title.setTextSize(18f);
        title.setPadding(32, 32, 32, 32);
        addView(back);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleHasBack(String text, View.OnClickListener onBack) {
        setTitle(text);
        back.setVisibility(VISIBLE);
        back.setOnClickListener(onBack);
    }
}

// Stand-in for the UI kit's GuidePop bubble: a PopupWindow around the given content, shown below its anchor.
package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class GuidePop extends PopupWindow {

    GuidePop(Context context) {
        super(context);
    }

    public void show(View anchor, int offsetX, int offsetY) {
        showAsDropDown(anchor, offsetX, offsetY);
    }

    public static class Builder {
        private View contentView;
        private boolean dismissOnTouchOutside = true;
        private boolean focusable;

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /**
         * This stand-in draws no arrow, whatever is asked.
         */
        public Builder setShowArrow(boolean showArrow) {
            return this;
        }

        public GuidePop build(Context context) {
            GuidePop pop = new GuidePop(context);
            pop.setContentView(contentView);
            pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setOutsideTouchable(dismissOnTouchOutside);
            pop.setFocusable(focusable);
            return pop;
        }
    }
}

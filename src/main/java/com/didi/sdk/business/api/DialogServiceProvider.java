/*
 * Nests the plain data classes a dialog is described with; every field is public and mutable.
 */
package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.List;

/** Dialog models: what a dialog shows and its buttons. */
public interface DialogServiceProvider {

    class DialogInfo {
        public String title;
        public String icon;
        public String content;
        public String highlightColor;
        public int contentGravity;
        public int contentMaxLineCount;
        /**
         * Starts empty rather than null, so buttons can be added directly.
         */
        public List<DialogButtonInfo> buttons = new ArrayList<>();

        public static class DialogButtonInfo {
            public String text;
        }
    }
}

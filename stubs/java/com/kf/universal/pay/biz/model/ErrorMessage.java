// Stand-in for the universal pay SDK's error model (outside code, not served by a registry):
// the message and the buttons that ErrorDialog shows.
package com.kf.universal.pay.biz.model;

import android.view.View;

public class ErrorMessage {
    public String message;
    public ErrorButton cancelBtn;
    public ErrorButton confirmBtn;

    public static class ErrorButton {
        public String text;
        public View.OnClickListener listener;
    }
}

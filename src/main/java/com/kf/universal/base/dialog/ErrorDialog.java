/*
 * Fills the common dialog from an ErrorMessage: the message becomes the detail text, and one
 * button is chosen, preferring cancel, then confirm, and otherwise a localized confirm label.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class ErrorDialog extends CommonDialog {

    public void showError(ErrorMessage errorMessage) {
        setDetail(errorMessage.message);
        if (errorMessage.cancelBtn != null) {
            setButton(errorMessage.cancelBtn.text, errorMessage.cancelBtn.listener);
        } else if (errorMessage.confirmBtn != null) {
            setButton(errorMessage.confirmBtn.text, errorMessage.confirmBtn.listener);
        } else {
            // The fallback label comes from resources, so this branch needs the fragment attached
            // to a context.
            setButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
}

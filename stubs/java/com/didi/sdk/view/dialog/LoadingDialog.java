/*
 * Stand-in for the common UI library's loading dialog: a non-cancelable dialog holding a spinner.
 */
package com.didi.sdk.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

public class LoadingDialog extends DialogFragment {
    public LoadingDialog() {
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        return dialog;
    }
}

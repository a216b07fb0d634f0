package com.didi.safety.god2020.ui;

import android.view.View;

/**
 * Finishes the helper with its result from the result screen.
 */
class ReturnClickListener implements View.OnClickListener {
    final ResultClickListener clickListener;

    ReturnClickListener(ResultClickListener nVar) {
        this.clickListener = nVar;
    }

    @Override
    public void onClick(View view) {
        this.clickListener.helper.finishWithResult();
    }
}

/*
 * Closes the DisclaimerActivity it was built with when the view it is set on is clicked.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class DisclaimerCloseListener implements View.OnClickListener {
    final DisclaimerActivity activity;

    DisclaimerCloseListener(DisclaimerActivity disclaimerActivity) {
        activity = disclaimerActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}

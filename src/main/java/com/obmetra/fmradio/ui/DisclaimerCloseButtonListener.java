/*
 * Finishes the disclaimer activity on click, which returns to the screen below it on the back
 * stack.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

/**
 * Closes the disclaimer screen.
 */
class DisclaimerCloseButtonListener implements View.OnClickListener{

	final DisclaimerActivity activity;
	DisclaimerCloseButtonListener(DisclaimerActivity activity) {        
		this.activity = activity;
	}



	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

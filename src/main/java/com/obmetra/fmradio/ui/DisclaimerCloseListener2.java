package com.obmetra.fmradio.ui;

import android.view.View;

/**
 * Closes the disclaimer screen.
 */
class DisclaimerCloseListener2 implements View.OnClickListener{

	final DisclaimerActivity activity;
	DisclaimerCloseListener2(DisclaimerActivity activity) {        
		this.activity = activity;
	}



	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

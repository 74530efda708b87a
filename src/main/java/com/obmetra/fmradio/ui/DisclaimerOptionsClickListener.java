/*
 * Shows or hides the disclaimer's options dialog, built in mode 4 on the first click and kept on
 * the activity so later clicks find it.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

//Disclaimer Play Listener
class DisclaimerOptionsClickListener implements View.OnClickListener {


	final DisclaimerActivity activity;
	

	DisclaimerOptionsClickListener(DisclaimerActivity activity) {      
	
		this.activity = activity;
	}




	@Override
	public void onClick(View v) {
		// The first click only constructs the dialog; later clicks toggle it between shown and
		// hidden.
		if (this.activity.optionsDialog == null) {
			// Stored before any toggle, so the second click tests isDialogShowing on this same
			// object.
			this.activity.optionsDialog = new OptionsDialog(this.activity,4);
		} else {
			if (this.activity.optionsDialog.isDialogShowing()) {
				this.activity.optionsDialog.hideDialog();
			} else {
				this.activity.optionsDialog.showDialog();
			}
		}

	}

}

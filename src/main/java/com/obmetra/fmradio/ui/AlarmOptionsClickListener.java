/*
 * Shows or hides the alarm screen's options dialog, built in mode 3 on the first click and kept on
 * the activity between clicks.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

//Alarm Play Listener
class AlarmOptionsClickListener implements View.OnClickListener {


	final AlarmActivity alarmActivity;

	AlarmOptionsClickListener(AlarmActivity alarmActivity) {        
		this.alarmActivity = alarmActivity;        
	}



	@Override
	public void onClick(View v) {
		// The first click only constructs the dialog; later clicks toggle it between shown and
		// hidden.
		if (alarmActivity.optionsDialog == null) {
			// Stored on the activity, so the next click finds it and toggles it instead of
			// building another.
			alarmActivity.optionsDialog = new OptionsDialog(alarmActivity, 3);
		} else {
			if (alarmActivity.optionsDialog.isDialogShowing()) {
				alarmActivity.optionsDialog.hideDialog();
			} else {
				alarmActivity.optionsDialog.showDialog();
			}
		}
	}

}

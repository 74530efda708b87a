/*
 * Shows or hides SetAlarm's options dialog in mode 1. The dialog is built from the static
 * SetAlarm.instance rather than the held setAlarm, and stored on setAlarm for the next click.
 */
package com.obmetra.fmradio.ui;

import android.view.View;

class SetAlarmOptionsClickListener implements View.OnClickListener{

	final SetAlarm setAlarm;
	

	SetAlarmOptionsClickListener(SetAlarm setAlarm) {       
		
		this.setAlarm = setAlarm;
		
	}

	@Override
	public void onClick(View v) {

		// The first click only constructs the dialog; later clicks toggle it between shown and
		// hidden.
		if (setAlarm.optionsDialog == null) {
			setAlarm.optionsDialog = new OptionsDialog(SetAlarm.instance,1);
		} else {
			if (setAlarm.optionsDialog.isDialogShowing()) {
				setAlarm.optionsDialog.hideDialog();
			} else {
				setAlarm.optionsDialog.showDialog();
			}
		}

	}

}

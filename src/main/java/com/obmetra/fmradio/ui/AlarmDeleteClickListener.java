/*
 * Click handler for a row's delete icon. It shows a confirm dialog and passes the row position on
 * to AlarmDeleteConfirmListener, which does the delete.
 */
package com.obmetra.fmradio.ui;

import android.app.AlertDialog;
import android.view.View;

class AlarmDeleteClickListener implements View.OnClickListener {

	final AlarmListAdapter adapter;
	private final int position;

	AlarmDeleteClickListener(AlarmListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {

		// The confirm action sits on the negative button labeled Yes; Cancel has no listener and
		// only closes the dialog.
		new AlertDialog.Builder(adapter.activity)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle("Warning")
		.setMessage("Do you want to delete this alarm?")
		.setNegativeButton("Yes", new AlarmDeleteConfirmListener(this,position))
		.setPositiveButton("Cancel", null).show();                
	}

}

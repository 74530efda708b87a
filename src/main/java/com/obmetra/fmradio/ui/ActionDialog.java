/*
 * Shows a full-screen translucent dialog built from the dlg_action layout as soon as it is
 * constructed, and gives its three clickable views to listener objects that each receive this
 * instance and the context. onConfirm is the entry those listeners can call: it creates a d_2 for
 * the stored activity, registers an AdKillProcessCallback bound to this instance on it and then
 * calls its a().
 */
package com.obmetra.fmradio.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.adcash.mobileads.d_2;
import com.obmetra.fmradio.R;

public class ActionDialog {
	Dialog dialog = null;
	Activity activity;
	d_2 interstitial;
 
	private void prepare() {
	}
	public ActionDialog(final Context context, final int id, String ok, Activity activity) {
		this.dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.activity = activity;

		dialog.setContentView(R.layout.dlg_action);
		dialog.show();
		
		View run_background = dialog.findViewById(R.id.run_background);
		View btnOk = dialog.findViewById(R.id.rate);
		View btnNo = dialog.findViewById(R.id.close);
		
		run_background.setOnClickListener(new HomeButtonListener(this, context, id));
		btnOk.setOnClickListener(new DialogOkClickListener(this, context));
		btnNo.setOnClickListener(new ExitAllActivitiesClickListener(this, context));
		
		prepare();
	}

	final void onConfirm() {
		interstitial = new d_2("YOUR_AD_UNIT_ID", activity);
		interstitial.setAdListener(new AdKillProcessCallback(this));
		interstitial.a();
	}
}

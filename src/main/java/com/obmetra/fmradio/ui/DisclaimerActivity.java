/*
 * Disclaimer screen with an options dialog toggle and two buttons that close it, btn_back and
 * btn_close, each wired to its own listener.
 */
package com.obmetra.fmradio.ui;

import android.os.Bundle;

import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.BaseActivity;

/**
 * Shows the disclaimer text; its back and close controls close it.
 */
public class DisclaimerActivity extends BaseActivity {

	/**
	 * Set on each creation, so it points at the screen created last.
	 */
	public static DisclaimerActivity instance = null;

	OptionsDialog optionsDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disclaimer);
		instance = this;
		findViewById(R.id.btn_option).setOnClickListener(new DisclaimerOptionsClickListener(this));
		findViewById(R.id.btn_back).setOnClickListener(new DisclaimerCloseListener(this));
		findViewById(R.id.btn_close).setOnClickListener(new DisclaimerCloseButtonListener(this));
	}
}

/*
 * Screen that lists stored alarms, with a search row it can show or hide and an options menu.
 * onCreate wires the listeners and then calls loadAlarmsInBackground. That shows a progress dialog
 * and hands the loading to AlarmLoadThread. reloadAlarms replaces searchResults with a fresh list
 * from AlarmDao. The listeners, the time-set listener and the handler each receive this activity
 * and work on its package-visible fields. The static fields let other classes reach the current
 * screen and its lists.
 */
package com.obmetra.fmradio.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.adcash.mobileads.AdcashBannerView;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.BaseActivity;
import com.obmetra.fmradio.database.AlarmDao;
import com.obmetra.fmradio.models.Alarm;

import java.util.ArrayList;

/**
 * Lists the alarms. searchResults holds them all and alarms the ones that match the search text.
 */
public class AlarmActivity extends BaseActivity {

	/**
	 * Set in onCreate; it points at the screen created last.
	 */
	public static AlarmActivity instance = null;
	public static ArrayList<Alarm> searchResults = new ArrayList<Alarm>();
	public static ArrayList<Alarm> alarms = new ArrayList<Alarm>();

	ListView listView;
	AlarmListAdapter alarmAdapter;
	EditText edtSearch;
	LinearLayout layoutSearch;
	OptionsDialog optionsDialog;
	/**
	 * The id of the alarm whose time is being edited, -1 when none.
	 */
	long selectedId = -1;
	/**
	 * Built by a field initializer, before onCreate runs, so it holds this activity from the
	 * start.
	 */
	AlarmTimeSetListener timeSetListener = new AlarmTimeSetListener(this);
	ProgressDialog progressDialog;
	/**
	 * A Handler created during construction binds to the main looper, so its messages are handled
	 * on the UI thread.
	 */
	Handler handler = new AlarmActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm);
		instance = this;
		AdcashBannerView adLayout = (AdcashBannerView) findViewById(R.id.adView);
		adLayout.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adLayout.a();
		// btn_search shows and hides the search row, which starts hidden just below.
		findViewById(R.id.btn_search).setOnClickListener(new AlarmToggleListener(this));
		findViewById(R.id.btn_option).setOnClickListener(new AlarmOptionsClickListener(this));
		layoutSearch = (LinearLayout) findViewById(R.id.layout_search);
		layoutSearch.setVisibility(View.GONE);
		edtSearch = (EditText) findViewById(R.id.edt_search);
		edtSearch.addTextChangedListener(new AlarmSearchWatcher(this));
		listView = (ListView) findViewById(R.id.lst_radio);
		listView.setOnItemClickListener(new AlarmItemClickListener(this));
		// Loading runs on every creation, so a recreated screen reads the table again.
		loadAlarmsInBackground();
	}

	final void reloadAlarms() {
		// A new list, so the rows shown stay as they are until the handler shows this one.
		searchResults = AlarmDao.getInstance().getAllAlarms();
	}

	final void loadAlarmsInBackground() {
		// Shown before the thread starts, so the dialog is up before any result can arrive; this
		// form of show makes it indeterminate and not cancellable by back.
		progressDialog = ProgressDialog.show(this, "", "Please Wait Loading Alarms...", true);
		new AlarmLoadThread(this).start();
	}
}

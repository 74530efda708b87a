/*
 * Country picker. On creation it checks connectivity: when online it runs CountryListLoadRunnable
 * on the UI thread, and when offline it shows a centred no-internet toast. The answer arrives as
 * JSON through onResult. onResult fills both static lists with the same Country objects and
 * installs a CountryListAdapter over filteredCountries. An empty answer offers a Reload dialog
 * instead. Tapping a row takes the country from the adapter's list and starts RadioListActivity
 * with its id.
 */
package com.obmetra.fmradio.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.adcash.mobileads.AdcashBannerView;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.BaseActivity;
import com.obmetra.fmradio.callback.ResultCallback;
import com.obmetra.fmradio.models.Country;
import com.obmetra.fmradio.utils.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the countries of the station directory, each with its station count. Expected feed:
 * {"countries":[{"id","name","counter","logo"}, ...]}.
 */
public class CountryList extends BaseActivity implements ResultCallback {

	/**
	 * Set in onCreate so helper classes can reach the live screen.
	 */
	public static CountryList instance = null;

	/**
	 * The rows that match the search text; filteredCountries holds every country.
	 */
	public static ArrayList<Country> countries = new ArrayList<Country>();
	public static ArrayList<Country> filteredCountries = new ArrayList<Country>();

	ListView lstRadio;
	LinearLayout layoutSearch;
	EditText edtSearch;
	OptionsDialog optionsDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_country_list);
		instance = this;
		AdcashBannerView adLayout = (AdcashBannerView) findViewById(R.id.adView);
		adLayout.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adLayout.a();
		findViewById(R.id.btn_search).setOnClickListener(new CountryListToggleListener(this));
		findViewById(R.id.btn_option).setOnClickListener(new CountryListOptionsClickListener(this));
		layoutSearch = (LinearLayout) findViewById(R.id.layout_search);
		layoutSearch.setVisibility(View.GONE);
		edtSearch = (EditText) findViewById(R.id.edt_search);
		edtSearch.addTextChangedListener(new CountryListSearchWatcher(this));
		lstRadio = (ListView) findViewById(R.id.lst_radio);
		lstRadio.setOnItemClickListener(new CountryListItemClickListener(this));
		loadCountries();
	}

	final void loadCountries() {
		// When offline nothing is requested and the list keeps its rows; after onCreate it stays
		// empty.
		if (NetworkUtils.isInternetConnected(this)) {
			// runOnUiThread runs the runnable at once when already on the UI thread, as it is from
			// onCreate.
			runOnUiThread(new CountryListLoadRunnable(this));
		} else {
			Toast centered = Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_LONG);
			// A toast sits near the bottom by default; CENTER with zero offsets puts it
			// mid-screen.
			centered.setGravity(Gravity.CENTER, 0, 0);
			centered.show();
		}
	}

	/**
	 * Opens the stations of the country in the tapped row of the list shown, filtered or not.
	 */
	final void openCountry(int position) {
		// Reads from the adapter's districts list rather than the static fields, so the position
		// matches the rows of the adapter that was tapped.
		Country country = (Country) ((CountryListAdapter) lstRadio.getAdapter()).districts.get(position);
		Intent intent = new Intent(this, RadioListActivity.class);
		// Only the id is passed, under the key "id".
		intent.putExtra("id", country.id);
		startActivity(intent);
	}

	@Override
	public void onResult(String result, int requestCode, boolean status) {
		// WebServiceTask gives "" for both a failed fetch and a non-200 answer, so this one test
		// covers both; status is not consulted.
		if (TextUtils.isEmpty(result)) {
			new AlertDialog.Builder(this).setTitle(R.string.title_info)
					.setMessage(R.string.msg_info)
					.setPositiveButton(R.string.Reload, new CountryListDialogListener(this))
					.setNegativeButton(R.string.Cancel, null).show();
			// Returns before anything is cleared, so a failed reload keeps the rows already shown.
			return;
		}
		try {
			// A body that is not JSON, or that has no countries key, throws into the catch before
			// anything is cleared, which leaves the old lists.
			JSONArray feed = new JSONObject(result).getJSONArray("countries");
			countries.clear();
			filteredCountries.clear();
			for (int i = 0; i < feed.length(); i++) {
				JSONObject item = feed.getJSONObject(i);
				Country country = new Country();
				// id, name and counter are required. getString throws when one is absent, and the
				// catch then leaves the lists holding only the earlier items, with the adapter
				// unchanged.
				country.id = item.getString("id");
				country.name = item.getString("name");
				country.counter = item.getString("counter");
				// optString gives "" when logo is absent, so a country without a logo still loads.
				country.logo = item.optString("logo");
				countries.add(country);
				// Both lists hold the same objects, so a change to a Country through one list
				// shows in the other.
				filteredCountries.add(country);
			}
			// A new adapter each time replaces the earlier one and its rows.
			lstRadio.setAdapter(new CountryListAdapter(this, this, filteredCountries));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(int requestCode, String message) {
	}
}

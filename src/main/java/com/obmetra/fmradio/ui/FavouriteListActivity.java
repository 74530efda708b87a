/*
 * Favourites screen. onCreate wires the search, options, tap and long-press listeners, then calls
 * loadFavouritesInBackground. That shows a progress dialog and starts FavouriteLoadThread.
 * loadFavourites opens a FavoriteDao, reads every stored station and closes it, then publishes a
 * copy as favourites and the original list as filteredFavourites. Tapping a row passes that
 * RadioData to RadioListActivity.openPlayer with the tag "fav" and the station's country id.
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
import com.obmetra.fmradio.app.FavoriteDao;
import com.obmetra.fmradio.models.RadioData;

import java.util.ArrayList;

/**
 * Lists the favourite stations. filteredFavourites holds them all and favourites the rows shown,
 * which the row listeners index: the ones that match the search text, or all without a search.
 */
public class FavouriteListActivity extends BaseActivity {

	/**
	 * Set in onCreate; it points at the screen created last.
	 */
	public static FavouriteListActivity instance = null;
	/**
	 * Raw lists; their items are cast to RadioData where they are read.
	 */
	public static ArrayList favourites = new ArrayList();
	public static ArrayList filteredFavourites = new ArrayList();

	ListView listView;
	FavouriteAdapter adapter;
	FavoriteDao dataHelper;
	OptionsDialog optionsDialog;
	LinearLayout layoutSearch;
	EditText edtSearch;
	ProgressDialog progressDialog;
	/**
	 * Created during construction on the main thread, so its messages are handled on the UI
	 * thread.
	 */
	Handler handler = new FavouriteHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favourite_list);
		instance = this;
		AdcashBannerView adLayout = (AdcashBannerView) findViewById(R.id.adView);
		adLayout.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adLayout.a();
		findViewById(R.id.btn_search).setOnClickListener(new FavouriteSearchToggleListener(this));
		findViewById(R.id.btn_option).setOnClickListener(new FavouriteMenuClickListener(this));
		layoutSearch = (LinearLayout) findViewById(R.id.layout_search);
		layoutSearch.setVisibility(View.GONE);
		edtSearch = (EditText) findViewById(R.id.edt_search);
		edtSearch.addTextChangedListener(new FavouriteSearchWatcher(this));
		listView = (ListView) findViewById(R.id.lst_radio);
		listView.setOnItemClickListener(new FavouriteItemClickListener(this));
		listView.setOnItemLongClickListener(new FavouriteItemLongClickListener(this));
		loadFavouritesInBackground();
	}

	final void loadFavourites() {
		// A new DAO for each load, opened and closed around the single read, so no connection
		// stays open between loads.
		dataHelper = new FavoriteDao(this);
		dataHelper.open();
		ArrayList stored = dataHelper.getAllFavorites();
		dataHelper.close();
		// New lists, so the rows shown stay as they are until the handler shows these.
		favourites = new ArrayList(stored);
		filteredFavourites = stored;
	}

	final void loadFavouritesInBackground() {
		// Indeterminate and not cancellable by back, and shown before the thread starts, so it is
		// up before any result arrives.
		progressDialog = ProgressDialog.show(this, "", "Please Wait Loading Favourites...", true);
		new FavouriteLoadThread(this).start();
	}

	/**
	 * Plays the station in the tapped row in PlayerActivity1; back there returns here.
	 */
	final void playFavourite(int position) {
		// Indexes favourites, which must hold the rows on screen in order for the position to
		// match.
		RadioData station = (RadioData) favourites.get(position);
		// The "fav" tag and the station's countryId go with it, just as AlarmService passes
		// "alarm".
		RadioListActivity.openPlayer(this, station, "fav", station.countryId);
	}
}

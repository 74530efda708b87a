/*
 * Lists one country's radio stations. onCreate wires the views, starts AlarmService and calls
 * fetchRadioList, and the response reaches onResult, which parses the JSON into RadioData, refills
 * radioItems and binds it to the list. A tap goes through playStation to the static openPlayer,
 * which other contexts can also call to stop the current player, fill PlayerActivity1's static
 * fields and start it. instance, radioItems, searchResults and countryId are static, so they
 * outlive any one activity object.
 */
package com.obmetra.fmradio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.adcash.mobileads.AdcashBannerView;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.BaseActivity;
import com.obmetra.fmradio.callback.ResultCallback;
import com.obmetra.fmradio.models.RadioData;
import com.obmetra.fmradio.service.AlarmService;
import com.obmetra.fmradio.utils.FontCache;
import com.obmetra.fmradio.utils.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class RadioListActivity extends BaseActivity implements ResultCallback {
    /**
     * Set in onCreate to the newest activity object; onBackPressed uses it as the context for the
     * CountryList intent.
     */
    public static RadioListActivity instance = null;

    ListView radioListView;
    /**
     * The list that the adapter and playStation index; onResult refills it in place rather than
     * replacing it.
     */
    public static ArrayList radioItems = new ArrayList();

    LinearLayout searchLayout;
    EditText searchEdit;

    public static ArrayList searchResults = new ArrayList();

    OptionsDialog optionsDialog;

    View optionButton;
    View searchButton;

    static String countryId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_list);
        instance = this;
        AdcashBannerView adLayout = (AdcashBannerView) findViewById(R.id.adView);
        adLayout.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adLayout.a();
        // Without an "id" extra, as from Home in the options menu, the country opened last is shown.
        if (getIntent().hasExtra("id")) {
            countryId = getIntent().getExtras().getString("id");
        }
        searchButton = findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new SearchToggleClickListener(this));
        optionButton = findViewById(R.id.btn_option);
        optionButton.setOnClickListener(new RadioListOptionsClickListener(this));
        searchLayout = (LinearLayout) findViewById(R.id.layout_search);
        searchLayout.setVisibility(View.GONE);
        searchEdit = (EditText) findViewById(R.id.edt_search);
        radioListView = (ListView) findViewById(R.id.lst_radio);
        radioListView.setOnItemClickListener(new RadioItemClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        applyTypefaces();
        // A failure to start AlarmService is only printed, so the screen still goes on to load its
        // list.
        try {
            startService(new Intent(this, AlarmService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fetchRadioList();
    }

    /**
     * Back does not finish this screen: it brings CountryList forward, reusing a running one
     * because of REORDER_TO_FRONT, and this activity stays on the stack.
     */
    @Override public void onBackPressed() {
        Intent i = new Intent(instance, CountryList.class);
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(i);
    }

    @Override public void onResult(String s, int mSubCategory, boolean mSearchedQuery) {
        // TextUtils.isEmpty is true for null and "" alike, so both show the no-network dialog;
        // Reload goes to RadioListClickListener and Cancel only closes it.
        if (TextUtils.isEmpty(s)) {
            new AlertDialog.Builder(this).setTitle("Info")
                    .setMessage("No Network Available in your Device")
                    .setPositiveButton("Reload", new RadioListClickListener(this))
                    .setNegativeButton("Cancel", null).show();
        } else {
            System.out.println("ss" + s);

            // The body must be an object whose yello_numbers object holds a numbers array, and
            // getString throws unless every entry has id, Country, Web, station_name and
            // Streaming_url. Such an error is caught and printed, and since radioItems is touched
            // only after the whole array parsed, the old list stays.
            try {
                RadioData oBj;
                searchResults = new ArrayList();
                JSONObject object = new JSONObject(s);

                JSONObject radioArray = object.getJSONObject("yello_numbers");

                JSONArray mJsonArray = radioArray.getJSONArray("numbers");

                for (int i = 0; i < mJsonArray.length(); i++) {

                    oBj = new RadioData();
                    JSONObject object2 = mJsonArray.getJSONObject(i);

                    oBj.id = object2.getString("id");
                    oBj.countryName = object2.getString("Country");
                    oBj.web = object2.getString("Web");
                    oBj.stationName = object2.getString("station_name");
                    oBj.streamingUrl = object2.getString("Streaming_url");
                    // The feed has no address, so it is set to "" to give the trim() in
                    // openPlayer a non-null value.
                    oBj.address = "";

                    searchResults.add(oBj);
                }

                // clear then addAll keeps radioItems the same list object, so any holder of that
                // reference sees the new stations.
                radioItems.clear();
                radioItems.addAll(searchResults);

                // An adapter is set only when at least one station was parsed, and a new one is
                // made on each result rather than refreshing the old one.
                if (searchResults.size() > 0 && searchResults != null) {
                    RadioListAdapter adapter = new RadioListAdapter(this, this, radioItems);
                    radioListView.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override public void onError(int requestCode, String message) {
    }

    private void applyTypefaces() {
        TextView txtSearch = (TextView) findViewById(R.id.txt_search);
        TextView txtOption = (TextView) findViewById(R.id.txt_option);
        txtSearch.setTypeface(FontCache.getTypeface(this, 1));
        txtOption.setTypeface(FontCache.getTypeface(this, 1));
    }

    /**
     * Offline, only a centred long toast is shown and nothing is requested. Online,
     * LoadRadioListWaitRunnable goes through runOnUiThread, which runs it at once when already on
     * the UI thread and posts it otherwise.
     */
    final void fetchRadioList() {
        if (NetworkUtils.isInternetConnected(this)) {
            runOnUiThread(new LoadRadioListWaitRunnable(this));
        } else {
            Toast centered = Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_LONG);
            centered.setGravity(Gravity.CENTER, 0, 0);
            centered.show();
        }
    }

    /**
     * itemPosition must be a valid index into radioItems.
     */
    final void playStation(int itemPosition) {
        openPlayer(this, (RadioData) radioItems.get(itemPosition), "radio", countryId);
    }

    /**
     * The current player is stopped first, then the station is copied into PlayerActivity1's
     * static fields and PlayerActivity1 opens with the flag. Trimmed values go into the fields and
     * untrimmed ones into the extras.
     */
    public static void openPlayer(Context context, RadioData station, String flag, String countryId) {

        // Stopping first keeps the previous station from playing on while the new one opens.
        if (PlayerActivity1.radioPlayer != null) PlayerActivity1.radioPlayer.stop();

        PlayerActivity1.paused = false;
        // trim() is called on streamingUrl, id, stationName, address and web, so none of them may
        // be null; countryName is copied as is.
        RadioPlayer.streamUrl = station.streamingUrl.trim();
        PlayerActivity1.stationId = station.id.trim();
        PlayerActivity1.countryName = station.countryName;
        PlayerActivity1.radioName = station.stationName.trim();
        PlayerActivity1.address = station.address.trim();
        PlayerActivity1.client = station.web.trim();
        PlayerActivity1.streamingUrl = station.streamingUrl.trim();

        Intent nextScreen = new Intent(context, PlayerActivity1.class);
        // A service, such as the alarm's, has no task to open the screen in.
        if (!(context instanceof Activity)) nextScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extras repeat the station under these fixed keys; the id is not among them and
        // reaches the player only through stationId.
        Bundle nextParams = new Bundle();
        nextParams.putString("flag", flag);
        nextParams.putString("country_id", countryId);
        nextParams.putString("mStation_name", station.stationName);
        nextParams.putString("mAddress", station.address);
        nextParams.putString("web", station.web);
        nextParams.putString("country_name", station.countryName);
        nextParams.putString("mStreaming_Url", station.streamingUrl);

        nextScreen.putExtras(nextParams);

        context.startActivity(nextScreen);

        PlayerActivity.playingBeforeCall = false;
        PlayerActivity1.inBackground = false;
    }
}

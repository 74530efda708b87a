/*
 * Plays one radio station at a time through a bound RadioService, with this screen showing the
 * current station. onCreate reads the station from the launching intent's extras, then binds and
 * starts the service. It picks a station list by the "flag" extra and finds the current station's
 * index in it, and it wires button, call-state and connection listeners that are each built with
 * this activity. selectStation copies a list entry into the current fields and calls
 * startPlayback, which shows a progress dialog, stops other streams, calls the service and posts a
 * playing notification. onResult handles two asynchronous operations: code 100 rebuilds the list
 * from JSON, and code 101 plays stationIndex when its status is true.
 */
package com.obmetra.fmradio.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.adcash.mobileads.AdcashBannerView;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.BaseActivity;
import com.obmetra.fmradio.app.FavoriteDao;
import com.obmetra.fmradio.callback.ResultCallback;
import com.obmetra.fmradio.models.RadioData;
import com.obmetra.fmradio.service.RadioService;
import com.obmetra.fmradio.utils.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPlayActivity extends BaseActivity implements OnClickListener, ResultCallback {

    /**
     * ****************************************************
     * Static
     * ****************************************************
     */
    public static boolean playing = false;
    /**
     * Set true once showNotification has posted the notification; a shortcut launch clears it in
     * onCreate.
     */
    public static boolean notificationShown = false;
    public static boolean pendingFlag = false;
    /**
     * Launch source taken from the "flag" extra, compared in onCreate and onKeyDown against
     * "radio", "shortcut", "alarm", "notification" and "fav". It is static, so each newly created
     * screen replaces it for all.
     */
    public static String launchFlag;
    /**
     * Not assigned in this class; startPlayback, onDestroy and onStop check it for null before
     * calling stopPlayback, stopService or isPlaying, and the play() call sits inside a try.
     */
    public static RadioService radioService;
    /**
     * Set to the newest screen in onCreate; alerts, toasts and the notification use it as their
     * context.
     */
    public static MainPlayActivity instance;
    /**
     * Built once per screen, bound in onCreate and unbound in onDestroy.
     */
    private final ServiceConnection serviceConnection = new RadioServiceConnection(this);
    /**
     * ****************************************************
     * Widgets
     * ****************************************************
     */
    private ImageView favButton;
    private ImageView backButton;
    private TextView radioNameView;
    private TextView districtView;
    private ImageView optionButton;
    /**
     * ***************************************************************
     * Other variables Radio list information
     * ***************************************************************
     */
    Button button;
    /**
     * Raw list of RadioData that selectStation indexes. onCreate points it at another screen's
     * list, or an empty one for shortcut and alarm launches, and onResult case 100 replaces it
     * with a freshly parsed list.
     */
    public ArrayList stations;
    String districtId;
    String countryName;
    String stationName;
    String address;
    String streamUrl;

    /**
     * ***************************************************************
     * Service
     * ***************************************************************
     */
    private Intent serviceIntent;
    private TelephonyManager telephonyManager;
    private ResetTextReceiver buttonTextReceiver;
    public Dialog progressDialog;

    /**
     * *****************************************************************
     * Data Storage
     * *****************************************************************
     */
    public FavoriteDao appStorage;
    OptionsDialog optionsDialog;
    AudioManager audioManager;

    // INIT
    public boolean inBackground = false;
    ImageView[] playerIcons = new ImageView[8];
    int unusedIndex = 0;
    /**
     * Index of the current station in stations. It starts from the "pos" extra, which is -1 when
     * absent, and any name-and-URL match found in onCreate or onResult overwrites it.
     */
    int stationIndex = 0;
    /**
     * Holds the status of the last operation-101 result; only true starts playback.
     */
    boolean fromBackground = false;
    /**
     * Passed with errorListener to radioService.play on every startPlayback call.
     */
    public OnPreparedListener preparedListener =
            new PlayerPreparedListener(this);

    public OnErrorListener errorListener =
            new PlayerErrorListener(this);
    public MainPlayActivity() {
        stations = null;
        inBackground = false;


    }

    /**
     * Copies the entry's stream URL and name into the current fields and the title, then starts
     * playback. countryName, address and districtId keep their launch values, so the notification
     * still shows those. A null list or an index outside 0..size-1, such as the -1 from a missing
     * "pos", does nothing, not even the dialog.
     */
    private void selectStation(int index) {
        if (stations != null) {
            if (index >= 0 && index < stations.size()) {

                streamUrl = ((RadioData) stations.get(index)).streamingUrl;
                stationName = ((RadioData) stations.get(index)).stationName;
                radioNameView.setText(((RadioData) stations.get(index)).stationName);
                // districtView is not assigned in this class, so this guard keeps the call from
                // throwing.
                if (districtView != null) {
                    districtView.setText(((RadioData) stations.get(index)).address);
                }

                startPlayback();

            }
        }
    }

    /**
     * Hands off to MainValidateRunnable on the UI thread only when a connection exists; offline it
     * shows a centred long toast and nothing plays.
     */
    private void playIfOnline() {
        if (NetworkUtils.isInternetConnected(this)) {
            runOnUiThread(new MainValidateRunnable(this));
        } else {
            Toast toast = Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    public void startPlayback() {
        // The dialog is created on first use and reused after that; a dialog that is already
        // showing is hidden first so the show() below redisplays it.
        if (progressDialog == null) {
            progressDialog = new Dialog(this, android.R.style.Theme_Translucent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.custom_progress_dialog);
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.hide();
            }
        }
        // Cancelable, so the back key can close it while the stream prepares.
        progressDialog.setCancelable(true);
        progressDialog.show();
        // playing is set before the service call and cleared again if play() throws.
        playing = true;
        // Stops the current streams first, this one's and PlayerActivity1's, so the new one does
        // not overlap them.
        if (radioService != null) {
            radioService.stopPlayback();
        }
        if (PlayerActivity1.radioPlayer != null) {
            PlayerActivity1.radioPlayer.stop();
        }
        // An exception from play() is logged, and then nothing plays: no playing notification.
        try {
            radioService.play(stationName, streamUrl, preparedListener, errorListener);
        } catch (Exception ex) {
            ex.printStackTrace();
            playing = false;
            return;
        }
        // Reached only when play() returned without throwing.
        showNotification();
    }

    @Override
    public void onError(int errorCode, String errorDesc) {

    }

    /**
     * The alert cannot be cancelled, so its single ExitDialogListener button is the only way to
     * close it. Its context is the static instance, which is the most recently created screen.
     */
    public void showStreamUnavailable(String streamName) {

        new AlertDialog.Builder(MainPlayActivity.instance)
                .setTitle("Oops...!")
                .setMessage("Stream Is Currently Not Available for " + streamName + ".  Please Try Again Later.")
                .setCancelable(false)
                .setPositiveButton("Back to Radio List", new ExitDialogListener(this))
                .show();
    }

    /**
     * ******************************************************************************
     *
     * Callback Methods
     *
     * ******************************************************************************
     */

    @Override
    public void onResult(String result, int operation, boolean status) {
        // Only operation codes 100 and 101 are handled; any other code is ignored.
        switch (operation) {
            case 100: {
                // A null or empty response offers a Reload dialog and leaves the current list
                // untouched.
                if (TextUtils.isEmpty(result)) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.title_info)
                            .setMessage(R.string.msg_info)
                            .setPositiveButton(R.string.Reload, new ReloadDialogListener(this))
                            .setNegativeButton(R.string.Cancel, null)
                            .show();

                } else {
                    try {
                        // The list is replaced before parsing, so a JSONException partway through
                        // leaves only the entries read before it; for example, a bad third entry
                        // leaves two.
                        stations = new ArrayList();
                        JSONObject json = new JSONObject(result);
                        // Expected shape is {"radio_numbers": {"numbers": [{"id", "district",
                        // "Web", "station_name", "Streaming_url"}, ...]}}; a missing key throws
                        // JSONException.
                        json = json.getJSONObject("radio_numbers");
                        JSONArray radios = json.getJSONArray("numbers");

                        for (int i = 0, length = radios.length(); i < length; i++) {
                            RadioData data = new RadioData();
                            JSONObject obj = radios.getJSONObject(i);

                            data.id = obj.getString("id");
                            // The "district" value is stored as countryName, and address is always
                            // empty for parsed entries.
                            data.countryName = obj.getString("district");
                            data.web = obj.getString("Web");
                            data.stationName = obj.getString("station_name");
                            data.streamingUrl = obj.getString("Streaming_url");
                            data.address = "";

                            // There is no break, so when several entries match the current name
                            // and URL the last index wins; with no match, stationIndex keeps its
                            // earlier value.
                            if ((stationName != null && streamUrl != null && stationName.equals(data.stationName)
                                    && streamUrl.equals(data.streamingUrl))) {
                                stationIndex = i;
                            }
                            stations.add(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                break;
            }

            case 101: {
                // A true status plays the entry at stationIndex; false shows a validation alert
                // and plays nothing.
                fromBackground = status;

                if (fromBackground) {
                    selectStation(stationIndex);

                } else {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.title_validate)
                            .setMessage(R.string.msg_validate)
                            .setPositiveButton(R.string.OK, null)
                            .show();
                }
                break;
            }
        }
    }

    /**
     * *****************************************************************************
     *
     * Other methods
     *
     * *****************************************************************************
     */


    public void showNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        // The cancelAll above removes every notification of the app first, so only this one
        // remains. The literal "notification" and stationIndex are passed with the current station
        // fields and an empty string.
        NotificationHelper.showPlayingNotification(instance,
                getString(R.string.app_name),
                stationIndex, "notification",
                streamUrl, countryName,
                stationName, address, "", districtId);

        notificationShown = true;
    }


    public void playCurrentStation() {
        // Nepal stations refetch the list when online; any other country, or none, as from the
        // launcher shortcut, plays stationIndex from the list already held.
        if ("Nepal".equalsIgnoreCase(countryName)) {
            playIfOnline();
        } else {
            selectStation(stationIndex);
        }
    }

    /**
     * *****************************************************************************
     *
     * Default methods
     *
     * *****************************************************************************
     */

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Set before anything else, because the connectivity check and toasts below use instance
        // as their context.
        MainPlayActivity.instance = this;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        if (getIntent() != null) {
            Log.d("ServiceConnection", "Intent not null");
            // The "flag" extra decides below where the station list comes from. A launch without
            // one, as from ShortCutActivity's shortcut, counts as "" so the equals calls here and
            // in onKeyDown do not throw on null.
            launchFlag = getIntent().getStringExtra("flag");
            if (launchFlag == null) {
                launchFlag = "";
            }

            // A shortcut launch stops whatever the service is playing; other launches instead copy
            // the stream URL into RadioPlayer.streamUrl.
            if (launchFlag.equals("shortcut")) {
                notificationShown = false;
                stationName = getIntent().getStringExtra("mStation_name");
                streamUrl = getIntent().getStringExtra("mStreaming_Url");
                countryName = getIntent().getStringExtra("country_name");
                address = getIntent().getStringExtra("mAddress");
                districtId = getIntent().getStringExtra("district_id");

                if (MainPlayActivity.radioService != null) {
                    MainPlayActivity.radioService.stopPlayback();
                }

            } else {
                stationName = getIntent().getStringExtra("mStation_name");
                streamUrl = getIntent().getStringExtra("mStreaming_Url");
                countryName = getIntent().getStringExtra("country_name");
                address = getIntent().getStringExtra("mAddress");
                districtId = getIntent().getStringExtra("district_id");
                RadioPlayer.streamUrl = streamUrl;
            }
        }

        // Read after the flag handling; it stays -1 when "pos" is missing unless a lookup below
        // finds a match.
        stationIndex = getIntent().getIntExtra("pos", -1);

        try {
            serviceIntent = new Intent(MainPlayActivity.this, RadioService.class);
            // BIND_AUTO_CREATE creates the service if needed, and the startService call below
            // keeps it running after unbinding, so a stream can outlive this screen.
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // The listener is removed again with LISTEN_NONE in onDestroy.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        startService(new Intent(this, RadioService.class));

        // The fresh empty list is kept only by shortcut and alarm launches; the other branches
        // below replace it.
        stations = new ArrayList();
        stations.clear();

        if (launchFlag != null) {
            if (launchFlag.equals("radio")) {

                // Shares RadioListActivity's search results rather than copying them; the loop
                // keeps the first entry matching both name and URL.
                stations = RadioListActivity.searchResults;

                if ((stationName != null && streamUrl != null)) {
                    if (stations != null) {
                        if (stations.size() > 0) {
                            for (int index = 0; index < stations.size(); index++) {
                                if (stationName.equals(((RadioData) stations.get(index)).stationName)
                                        && streamUrl.equals(((RadioData) stations.get(index)).streamingUrl)) {

                                    stationIndex = index;
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (launchFlag.equals("shortcut") || launchFlag.equals("alarm")) {
                // First check for network connectivity
                if (NetworkUtils.isInternetConnected(instance)) {
                    // Shortcut and alarm launches keep the empty list, and MainPleaseWaitRunnable
                    // takes over only when online; offline, a toast shows and nothing plays.
                    runOnUiThread(new MainPleaseWaitRunnable(this));

                } else {
                    Toast.makeText(MainPlayActivity.instance, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
                }
            } else {
                // launch from favourites, or from a playing notification: PlayerActivity1's list
                // once it has opened, else the favourites, as after the launcher shortcut
                stations = launchFlag.equals("notification") && PlayerActivity1.instance != null
                        ? PlayerActivity1.instance.radioList : FavouriteListActivity.filteredFavourites;

                // Same first-match lookup, against that list.
                if ((stationName != null && streamUrl != null)) {
                    if (stations != null) {
                        if (stations.size() > 0) {
                            for (int index = 0; index < stations.size(); index++) {
                                if (stationName.equals(((RadioData) stations.get(index)).stationName)
                                        && streamUrl.equals(((RadioData) stations.get(index)).streamingUrl)) {

                                    stationIndex = index;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Sets the music stream to level 10 with no flags, so no volume panel appears, on every
        // creation of the screen.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);

        // UI initializations
        ImageView playerIcon = (ImageView)findViewById(R.id.btn_play_stop);
        // Each button listener receives this activity, and the play button's listener also
        // receives its own view.
        playerIcon.setOnClickListener(new PlayButtonListener(this, playerIcon));
        ImageView prevButton = (ImageView)findViewById(R.id.btn_prev);
        prevButton.setOnClickListener(new PreviousClickListener(this));
        ImageView nextButton = (ImageView)findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new NextClickListener(this));

        backButton = (ImageView)findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackToListListener(this));

        optionButton = (ImageView)findViewById(R.id.btn_option);
        optionButton.setOnClickListener(new MainOptionsClickListener(this));

        favButton = (ImageView)findViewById(R.id.add_to_fav);
        favButton.setOnClickListener(new AddFavoriteListener(this));

        radioNameView = (TextView)findViewById(R.id.radio_name);
        // Shows the intent's station name before anything plays.
        radioNameView.setText(stationName);

        button = (Button)findViewById(R.id.sleep_timer);

        AdcashBannerView adBannerView = (AdcashBannerView)findViewById(R.id.adView);
        adBannerView.setAdUnitId("YOUR_AD_UNIT_ID");
        adBannerView.a();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (radioService != null) {
            // The service is stopped only when it is not playing, so a running stream continues
            // after the screen closes; the binding is released in every case below.
            if ((radioService != null) && (!radioService.isPlaying())) {
                if (serviceIntent != null) {
                    radioService.stopService(serviceIntent);
                }
            }
        }
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        unbindService(serviceConnection);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes any progress dialog and finishes. The four list-style launches reopen
        // RadioListActivity with districtId as "id", "fav" reopens the favourites, and anything
        // else just finishes; the event still goes to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            if (launchFlag.equals("shortcut") || launchFlag.equals("notification")
                    || launchFlag.equals("radio") || launchFlag.equals("alarm")) {
                // Navigate back to the radio list

                finish();
                Intent intent = new Intent(MainPlayActivity.instance, RadioListActivity.class);
                intent.putExtra("id", districtId);
                startActivity(intent);

            } else if (launchFlag.equals("fav")) {
                finish();
                // Player was opened from the favourite list, navigate back to it
                Intent intent = new Intent(MainPlayActivity.instance, FavouriteListActivity.class);
                startActivity(intent);

            } else {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // While inBackground is false, leaving the screen re-posts the playing notification and
        // unregisters the receiver that onResume registers.
        if (!inBackground) {
            showNotification();
            if (buttonTextReceiver != null) {
                unregisterReceiver(buttonTextReceiver);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("MainActivity", "onResume");
        // launchFlag is refreshed only when the extra is present, so the "" set in onCreate
        // otherwise survives.
        if ((getIntent() != null) && (getIntent().hasExtra("flag"))) {
            launchFlag = getIntent().getStringExtra("flag");
        }

        if (buttonTextReceiver == null) {
            // Created once and reused across resumes, then registered below for the "SET TEXT FOR
            // BUTTON" action.
            buttonTextReceiver = new ResetTextReceiver(this);
        }

        registerReceiver(buttonTextReceiver, new IntentFilter("SET TEXT FOR BUTTON"));

    }

    @Override
    protected void onStop() {
        super.onStop();
        // On stop, playing is reset to whether the service is actually streaming; for example, a
        // stream that ended while the screen was visible leaves it false.
        playing = false;
        if (radioService != null && radioService.isPlaying()) {
            playing = true;
        }
    }



    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        System.out.println("HOMEEEEEEEEE");
    }


    /**
     * ***************************************************************************************
     *  Listener for call state changes.
     * ***************************************************************************************
     *
     */
    public PhoneStateListener phoneStateListener = new CallStateListener(this);

}

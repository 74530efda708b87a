/*
 * Runs a second player screen that streams through a static RadioPlayer instead of a bound
 * service. When the Vitamio check passes, onCreate starts listening for call state and picks a
 * station list by the "flag" extra, matching the current station by name and URL. Each onResume
 * reads shortcut extras, decides from the static flags fromBackground, playingBeforeCall and
 * shortcutLaunched whether to call playCurrentStation, and then refreshes the title, notification
 * and button listeners. Playing goes through selectStation to showLoadingDialog, which starts
 * backgroundTask on a new thread, while resumePlayer creates or reuses the player and starts it.
 * Most station fields are static, so they keep their values between screen instances.
 */
package com.obmetra.fmradio.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.adcash.mobileads.AdcashBannerView;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.BaseActivity;
import com.obmetra.fmradio.callback.ResultCallback;
import com.obmetra.fmradio.models.RadioData;
import com.obmetra.fmradio.utils.NetworkUtils;

import io.vov.vitamio.LibsChecker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SdCardPath")
public class PlayerActivity extends BaseActivity implements ResultCallback
{
    /**
     * Static, so it survives this screen; onResume checks isPlaying on it only when it is
     * non-null.
     */
    public static RadioPlayer player;
    /**
    * ****************************************************
    * Widgets
    * ****************************************************
    */
    private ImageView favButton, backButton, optionButton;
    private TextView radioNameView;
    private Context context;

    /**
    * ***************************************************************
    * Other variables – Radio list information
    * ***************************************************************
    */
    public static String stationPos;
    /**
     * Static current station name, with the URL and address below. A newly created screen starts
     * with the previous screen's values, and onCreate's lookups match entries against them.
     */
    public static String stationName;
    public static String stationCategory;
    public static String streamUrl;
    public static String address;
    public static String client;

    /**
     * Starts as "" because playCurrentStation calls equalsIgnoreCase on it directly and needs a
     * non-null value; a shortcut resume overwrites it from the "countryName" extra.
     */
    public static String countryName = "";

    /**
     * Set from the "country_id" extra and passed as the last argument of the notification.
     */
    public static String countryId = "";

    /**
     * Read in onCreate with no default, so it can be null there; onResume turns a missing extra
     * into "" before onKeyDown compares it.
     */
    public static String launchFlag;
    public static PlayerActivity instance;
    /**
     * When set, the next onResume plays the current station once and then clears the flag.
     */
    public static boolean resumeOnStart = false;
    /**
     * Set by a shortcut resume and cleared by resumePlayer; it lets a resume from the background
     * still play.
     */
    public static boolean shortcutLaunched = false;
    /**
     * Set by onStop and by the back key, and cleared by resumePlayer. A resume with this set and
     * fromBackground false replays only when a player exists and is not playing.
     */
    public static boolean playingBeforeCall = false;
    public AlertDialog alertDialog;
    /**
     * Compared with each parsed entry in onResult. Nothing in this class assigns them, so while
     * they are null no entry matches and stationIndex is kept.
     */
    String currentUrl, currentName;
    int defaultIndex = 1;
    /**
     * Status of the last operation-101 result.
     */
    boolean validated = false;
    public com.obmetra.fmradio.app.FavoriteDao appStorage;
    /**
    * ***************************************************************
    * Loading dialog
    * ***************************************************************
    */
    Dialog progressDialog;
    boolean active = true;

    /**
    * ***************************************************************
    * Error dialog
    * ***************************************************************
    */
    public AlertDialog errorDialog = null;
    /**
     * Cleared each time resumePlayer starts the player.
     */
    boolean errorShown = false;

    /**
    * ***************************************************************
    * Misc variables
    * ***************************************************************
    */
    private TelephonyManager telephonyManager;
    /**
     * Static: the home key sets it, and back and a shortcut resume clear it; onResume reads it to
     * choose the replay rule.
     */
    public static boolean fromBackground = false;
    public int currentIndex = 0;

    /**
    * ***************************************************************
    * Stations
    * ***************************************************************
    */
    public ArrayList stations = null;
    OptionsDialog optionsDialog;
    public PlayerActivity() {
        stations = null;
    }

    /**
    * *****************************************************************************
    *
    *  Other methods
    *
    * *****************************************************************************
    */

    final void resumePlayer() {

        Log.d("PHONE STATE", "RESUME start player");
        // The player is created once, on the application context, and reused by later calls; the
        // listener is set anew so stream errors reach this screen.
        if (player == null) {
            player = new RadioPlayer(getApplicationContext());
        }
        player.setPlayerListener(new PlayerErrorHandler(this));

        // Both flags are cleared before play(), so a later onResume does not replay on their
        // account; runOnUiThread below lets this method run off the UI thread and still dismiss
        // the dialog.
        playingBeforeCall = false;
        shortcutLaunched = false;

        player.play();
        errorShown = false;
        runOnUiThread(new DismissLoadingRunnable(this));

    }
    /**
    * ***************************************************************
    * Index of the station to be played
    * ***************************************************************
    */
    int stationIndex = 0;
    String lastName = "", lastUrl = "", lastAddress = "";

    Boolean pendingPlay = false;
    /**
     * Starts PlayerValidateRunnable on the UI thread only with a connection; offline, a centred
     * toast shows and nothing plays.
     */
    private void playIfOnline() {
        // first check internet connectivity
        if (NetworkUtils.isInternetConnected(this)) {
            runOnUiThread(new PlayerValidateRunnable(this));

        } else {
            // alert user for no internet
            Toast toast = Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }



    /**
    * *****************************************************************************
    *
    * Default methods
    *
    * *****************************************************************************
    */

    public void updateNotification() {
        ((NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE)).cancelAll();
        // The cancelAll above removes every notification of the app; the one posted here is built
        // from the static station fields, with client and countryId as the last two arguments.
        // onResume calls this on every resume.
        NotificationHelper.showPlayingNotification(PlayerActivity.instance,
                this.getString(R.string.app_name),
                stationIndex, "notification",
                streamUrl, countryName,
                stationName, address, client, countryId);
    }

    @Override
    public void onError(int errorCode, String errorDesc) {

    }

    /**
     * One Runnable instance, reused by every thread that showLoadingDialog starts.
     */
    Runnable backgroundTask = new ResumePlaybackRunnable(this);

    /**
     * The dialog is created once and reused, hidden if already showing, then shown again. Each
     * call starts a new thread running backgroundTask before the title is set.
     */
    public void showLoadingDialog(String name) {
        if (progressDialog == null) {
            progressDialog = new Dialog(this, android.R.style.Theme_Translucent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.custom_progress_dialog);
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.hide();
            }
        }
        progressDialog.setCancelable(true);
        progressDialog.show();
        Log.d("PHONE STATE", "Showdialong...");
        // Background task
        new Thread(backgroundTask).start();

        radioNameView.setText(name);
    }

    /**
    * ******************************************************************************
    *
    *  Callback Methods
    *
    * ******************************************************************************
    */

    @Override
    public void onResult(String result, int operation, boolean status)
    {
        // Handles the same two operation codes as MainPlayActivity.onResult; any other code is
        // ignored.
        switch (operation) {
            case 100: {
                // A null or empty response offers a Reload dialog and leaves the list unchanged.
                if (TextUtils.isEmpty(result)) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.title_info)
                            .setMessage(R.string.msg_info)
                            .setPositiveButton(R.string.Reload, new ReloadConfirmListener(this))
                            .setNegativeButton(R.string.Cancel, null)
                            .show();

                } else {
                    try {
                        // Expected shape is {"Radio_Json": [{"id", "website_address",
                        // "station_name", "url"}, ...]}. Every entry gets countryName "Nepal", and
                        // a JSONException leaves the list holding only the entries read before it.
                        stations = new ArrayList();
                        JSONObject json = new JSONObject(result);
                        JSONArray radios = json.getJSONArray("Radio_Json");

                        for (int i = 0, length = radios.length(); i < length; i++) {
                            RadioData data = new RadioData();
                            JSONObject obj = radios.getJSONObject(i);

                            data.id = obj.getString("id");
                            data.countryName = "Nepal";
                            data.web = obj.getString("website_address");
                            data.stationName = obj.getString("station_name");
                            data.streamingUrl = obj.getString("url");
                            data.address = "";

                            // There is no break, so the last matching entry's index is kept.
                            if ((currentName != null && currentUrl != null && currentName.equals(data.stationName)
                                    && currentUrl.equals(data.streamingUrl))) {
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
                // A true status plays stationIndex; false shows the validation alert.
                validated = status;

                if (validated) {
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
     * Does nothing for a null list or an index outside 0..size-1. RadioPlayer.streamUrl is set
     * before showLoadingDialog starts the background task.
     */
    private void selectStation(int index) {
        if (stations != null) {
            if (index >= 0 && index < stations.size()) {

                streamUrl = ((RadioData) stations.get(index)).streamingUrl;
                stationName = ((RadioData) stations.get(index)).stationName;
                radioNameView.setText(((RadioData) stations.get(index)).stationName);
                stationPos = ((RadioData) stations.get(index)).id;

                countryName = ((RadioData) stations.get(stationIndex)).countryName;
                client = ((RadioData) stations.get(stationIndex)).web;
                streamUrl = ((RadioData) stations.get(stationIndex)).streamingUrl;
                address = ((RadioData) stations.get(stationIndex)).address;
                stationName = ((RadioData) stations.get(stationIndex)).stationName;
                stationCategory = ((RadioData) stations.get(stationIndex)).category;
                RadioPlayer.streamUrl = streamUrl;

                showLoadingDialog(stationName);
            }
        }
    }
    public void playCurrentStation() {
        // Nepal stations go through the connectivity check and validation first; any other country
        // plays stationIndex from the list already held.
        if (countryName.equalsIgnoreCase("Nepal")) {
            playIfOnline();
        } else {
            selectStation(stationIndex);
        }

    }
    /**
     * The alert cannot be cancelled, so its single ExitConfirmListener button is the only way to
     * close it; unlike MainPlayActivity, it uses this screen as its context.
     */
    public void showStreamUnavailable(String streamName) {

        new AlertDialog.Builder(this)
                .setTitle("Oops...!")
                .setMessage("Stream Is Currently Not Available for " + streamName + ".  Please Try Again Later.")
                .setCancelable(false)
                .setPositiveButton("Back to Radio List", new ExitConfirmListener(this))
                .show();
    }

    /**
    * ******************************************************************************
    *
    *  Activity life cycle
    *
    * ******************************************************************************
    */
    PhoneStateListener phoneStateListener = new PhoneCallListener(this);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player);
        // Set before the library check, so instance points here even when the check fails and the
        // rest of onCreate is skipped.
        PlayerActivity.instance = this;

        // Call-state listening, radioNameView, the list choice and the ad all depend on this check
        // passing.
        if (LibsChecker.checkVitamioLibs(this)) {

            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }

            /**
            * *********************************************************
            * UI initializations
            * *********************************************************
            */
            stationIndex = 0;
            radioNameView = (TextView) findViewById(R.id.radio_name);
            active = true;
            context = this;

            if (getIntent().hasExtra("pos")) {
                // "pos" is read as an int here, while a shortcut resume reads "pos" as a string
                // into stationPos.
                stationIndex = getIntent().getExtras().getInt("pos");
            }

            if (getIntent().hasExtra("country_id")) {
                countryId = getIntent().getExtras().getString("country_id");
            }

            stations = new ArrayList();
            stations.clear();

            // When the extra is missing this is null, and list selection is skipped entirely,
            // leaving the empty list.
            launchFlag = getIntent().getStringExtra("flag");

            if (launchFlag != null) {
                if (launchFlag.equals("radio")) {
                    // Shares RadioListActivity.radioItems. The lookup matches on the static name
                    // and URL left by an earlier station and keeps the first match.
                    stations = RadioListActivity.radioItems;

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
                    if (NetworkUtils.isInternetConnected(this)) {
                        // Shortcut and alarm launches keep the empty list;
                        // PlayerPleaseWaitRunnable takes over only when online.
                        runOnUiThread(new PlayerPleaseWaitRunnable(this));

                    } else {
                        Toast.makeText(PlayerActivity.instance, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
                    }

                } else {
                    // launch from favourites
                    stations = FavouriteListActivity.filteredFavourites;

                    // Same first-match lookup, against the favourites.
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

            AdcashBannerView adBannerView = (AdcashBannerView) findViewById(R.id.adView);
            adBannerView.setAdUnitId("YOUR_AD_UNIT_ID");
            adBannerView.a();
        }
    }




    @Override
    protected void onDestroy() {
        Log.d("PHONE STATE", "onDestroy");
        super.onDestroy();
        // Only the call-state listener is removed here; the static player is left as it is when
        // the screen goes.
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    @SuppressLint( { "SdCardPath", "InlinedApi" })
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back clears fromBackground and sets playingBeforeCall, dismisses the loading dialog
            // and finishes. The four list-style launches then reopen RadioListActivity, "fav"
            // reopens the favourites, and any other flag just finishes.
            fromBackground = false;
            playingBeforeCall = true;

            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            if ((launchFlag.equals("shortcut")) || (launchFlag.equals("notification"))
                    || (launchFlag.equals("radio")) || (launchFlag.equals("alarm"))) {
                // Navigate back to the radio list
                finish();
                startActivity(new Intent(PlayerActivity.instance, RadioListActivity.class));
            } else if (launchFlag.equals("fav")) {
                finish();
                // Player was opened from the favourite list, navigate back to it
                startActivity(new Intent(PlayerActivity.instance, FavouriteListActivity.class));
            } else {
                finish();
            }
        } else if (keyCode == KeyEvent.KEYCODE_HOME){
            // Home key: remember that the app goes to the background
            fromBackground = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.i("DevUser", "on resume " + getClass().getName());
        // Runs before the intent is re-read below, so it plays with the static fields as they
        // stand.
        if (resumeOnStart) {
            this.playCurrentStation();
            resumeOnStart = false;
        }
        if (getIntent() != null) {
            launchFlag = getIntent().getStringExtra("flag");

            if (launchFlag == null)
                launchFlag = "";

            // get the launch flag
            if (launchFlag.equals("shortcut")) {
                fromBackground = false;
                shortcutLaunched = true;
                // Shortcut extras use keys different from MainPlayActivity's: "pos" as a string,
                // "countryName", "radioName", "address" and "client"; only "mStreaming_Url" is
                // shared.
                stationPos = getIntent().getStringExtra("pos");
                countryName = getIntent().getStringExtra("countryName");
                stationName = getIntent().getStringExtra("radioName");
                address = getIntent().getStringExtra("address");
                client = getIntent().getStringExtra("client");
                streamUrl = getIntent().getStringExtra("mStreaming_Url");
                RadioPlayer.streamUrl = streamUrl;

            } else {
                launchFlag.equals("list");
            }
        }

        // Replay rules: after the home key, play if playingBeforeCall or shortcutLaunched is set;
        // otherwise play unless playingBeforeCall is set, and then only if the player exists and
        // is not playing. For example, onStop sets playingBeforeCall, so returning without the
        // home key while the stream still plays does not restart it.
        Log.d("PHONE STATE", "RESUME" + playingBeforeCall);
        // If app started from background
        if (fromBackground) {
            Log.d("PHONE STATE", "RESUME is come from background");
            if (playingBeforeCall) {
                Log.d("PHONE STATE", "RESUME is come from background and was playing before call");
                playingBeforeCall = false;
                playCurrentStation();
            } else {
                if (shortcutLaunched) {
                    playCurrentStation();
                } 
                
            }
        } else {
            if (!playingBeforeCall) {
                Log.d("PHONE STATE", "RESUME is not come from background");
                playingBeforeCall = false;
                playCurrentStation();
            } else {
                // user came back from a phone call and we need to resume the audio
                if (player != null) {

                    Log.d("PHONE STATE", "RESUME was playing before phone call");
                    if (!player.isPlaying()) {
                        playCurrentStation();
                    }
                    playingBeforeCall = false;
                }
            }
        }
        Log.d("PHONE STATE", "RESUME" + playingBeforeCall);
        /**
        * ****************************************************
        * Assign station variables
        * ****************************************************
        */
        RadioPlayer.streamUrl = streamUrl;
        // The title and notification are refreshed on every resume, whether or not playback
        // started.
        radioNameView.setText(stationName);

        updateNotification();

        //Button Events
        ImageView playBtn = (ImageView)findViewById(R.id.btn_play_stop);
        // Listeners are built again on each resume and replace the earlier ones on the same views.
        playBtn.setOnClickListener(new PlayerToggleListener(this, playBtn));
        ImageView prevBtn = (ImageView)findViewById(R.id.btn_prev);
        prevBtn.setOnClickListener(new PlayerPreviousClickListener(this));
        ImageView nextBtn = (ImageView)findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(new PlayerNextClickListener(this));

        backButton = (ImageView)findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackToListClickListener(this));

        optionButton = (ImageView)findViewById(R.id.btn_option);
        optionButton.setOnClickListener(new PlayerOptionsClickListener(this));

        favButton = (ImageView)findViewById(R.id.add_to_fav);
        favButton.setOnClickListener(new AddFavouriteClickListener(this));

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Every stop sets playingBeforeCall for the next onResume to read; the loading dialog is
        // dismissed, while alertDialog is only hidden.
        playingBeforeCall = true;
        //Close dialog
        if (progressDialog != null) progressDialog.dismiss();
        if (alertDialog != null) alertDialog.hide();
    }
}

/*
 * Plays one internet radio station picked from a station list, and hosts the player screen's
 * extras: a sleep timer, microphone recording, home-screen shortcuts, a notification and a volume
 * bar. Launch state comes from intent extras and static fields (station name, URL, country, launch
 * flag). onCreate uses it to choose the station list and currentIndex, and onResume uses it to
 * decide whether playback should start. Playback runs startPlayback, then playStation (for one
 * country, after an internet check), then showProgress. A single static RadioPlayer does the
 * streaming and outlives the activity. The flags playingBeforeCall, inBackground and fromShortcut
 * are static, so they carry across instances and lifecycle callbacks.
 */
package com.obmetra.fmradio.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.adcash.mobileads.AdcashBannerView;
import com.obmetra.fmradio.R;
import com.obmetra.fmradio.app.BaseActivity;
import com.obmetra.fmradio.app.FavoriteDao;
import com.obmetra.fmradio.callback.ResultCallback;
import com.obmetra.fmradio.models.RadioData;
import com.obmetra.fmradio.utils.NetworkUtils;

import io.vov.vitamio.LibsChecker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SdCardPath")
public class PlayerActivity1 extends BaseActivity implements ResultCallback {
	/**
	 * Created lazily in startPlayer and kept for the whole process, so a new PlayerActivity1
	 * reuses the stream already set up rather than opening a second one.
	 */
	public static RadioPlayer radioPlayer;
	/**
	 * Set in onCreate to the most recent instance; getInstance, showNotification, the toasts and
	 * the back-key navigation all go through it.
	 */
	public static PlayerActivity1 instance;
	/**
	 * Checked and cleared in onResume: when true, playback of the current station restarts once on
	 * the next resume.
	 */
	public static boolean reloadPending = false;
	  public static boolean fromShortcut = false;
	  int timerRequestCode = 1;
	  public static String streamingUrl;
	  public static boolean paused;
	  public static String launchFlag;
	  public static String stationId;
	  public static String radioName;
	  public static String countryName = "";
	  public static String countryId = "";
	  public static String stationTag;
	  public static String address;
	  public static String client;
	  /**
	   * Static, so a countdown started by one instance can still be cancelled from a later one
	   * through startSleepTimer or cancelSleepTimer.
	   */
	  private static SleepCountdownTask sleepTask;
	  boolean validated = false;
	  boolean ready = true;
	  public AlertDialog errorDialog = null;
	  /**
	   * Set true in onStop and on the back key, and cleared in startPlayer and onResume; onResume
	   * reads it to tell a return from a stop apart from a fresh start.
	   */
	  public static boolean playingBeforeCall= false;
	  boolean errorShown = false;
	  public int timerSeconds = 0;
	  public FavoriteDao appHelper;
	  /**
	   * Set true on the home key and false on back or a shortcut launch; onResume only restarts
	   * playback from the background case when playingBeforeCall or fromShortcut is also set.
	   */
	  public  static boolean inBackground= false;
	  private ImageView backButton;
	  private ImageView optionButton;
	  private ImageView shareButton;
	  private ImageView sleepTimerButton;
	  ImageView  startRecordButton,stopRecordButton;
	  private ImageView alarmButton,shortcutButton, favButton;
	  /**
	   * Raw list of RadioData. It is filled either by reference from another screen's static list
	   * or by parsing the server response in onResult.
	   */
	  public ArrayList radioList = null;
	  String spareText = "",spareText2="", spareText3="";
	  TextView radioNameView;
	  /**
	   * Index into radioList of the station to play; onCreate, onResult and playStation's callers
	   * all work from it.
	   */
	  int currentIndex=0;
	  MediaRecorder recorder;
	  Handler handler;
	  int sleepSeconds;
	  LinearLayout  soundLayout;
	  OptionsDialog optionsDialog;
	  Dialog progressDialog;
	  Boolean recording= false;
	  public AlertDialog activeDialog;
	  private ImageView soundButton;
	  private SeekBar volumeSeekBar;
	  Date recordDate;
	  String recordingDir;
	  private TelephonyManager telephonyManager;
	  /**
	   * Created once per instance with this activity; onCreate registers it for call-state changes
	   * and onDestroy unregisters it.
	   */
	  PhoneStateListener phoneListener = new PhoneCallStateListener(this);

	  private Context appContext;
	 TextView volumeText;

	  public static PlayerActivity1 getInstance()
	  {
	    return instance;
	  }
		  
		
			  /**
			   * Maps the default display's rotation to a label: ROTATION_0 gives "p", ROTATION_90
			   * gives "l", ROTATION_180 gives "reverse portrait", and every other value, such as
			   * ROTATION_270, falls to "reverse landscape".
			   */
			  public  static String getOrientationName(Context context)
			  {
			    String orientation = "p";
			    
			    Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			    switch (display.getOrientation()) {
			    case Surface.ROTATION_0: 
			      orientation = "p";
			      break;
			    case Surface.ROTATION_90: 
			      orientation = "l";
			      
			      break;
			    case Surface.ROTATION_180: 
			      orientation = "reverse portrait";
			      break;
			    default: 
			      orientation = "reverse landscape";
			    }
			    
			    return orientation;
			  }
			 
// -----------------------------------------------------------------------------------------------
//  Recording Folder 
// ----------------------------------------------------------------------------------------------- 
			  final void createDirectory(File path) {
				    try {
				      path.mkdirs();
				    } catch (Exception e) {
				      Log.e("Record_Tag", "######" + e.getMessage().toString());
				    }
				  }
			 
				  private void playStation(int position)
				  {
				    // An out-of-range or missing list makes the call a no-op, so nothing is shown
				    // and nothing plays.
				    if ((radioList == null) || (position < 0) || (position >= radioList.size()))
				    {
				      return;
				    }
				    
				    streamingUrl = ((RadioData)radioList.get(position)).streamingUrl;
				    radioName = ((RadioData)radioList.get(position)).stationName;
					radioNameView.setText(((RadioData)radioList.get(position)).stationName);
					 stationId = ((RadioData)radioList.get(position)).id;
					 countryName = ((RadioData)radioList.get(currentIndex)).countryName;
				    client = ((RadioData)radioList.get(currentIndex)).web;

				    streamingUrl = ((RadioData)radioList.get(currentIndex)).streamingUrl;
				    address = ((RadioData)radioList.get(currentIndex)).address;
				    radioName = ((RadioData)radioList.get(currentIndex)).stationName;
				    stationTag = ((RadioData)radioList.get(currentIndex)).stationTag;
				    // The player reads its URL from this static field, so it has to be set before
				    // showProgress starts the work that plays it.
				    RadioPlayer.streamUrl = streamingUrl; 
				    
				    showProgress(radioName);
				    
				  }
			 
// -----------------------------------------------------------------------------------------------
//  Shortcut Create 
// ----------------------------------------------------------------------------------------------- 
				  
				 final void createShortcut(int idx, String flag, String countryname, String stationname, String address, String client)
				  {
				    System.out.println("value 2 " + idx);
				    System.out.println("value 2 " + flag);
				    // The extras here use the same keys that onResume reads back for a "shortcut"
				    // launch, so their names must stay in step.
				    Intent shortcutIntent = new Intent(getApplicationContext(), PlayerActivity1.class);
				    shortcutIntent.putExtra("pos", idx);
				    shortcutIntent.putExtra("countryName", countryname);
				    shortcutIntent.putExtra("radioName", stationname);
				    shortcutIntent.putExtra("flag", flag);
				    shortcutIntent.putExtra("mStreaming_Url", streamingUrl);
				    shortcutIntent.putExtra("country_id", countryId);
				    shortcutIntent.setAction(Intent.ACTION_MAIN);
				    // The shortcut starts this activity in a fresh task.
				    shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				    shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    Intent addIntent = new Intent();
				    savePreferences(idx, flag, countryname, stationname, address, client);
				    addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
				    // Asks the launcher not to add a second icon when one with the same name and
				    // intent already exists.
				    addIntent.putExtra("duplicate", false);
				    addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, stationname);
				    addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, 
				      Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.app_icon));
				    // Older launchers install a home-screen icon when they receive this broadcast;
				    // nothing comes back to this activity.
				    addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
				    getApplicationContext().sendBroadcast(addIntent);
				  }
				  
				 final long getAvailableMegabytes()
				  {
				    StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
				    // The cast to long comes before the multiply so the product cannot overflow
				    // int. For example, 4096-byte blocks × 3,000,000 free blocks = 12,288,000,000
				    // bytes, which divided by 1048576 gives 11718 MB.
				    long bytesAvailable = (long) stat.getBlockSize() * stat.getAvailableBlocks();
				    return bytesAvailable / 1048576L;
				  }
				  
				 /**
				  * Does nothing when no recorder is active. After it runs, only the start button
				  * is enabled again, which mirrors what startRecording sets.
				  */
				 final void stopRecording()
				  {
				    if (recorder != null)
				    {
				      recorder.stop();
				      recorder.release();
				      recorder = null;
				      Toast.makeText(getApplicationContext(),"Recorded File saved in World FM Radio Recording Folder", Toast.LENGTH_LONG).show();
				      stopRecordButton.setEnabled(false);
				      startRecordButton.setEnabled(true);
				    }
				  }
			 
// -----------------------------------------------------------------------------------------------
//  Start Recording 
// ----------------------------------------------------------------------------------------------- 
				  
				  @SuppressLint({"SdCardPath", "InlinedApi"})
				  @TargetApi(10)
				 final void startRecording() throws IOException
				  {
				    // A recorder left from an earlier call is released first so its microphone and
				    // file handle are let go before a new one opens.
				    if (recorder != null)
				    {
				      recorder.release();
				    }
				    recorder = new MediaRecorder();
				    // MediaRecorder needs this order: audio source, then output format, then
				    // encoder, then output file, then prepare, then start. Calling a setter out of
				    // that order throws IllegalStateException.
				    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				    

				    String mydate;
				    recordDate = new Date();
				    String mn = String.valueOf(recordDate.getMonth());
				    String dy = String.valueOf(recordDate.getDay());
				    String hr = String.valueOf(recordDate.getHours());
				    String min = String.valueOf(recordDate.getMinutes());
				    String sec = String.valueOf(recordDate.getSeconds());
				    // The name joins the station name with month, day, hour, minute and second,
				    // with no padding or separators; for station "Jazz" at 9:05:07 the time part
				    // ends in "957". Different times can therefore give the same name.
				    mydate = radioNameView.getText().toString()+mn + dy + hr + min + sec;
				    recorder.setOutputFile(recordingDir + "/" + mydate + "record.3gpp");

				    // prepare can throw IOException, for example when the folder is missing. The
				    // exception goes to the caller before start runs, so the buttons stay as they
				    // were.
				    recorder.prepare();
				    Toast.makeText(getApplicationContext(), "Recording...", Toast.LENGTH_LONG).show();
				    recorder.start();
				    // Only one of the two record buttons is enabled at a time; stopRecording flips
				    // them back.
				    startRecordButton.setEnabled(false);
				    stopRecordButton.setEnabled(true);
				  }
			 
// ----------------------------------------------------------------------------------------------- 
// Start Player
// ----------------------------------------------------------------------------------------------- 

				final void startPlayer()
				  {
				 
					    Log.d("PHONE STATE", "RESUME start player");
					    // radioPlayer is static and survives this activity, so it holds the
					    // application context and later instances reuse it; the listener is set anew
					    // so stream errors reach this one.
					    if (radioPlayer == null)
					    {
					      radioPlayer = new RadioPlayer(getApplicationContext());
					    }
					    radioPlayer.setPlayerListener(new StreamErrorHandler(this));
					    // RadioService's stream, which plays on after back from MainPlayActivity,
					    // stops first so this one sounds alone.
					    if (MainPlayActivity.radioService != null)
					    {
					      MainPlayActivity.radioService.stopPlayback();
					    }
					    // The flags reset here so a later onResume does not restart a stream that
					    // is already playing.
					    playingBeforeCall= false;
					    fromShortcut = false;
					    radioPlayer.play();
					    errorShown = false;
					    
					    // Dismissing the loading dialog goes through the UI thread because
					    // startPlayer may be called from a worker thread.
					    runOnUiThread(new DismissProgressRunnable(this));
					  }
				
				private void checkInternetAndPlay()
				  {
				    // With no connection, only a centred toast appears and nothing is queued, so
				    // the user has to come back to this screen to try again.
				    if (NetworkUtils.isInternetConnected(this))
				    {
				      runOnUiThread(new ValidateStationRunnable(this));
				    }
				    else
				    {
				      Toast toast = Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_LONG);
				      toast.setGravity(Gravity.CENTER, 0, 0);
				      toast.show();
				    }
				  }
				
// ----------------------------------------------------------------------------------------------- 
// sleep timer
// ----------------------------------------------------------------------------------------------- 
				
				  public void startSleepTimer(int seconds)
				  {
				    // timerSeconds holds the requested seconds for the countdown task to read.
				    timerSeconds = seconds;
				    
				    // Only one countdown runs at a time: any earlier task is cancelled. A fresh
				    // task is always created because an AsyncTask can be executed only once. It
				    // runs on the thread pool, so the app's fetches do not wait for it.
				    if (sleepTask == null)
				    {
				      
				      sleepTask = new SleepCountdownTask(this);
				      
				    }
				    else
				    {
				      sleepTask.cancel(true);
				      sleepTask = new SleepCountdownTask(this);
				    }
				    sleepTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
				  }

				 @Override
				  public void onError(int apiCode, String errorMsg) {
				 
				  }  
				  
				  /**
				   * Also called from createShortcut, so the last station turned into a shortcut is
				   * what these preferences remember.
				   */
				  public void savePreferences(int idx, String flag,  String countryname, String stationname, String address, String client)
				  {
				    // These preferences belong to this activity only.
				    SharedPreferences prefs = getPreferences(MODE_PRIVATE);
				    SharedPreferences.Editor prefsEditor = prefs.edit();
				    prefsEditor.putInt("pos", idx);
				    prefsEditor.putString("countryName", countryname);
				    prefsEditor.putString("radioName", stationname);
				    // the stored address and client come from the current station, not from the parameters
				    prefsEditor.putString("address", PlayerActivity1.address);
				    prefsEditor.putString("client", PlayerActivity1.client);
				    prefsEditor.putString("flag", flag);
				    prefsEditor.putString("mStreaming_Url", streamingUrl);
				    // commit writes synchronously on the calling thread and returns only when the
				    // write is done.
				    prefsEditor.commit();
				  }

				  /**
				   * A single dialog is built once and reused. If it is already showing it is
				   * hidden and shown again, so repeated station changes never stack dialogs.
				   */
				  public void showProgress(String name)
				  {
				    if (progressDialog == null)
				    {
				      progressDialog = new Dialog(this, android.R.style.Theme_Translucent);
				      // Must be requested before setContentView.
				      progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      progressDialog.setContentView(R.layout.custom_progress_dialog);
				    }
				    else if (progressDialog.isShowing())
				    {
				      progressDialog.hide();
				    }
				    // Cancelable, so the back key can close the loading dialog while the stream is
				    // still connecting.
				    progressDialog.setCancelable(true);
				    progressDialog.show();
				    Log.d("PHONE STATE", "Showdialong...");
				    
				    // progressRunnable runs on a new background thread each time, so back-to-back
				    // station changes can leave several of these threads running at once.
				    new Thread(progressRunnable).start();
				    radioNameView.setText(name);
				  }
				  
// ----------------------------------------------------------------------------------------------- 
//   Result call back
// ----------------------------------------------------------------------------------------------- 

				
				  @Override
				  public void onResult(final String result, int requestCode, boolean flag)
				  {
				    // Request code 100 carries the station list as JSON; request code 101 carries
				    // a station-validation result in flag.
				    switch (requestCode)
				    {
				    case 100: 
				      // An empty or null response offers a Reload button, and the list and
				      // playback are left untouched.
				      if (TextUtils.isEmpty(result))
				      {
				        new AlertDialog.Builder(this)
				        .setTitle(R.string.title_info)
				        .setMessage(R.string.msg_info)
				        .setPositiveButton(R.string.Reload, new RetryLoadClickListener(this)).setNegativeButton(R.string.Cancel, null).show();
				      }
				      else
				      {
				        try
				        {
				          // The list is replaced before parsing. If a JSONException is thrown
				          // partway, it keeps the stations read so far and playback does not
				          // start.
				          radioList = new ArrayList();
				          JSONObject models = new JSONObject(result);
				          JSONObject response = models.getJSONObject("yello_numbers");
				          JSONArray model = response.getJSONArray("numbers");
				          for (int i = 0; i < model.length(); i++)
				          {
				            RadioData radioData = new RadioData();
				            JSONObject jsonChildNode = model.getJSONObject(i);
				            radioData.id = jsonChildNode.getString("id");
				            radioData.countryName = jsonChildNode.getString("Country");
				            radioData.web = jsonChildNode.getString("Web");
				            radioData.stationName = jsonChildNode.getString("station_name");
				            radioData.streamingUrl = jsonChildNode.getString("Streaming_url");
				            radioData.address = "";
				            // When several entries share the current station's name, the last one
				            // wins, because the loop keeps overwriting currentIndex.
				            if ((radioName != null) && (radioName.equals(radioData.stationName))) {
				              currentIndex = i;
				            }
				            radioList.add(radioData);
				          }
				 
				          startPlayback();
				        }
				 
				        catch (JSONException e)
				        {
				          e.printStackTrace();
				        }
				      }
				      break;
				    case 101: 
				      // Only a positive validation plays the station; a negative one shows a
				      // dialog and leaves playback stopped.
				      validated = flag;
				      if (validated)
				      {
				        
				        playStation(currentIndex);
				      }
				      else
				      {
				        new AlertDialog.Builder(this)
				        .setTitle(R.string.title_validate)
				        .setMessage(R.string.msg_validate)
				        .setPositiveButton(R.string.OK, null).show();
				      }
				    }
				  }
				  
				  public void showMessageDialog(String title, String message)
				  {
				    // Not cancelable, so the dialog closes only through its OK button.
				    new AlertDialog.Builder(this)
				    .setIcon(R.drawable.ic_launcher)
				    .setIcon(R.drawable.ic_launcher)
				    .setTitle(title)
				    .setMessage(message)
				    .setCancelable(false)
				    .setPositiveButton("OK", new EmptyDialogClickListener(this)).show();
				  }
				  /**
				   * Not cancelable; the only way out is the button that leads back to the station
				   * list.
				   */
				  public void showUnavailableDialog(String country)
				  {
				    new AlertDialog.Builder(this)
				    .setTitle("Oops...!")
				    .setMessage("Stream Is Currently Not Available for " + country + ".  Please Try Again Later.")
				    .setCancelable(false)
				    .setPositiveButton("Back to Radio List", new ExitConfirmClickListener(this)).show();
				  }
				  
				
				  public boolean isSdCardMounted()
				  {
				    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
				  }
				  
				  /**
				   * The cancelled task is swapped for a fresh, unstarted one, so startSleepTimer
				   * later finds a non-null task, cancels it harmlessly and replaces it again.
				   */
				  public void cancelSleepTimer()
				  {
				    if (sleepTask != null)
				    {
				      sleepTask.cancel(true);
				      sleepTask = new SleepCountdownTask(this);
				    }
				  }
				  
				  public void showNotification()
				  {
				    NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
				    // Every notification this app has posted is cleared first, so only one playing
				    // notification exists at a time.
				    manager.cancelAll();
				    NotificationHelper.showPlayingNotification(instance, getString(R.string.app_name), currentIndex, "notification", streamingUrl, countryName, radioName, address, client, countryId);
				  }  

				  public void startPlayback()
				  {
				    // Stations from this one country go through an internet check and validation
				    // first; all others play at once.
				    if (countryName.equalsIgnoreCase("Nepal"))
				    {
				      checkInternetAndPlay();
				    }
				    else
				    {
				      playStation(currentIndex);
				    }
				  }
				  
				 @Override
				  protected void onActivityResult(int requestCode, int resultCode, Intent data)
				  {
				    // A local copy of the field's name. It stays 0 for "none" or any unknown
				    // label, which skips the timer; for example "15 Minutes" gives 15*60 = 900
				    // seconds.
				    int sleepSeconds = 0;
				    if ((requestCode == timerRequestCode) && (resultCode == RESULT_OK))
				    {
				      // The picker screen returns its choice as a display label, and the branches
				      // below match it without regard to case.
				      String timeDuration = data.getStringExtra("VALUE");
				      
				      if(timeDuration.equalsIgnoreCase("none")){
				    	  Toast.makeText(PlayerActivity1.getInstance(), "none" , Toast.LENGTH_SHORT).show();
				      } else if (timeDuration.equalsIgnoreCase("1 Minute"))
				      {
				        sleepSeconds = 60;
				        Toast.makeText(PlayerActivity1.getInstance(), "App Close in 1 Mins", Toast.LENGTH_SHORT).show();
				      }
				      else if (timeDuration.equalsIgnoreCase("5 Minutes"))
				      {
				        sleepSeconds = 5*60;
				        Toast.makeText(PlayerActivity1.getInstance(), "App Close in 5 Mins", Toast.LENGTH_SHORT).show();
				      }
				      else if (timeDuration.equalsIgnoreCase("15 Minutes"))
				      {
				        sleepSeconds = 15*60;
				        Toast.makeText(PlayerActivity1.getInstance(), "App Close in 15 Mins", Toast.LENGTH_SHORT).show();
				      }
				      else if (timeDuration.equalsIgnoreCase("30 Minutes"))
				      {
				        sleepSeconds = 30*60;
				        Toast.makeText(PlayerActivity1.getInstance(), "App Close in 30 Mins", Toast.LENGTH_SHORT).show();
				      }
				      else if (timeDuration.equalsIgnoreCase("1 Hour"))
				      {
				        sleepSeconds = 60*60;
				        Toast.makeText(PlayerActivity1.getInstance(), "App Close in 1 Hour", Toast.LENGTH_SHORT).show();
				      }
				      else if (timeDuration.equalsIgnoreCase("2 Hours"))
				      {
				        sleepSeconds = 2*60*60;
				        Toast.makeText(PlayerActivity1.getInstance(), "App Close in 2 Hours", Toast.LENGTH_SHORT).show();
				      }
				      else if (timeDuration.equalsIgnoreCase("5 Hours"))
				      {
				        sleepSeconds = 5*60*60;
				        Toast.makeText(PlayerActivity1.getInstance(), "App Close in 5 Hours", Toast.LENGTH_SHORT).show();
				      }
				      
				      if (sleepSeconds > 0)
				      {
				        startSleepTimer(sleepSeconds);
				        // The field keeps the chosen seconds for the tick runnable that reads
				        // them.
				        this.sleepSeconds = sleepSeconds;
				        // The Handler is created on the main thread here, so the posted tick runs
				        // on the UI thread.
				        handler = new Handler();
				        handler.post(new CountdownTickRunnable(this ));
				      }
				    }
				    super.onActivityResult(requestCode, resultCode, data);
				  }

				@Override
				  public void onConfigurationChanged(Configuration newConfig)
				  {
				    super.onConfigurationChanged(newConfig);
				  }
				  
				 @Override
				  public void onCreate(Bundle savedInstanceState)
				  {
				    super.onCreate(savedInstanceState);
				    setContentView(R.layout.activity_new_player);
				    // instance is set before the library check, so getInstance works even if
				    // onCreate returns early below.
				    instance = this;
				    
				    // If the native media libraries are not ready, onCreate stops here, and the
				    // views, the list and the call listener set up below stay unset for this
				    // instance.
				    if (!LibsChecker.checkVitamioLibs(this)) {
				      return;
				    }
				    
				    // The telephony service can be absent on devices without telephony, hence
				    // the null check.
				    telephonyManager = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE));
				 
				    if (telephonyManager != null)
				    {
				      telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
				    }
				    
				    currentIndex = 0;
				    radioNameView = ((TextView)findViewById(R.id.radio_name));
				    
				    recordingDir = Environment.getExternalStorageDirectory() + "/World FM Radio Recordings/";
				    

				    ready = true;
				    appContext = this;
				    // An int "pos" extra sets the starting index, but a name-and-URL match found
				    // below takes over from it.
				    if (getIntent().hasExtra("pos"))
				    {
				    	currentIndex =getIntent().getExtras().getInt("pos");
				    }
				    if (getIntent().hasExtra("country_id"))
				    {
				      countryId = getIntent().getExtras().getString("country_id");
				    }
				    radioList = new ArrayList();
				    radioList.clear();
				    launchFlag = getIntent().getStringExtra("flag");
				    if (launchFlag != null)
				    {
				      // A "radio" launch shares the station list screen's list by reference. It
				      // then looks for the entry whose name and URL both match the static values
				      // from the last play; for example a match at position 3 sets currentIndex to
				      // 3.
				      if (launchFlag.equals("radio"))
				      {
				        radioList = RadioListActivity.radioItems;
				        if ((radioName != null) && (streamingUrl != null) && (radioList != null) && (radioList.size() > 0))
				        {
				          for (int i = 0; i < radioList.size(); i++)
				          {
				 
				            if ((radioName.equals(((RadioData)radioList.get(i)).stationName)) && (streamingUrl.equals(((RadioData)radioList.get(i)).streamingUrl)))
				            {
				              currentIndex = i;
				              break;
				            }
				          }
				        }
				      }
				      else if ((launchFlag.equals("shortcut")) || (launchFlag.equals("alarm")))
				      {
				        // Shortcut and alarm launches have no list in memory, so the list is
				        // fetched again when the device is online. With no connection, radioList
				        // stays empty.
				        if (NetworkUtils.isInternetConnected(this))
				        {
				          runOnUiThread(new LoadRadioDataWaitRunnable(this));
				        }
				        else
				        {
				          Toast.makeText(instance, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
				        }
				      }
				      else
				      {
				        // Any other non-null flag, such as "fav", takes the favourites screen's
				        // filtered list and uses the same name-and-URL match.
				        radioList = FavouriteListActivity.filteredFavourites;
				        if ((radioName != null) && (streamingUrl != null) && (radioList != null) && (radioList.size() > 0))
				        {
				          for (int i = 0; i < radioList.size(); i++)
				          {
				            if ((radioName.equals(((RadioData)radioList.get(i)).stationName)) && (streamingUrl.equals(((RadioData)radioList.get(i)).streamingUrl)))
				            {
				              currentIndex = i;
				              break;
				            }
				          }
				        }
				  }
				      }
				    soundButton = ((ImageView)findViewById(R.id.sound));
				    soundLayout = ((LinearLayout)findViewById(R.id.sound_layout));
				    
				    
				    AdcashBannerView b = (AdcashBannerView) findViewById(R.id.adView);
			      	// The banner's unit id has to be set before the following call on the view.
			      	b.setAdUnitId("YOUR_AD_UNIT_ID");  
		            b.a();
				  }

				  @Override
				  protected void onDestroy()
				  {
				    Log.d("PHONE STATE", "onDestroy");
				    super.onDestroy();
				    if (telephonyManager != null) {
				      // Unregistering drops the telephony service's reference to the listener, and
				      // with it this activity.
				      telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
				    }
				    // A recording still running is finished and its microphone let go.
				    stopRecording();
				  }

// -----------------------------------------------------------------------------------------------
//   Key Down
// ----------------------------------------------------------------------------------------------- 

				  @Override
				  @SuppressLint({"SdCardPath", "InlinedApi"})
				  @TargetApi(10)
				  public boolean onKeyDown(int keyCode, KeyEvent event)
				  {
				    // Back dismisses a showing loading dialog, then finishes and opens the screen
				    // that matches how the player was launched. The flag it reads is never null
				    // here, because onResume replaces a null flag with "".
				    if (keyCode == KeyEvent.KEYCODE_BACK)
				    {
				      inBackground = false;
				      // Marking playback as already running stops onResume from starting the
				      // stream a second time if this screen comes back.
				      playingBeforeCall = true;
				      if ((progressDialog != null) && (progressDialog.isShowing())) {
				        progressDialog.dismiss();
				      }
				      if ((launchFlag.equals("shortcut")) || (launchFlag.equals("notification")) || (launchFlag.equals("radio"))|| (launchFlag.equals("alarm")))
				      {
				        
				        finish();
				        // The list screen gets the country id so it reopens on the same country's
				        // stations.
				        Intent myIntent = new Intent(instance, RadioListActivity.class);
				          myIntent.putExtra("id", countryId);
				        	 startActivity(myIntent);
				        
				      }
				      else if (launchFlag.equals("fav"))
				      {
				        finish();
				        startActivity(new Intent(instance, FavouriteListActivity.class));
				      }
				      else
				      {
				        finish();
				      }
				    }
				    else if (keyCode == KeyEvent.KEYCODE_HOME)
				    {
				      inBackground = true;
				    }
				    // Back is still passed on to the default handling after the custom navigation.
				    return super.onKeyDown(keyCode, event);
				  }
				  
				  @Override
				  protected void onPause()
				  {
				     super.onPause();
				  }
					 
					  @Override
					  protected void onResume()
					  {
					    super.onResume();
					    Log.i("PlayerDebug", "on resume " + getClass().getName());
					    // A pending reload from elsewhere is handled first, before the intent and
					    // state checks below.
					    if (reloadPending)
					    {
					      startPlayback();
					      reloadPending = false;
					    }
					    if (getIntent() != null)
					    {
					      launchFlag = getIntent().getStringExtra("flag");
					      if (launchFlag == null) {
					        launchFlag = "";
					      }
					      // A shortcut launch restores the station from the intent extras and sets
					      // fromShortcut, so the branch below starts playback even from the
					      // background.
					      if (launchFlag.equals("shortcut"))
					      {
					        inBackground = false;
					        fromShortcut = true;
					        stationId = getIntent().getStringExtra("pos");
					        countryName = getIntent().getStringExtra("countryName");
					        radioName = getIntent().getStringExtra("radioName");
					        address = getIntent().getStringExtra("address");
					        client = getIntent().getStringExtra("client");
					        streamingUrl = getIntent().getStringExtra("mStreaming_Url");
					        RadioPlayer.streamUrl = streamingUrl;

					      }
					      else if (launchFlag.equals("list")) {}
					    }
					    Log.d("PHONE STATE", "RESUME" + playingBeforeCall);
					    // Playback starts in these cases: from the background when
					    // playingBeforeCall or fromShortcut is set; in the foreground when
					    // playingBeforeCall is false (a fresh start); or when the player exists
					    // but has stopped. After onStop has set playingBeforeCall, a normal return
					    // only restarts a stream that is no longer playing.
					    if (inBackground)
					    {
					      Log.d("PHONE STATE", "RESUME is come from background");
					      if (playingBeforeCall)
					      {
					        Log.d("PHONE STATE", "RESUME is come from background and was playing before call");
					        PlayerActivity1.playingBeforeCall = false;
					        startPlayback();
					      }
					      else if (fromShortcut)
					      {
					        startPlayback();
					      }
					    }
					    else if (!playingBeforeCall)
					    {
					      Log.d("PHONE STATE", "RESUME is not come from background");
					      playingBeforeCall = false;
					      startPlayback();
					    }
					    else if (radioPlayer != null)
					    {
					      Log.d("PHONE STATE", "RESUME was playing before phone call");
					      if (!radioPlayer.isPlaying()) {
					        startPlayback();
					      }
					      playingBeforeCall = false;
					    }
					    Log.d("PHONE STATE", "RESUME" + playingBeforeCall);
					    RadioPlayer.streamUrl = streamingUrl;
					    radioNameView.setText(radioName);
					    showNotification();
					   final ImageView playPauseImage = (ImageView)findViewById(R.id.btn_play_stop);
					    // Click listeners are attached again on every resume, each one replacing
					    // the previous listener on its view.
					    playPauseImage.setOnClickListener(new PlayPauseImageClickListener(this, playPauseImage));
					    
					    ((ImageView)findViewById(R.id.btn_prev)).setOnClickListener(new PreviousTrackClickListener(this));
					    
					    ((ImageView)findViewById(R.id.btn_next)).setOnClickListener(new NextTrackClickListener(this));
					 
					   soundButton.setOnClickListener(new ToggleVisibilityClickListener(this));
					    this.backButton = ((ImageView)findViewById(R.id.btn_back));
					   
					    this.backButton.setOnClickListener(new BackToRadioListClickListener(this));
					 
					    this.optionButton = ((ImageView)findViewById(R.id.btn_option));
					   this.optionButton.setOnClickListener(new OptionsButtonClickListener(this));
					    this.favButton = ((ImageView)findViewById(R.id.add_to_fav));
					    this.favButton.setOnClickListener(new AddFavouriteListener(this));
					    
					    this.alarmButton = ((ImageView)findViewById(R.id.alarmLayout));
					    alarmButton.setOnClickListener(new OpenAlarmClickListener(this));
					    
					    
					   this.shareButton = ((ImageView)findViewById(R.id.btn_share));
					    this.shareButton.setOnClickListener(new ShareClickListener(this));
					 
					   
					    this.sleepTimerButton = ((ImageView)findViewById(R.id.sleep_timer));
					   this.sleepTimerButton.setOnClickListener(new SleepTimerClickListener(this));   
					  
					     this.shortcutButton = ((ImageView)findViewById(R.id.btnShortcut));
					     shortcutButton.setOnClickListener(new CreateShortcutClickListener(this));
					    

					  this.stopRecordButton = ((ImageView)findViewById(R.id.stopRecordingId));
					   this.stopRecordButton.setOnClickListener(new StopRecordClickListener(this));
					 
					  this.startRecordButton = ((ImageView)findViewById(R.id.startRecordingId));
					   this.startRecordButton.setOnClickListener(new RecordStorageCheckClickListener(this));
					 
					   volumeText = ((TextView)findViewById(R.id.volume));
					    volumeSeekBar = ((SeekBar)findViewById(R.id.seekbar_volume));
					    final AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
					   // The bar's range is fixed at 0 to 15; the listener below turns the bar
					   // position into a stream volume.
					   volumeSeekBar.setMax(15);
					    this.volumeSeekBar.incrementProgressBy(1);

					    // rough percentage shown next to the volume bar
					    int percent = 7 * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					
					    // The bar max of 15 is the music stream's usual range.
					    volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
					    // The percentage is volume times 7 and is capped at 100; for example
					    // volume 10 shows "70", and volume 15 gives 105, which shows as "100".
					    if(percent>100){
					    	volumeText.setText("100");
					    }else {
					    	volumeText.setText(percent+"");
					    }
					
					    volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
					    
					    
					  }  
					  
					    @Override
					  protected void onStop()
					  {
					    super.onStop();
					    // Recording that playback was running lets onResume restart the stream
					    // only if the player has stopped meanwhile.
					    playingBeforeCall= true;
					    // The dialogs are closed while the activity is stopped so their windows
					    // are not left showing over a stopped screen.
					    if (progressDialog != null) {
					      progressDialog.dismiss();
					    }
					    if (activeDialog != null) {
					      activeDialog.hide();
					    }
					  } 
					  
					    /**
					     * Started on a new thread by every showProgress call.
					     */
					    Runnable progressRunnable = new RefreshRunnable(this);
					  
					    
					   
					    private TimePickerDialog.OnTimeSetListener timeSetListener = new EmptyTimeSetListener(this);
}

package com.obmetra.fmradio.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.vov.vitamio.MediaPlayer;

/**
 * Wraps one Vitamio MediaPlayer for the static streamUrl. Each play() releases the old player and
 * builds a new one.
 */
public class RadioPlayer {
	private MediaPlayer mediaPlayer = null;
	private boolean playing = false;
	PlayerListener listener = null;
	private Context context;
	public static String streamUrl;


	public RadioPlayer(Context myContext) {
		context = myContext;
	}

	/**
	 * prepare() runs synchronously on the calling thread. A source that cannot be set or prepared
	 * is released and told to the listener on the main thread, as a stream error is.
	 */
	private void prepareMediaPlayer() {
		mediaPlayer = new MediaPlayer(context);
		try {
			Log.i(getClass().getName(), "Adding an Info Listener");
			//Add the listener so we can be notified of stream errors
			mediaPlayer.setOnErrorListener(new RadioErrorListener(this));

			// Set the data source
			try {
				mediaPlayer.setDataSource(streamUrl);
				mediaPlayer.prepare();
			} catch (Exception e) {
				e.printStackTrace();
				mediaPlayer.release();
				mediaPlayer = null;
				new Handler(Looper.getMainLooper()).post(new RadioErrorListener(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Sets the listener to listen when we have a stream problem
	 */
	public void setPlayerListener(PlayerListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("Can not pass a null PlayerListener");
		}
		this.listener = listener;
	}


	/**
	 * Is the stream playing
	 */
	public boolean isPlaying() {
		// Reflects the last play() or stop() call. An error resets it through stop().
		return playing;
	}

	/**
	 * Play the stream
	 */
	public void play() {
		try {
			// Stop the player if it's running
			stop();
			// Setup a new player
			prepareMediaPlayer();
			// A source that failed is released and reported: nothing starts.
			if (mediaPlayer == null) {
				return;
			}
			// Start playing
			mediaPlayer.start();
			// Set the state
			playing = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pause Playing
	 */
	public void pause() {
		playing = false;
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
	}

	/**
	 * Stop Playing
	 */
	public void stop() {
		// With no player, stop() only clears the flag, so repeated calls do nothing more.
		playing = false;
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}

/*
 * Owns a single MediaPlayer for streaming. play with a URL builds a fresh player and prepares it
 * asynchronously; when it is prepared, the service starts it and then forwards to the caller's
 * listener. The no-argument play, pause and stop act on that current player. release frees the
 * player and nulls the field, so every control does nothing until the next play with a URL.
 */
package com.obmetra.fmradio.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.IOException;

/**
 * Streams one station at a time with android.media.MediaPlayer for the bound player screen.
 */
public class RadioService extends Service implements MediaPlayer.OnPreparedListener {

	private MediaPlayer player;
	/**
	 * Kept so onPrepared can forward to it; each play with a URL replaces it.
	 */
	private MediaPlayer.OnPreparedListener preparedListener;

	@Override
	public IBinder onBind(Intent intent) {
		return new RadioBinder(this);
	}

	/**
	 * Prepares the stream in the background; it starts once prepared, and then preparedListener
	 * is told. Errors go to errorListener.
	 */
	public void play(String name, String url, MediaPlayer.OnPreparedListener preparedListener,
			MediaPlayer.OnErrorListener errorListener) throws IOException {
		this.preparedListener = preparedListener;
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// The service listens to preparation itself so that it can start playback before the
		// caller hears of it.
		player.setOnPreparedListener(this);
		player.setOnErrorListener(errorListener);
		player.setDataSource(url);
		// Returns at once; preparation finishes later and reports through onPrepared or through
		// errorListener.
		player.prepareAsync();
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		mediaPlayer.start();
		preparedListener.onPrepared(mediaPlayer);
	}

	/**
	 * Resumes the paused stream.
	 */
	public void play() {
		if (player != null) {
			player.start();
		}
	}

	public void pause() {
		// isPlaying covers both a null player and a stopped one, so pause does nothing unless
		// audio is running.
		if (isPlaying()) {
			player.pause();
		}
	}

	public void stop() {
		if (player != null) {
			player.stop();
		}
	}

	public void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public void stopPlayback() {
		// stop, then release; afterwards isPlaying returns false and play() does nothing until a
		// new stream is played.
		stop();
		release();
	}

	public boolean isPlaying() {
		// The null check comes first, so a released player gives false instead of throwing.
		return player != null && player.isPlaying();
	}
}

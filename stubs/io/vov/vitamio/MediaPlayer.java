/*
 * Plays through android.media.MediaPlayer, so Robolectric's ShadowMediaPlayer serves it in tests,
 * where Vitamio decodes with its own native library.
 */
package io.vov.vitamio;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for Vitamio's MediaPlayer: it plays through android.media.MediaPlayer and hands that
 * player's errors to its own OnErrorListener.
 */
public class MediaPlayer implements android.media.MediaPlayer.OnErrorListener {

	public static final int MEDIA_ERROR_UNKNOWN = android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN;

	public interface OnErrorListener {
		boolean onError(MediaPlayer mediaPlayer, int what, int extra);
	}

	private final android.media.MediaPlayer player = new android.media.MediaPlayer();

	private OnErrorListener errorListener;

	public MediaPlayer(Context context) {
		player.setOnErrorListener(this);
	}

	public void setOnErrorListener(OnErrorListener listener) {
		errorListener = listener;
	}

	@Override
	public boolean onError(android.media.MediaPlayer mediaPlayer, int what, int extra) {
		return errorListener != null && errorListener.onError(this, what, extra);
	}

	public void setDataSource(String path) throws IOException {
		player.setDataSource(path);
	}

	public void prepare() throws IOException {
		player.prepare();
	}

	public void start() {
		player.start();
	}

	public void pause() {
		player.pause();
	}

	public void stop() {
		player.stop();
	}

	public void release() {
		player.release();
	}
}

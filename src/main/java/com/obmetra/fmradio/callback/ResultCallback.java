/*
 * Contract for WebServiceTask answers; the requestCode given to the task comes back unchanged, so
 * one receiver can tell its requests apart.
 */
package com.obmetra.fmradio.callback;

/**
 * Receives the answer of a WebServiceTask.
 */
public interface ResultCallback {

	/**
	 * result is the answer's body, "" on any failure; status is true only for an HTTP 200 answer.
	 */
	void onResult(String result, int requestCode, boolean status);

	void onError(int requestCode, String message);
}

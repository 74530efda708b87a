/*
 * Fetches one URL off the main thread and hands the body to a ResultCallback on the main thread.
 * onPreExecute can show an indeterminate progress dialog. doInBackground does the GET and sets
 * status. onPostExecute, which AsyncTask runs after it, dismisses the dialog and calls onResult
 * with the body, the request code and that status. An AsyncTask instance executes only once, so
 * each request needs a new WebServiceTask.
 */
package com.obmetra.fmradio.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a URL in the background, showing a progress dialog with the message meanwhile, and hands
 * the answer to the callback under the request code.
 */
public class WebServiceTask extends AsyncTask<Void, Void, String> {

	private final Context context;
	private final String url;
	private final int requestCode;
	private final ResultCallback callback;
	private final boolean showProgress;
	private final String message;
	private ProgressDialog progressDialog;
	/**
	 * Written in the background and read in onPostExecute, which AsyncTask orders after
	 * doInBackground; stays false on a non-200 answer or any exception.
	 */
	private boolean status = false;

	public WebServiceTask(Context context, String url, int requestCode, ResultCallback callback,
			boolean showProgress, String message) {
		this.context = context;
		this.url = url;
		this.requestCode = requestCode;
		this.callback = callback;
		this.showProgress = showProgress;
		this.message = message;
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			progressDialog = ProgressDialog.show(context, "", message, true);
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// A non-200 answer returns "" with status still false, so callers get an empty body
			// rather than an error page.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies in chunks of up to 4096 bytes until read returns -1 at the end of the stream.
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				body.write(buffer, 0, n);
			}
			in.close();
			status = true;
			// The whole body is decoded as UTF-8, whatever charset the server declares.
			return body.toString("UTF-8");
		} catch (Exception e) {
			// Any failure, from a malformed URL to a dropped connection, is printed and turned
			// into "" with status false; onError is not called from here.
			e.printStackTrace();
			return "";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// The null check covers showProgress being false, where no dialog was ever created.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		callback.onResult(result, requestCode, status);
	}
}

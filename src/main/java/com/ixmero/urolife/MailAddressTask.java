/*
 * Runs a single form-encoded POST on AsyncTask's background thread. The caller builds it with the
 * application and the address and then calls execute, and no result reaches the main thread.
 */
package com.ixmero.urolife;

import android.os.AsyncTask;

import debug.DebugLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts the saved e-mail address to the registration server, whose URL is the url_registrazione
 * string. A failure is only logged.
 */
class MailAddressTask extends AsyncTask<Void, Void, Void> {

	final UrolifeApp app;
	final String mail;

	MailAddressTask(UrolifeApp app, String mail) {
		this.app = app;
		this.mail = mail;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					app.getString(R.string.url_registrazione)).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// The header matches the body written below, a single mail field in form encoding.
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			// URLEncoder escapes characters such as @ and spaces, so the address arrives as one
			// intact form value.
			out.write(("mail=" + URLEncoder.encode(mail, "UTF-8")).getBytes("UTF-8"));
			out.close();
			// getResponseCode waits for the server's reply; the status is only logged and never
			// checked.
			DebugLog.log(app, "Registrazione: " + connection.getResponseCode());
			connection.disconnect();
		} catch (IOException e) {
			DebugLog.log(app, "Registrazione non riuscita: " + e);
		}
		// Void result, and onPostExecute is not overridden, so nothing runs after the request.
		return null;
	}
}

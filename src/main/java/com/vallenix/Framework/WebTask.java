package com.vallenix.Framework;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An HTTP GET on a background thread; the text (UTF-8), or null on any error, goes to the
 * listener on the UI thread. The system property "gostop.settings.url" (e.g.
 * http://127.0.0.1:8765), when set, replaces the scheme, host and port of every address.
 */
public class WebTask {
	public interface StringListener {
		void onComplete(String result);
	}

	private static final int TIMEOUT_MILLIS = 5000;
	private final Activity m_Activity;

	public WebTask(Activity activity) {
		m_Activity = activity;
	}

	public void Get(final String url, final StringListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String result = Read(url);
				m_Activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listener.onComplete(result);
					}
				});
			}
		}).start();
	}

	private static String Read(String url) {
		try {
			URL address = new URL(url);
			String server = System.getProperty("gostop.settings.url");
			if (server != null) address = new URL(server + address.getFile());
			HttpURLConnection c = (HttpURLConnection) address.openConnection();
			c.setConnectTimeout(TIMEOUT_MILLIS);
			c.setReadTimeout(TIMEOUT_MILLIS);
			try {
				InputStream in = c.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
				in.close();
				return new String(out.toByteArray(), "UTF-8");
			} finally {
				c.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}
}

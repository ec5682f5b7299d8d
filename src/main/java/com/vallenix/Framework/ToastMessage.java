/*
 * Shows short toasts from any thread by posting them to the main activity's UI thread, so
 * AppManager must already hold an activity.
 */
package com.vallenix.Framework;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.vallenix.Manager.AppManager;

/** Short toasts, shown on the UI thread. */
public class ToastMessage {
	public static void Show(String msg) {
		Post(msg, false, 0);
	}

	public static void ShowCenter(String msg) {
		Post(msg, true, 0);
	}

	/** Centred, moved down by yOffset pixels (up when negative). */
	public static void ShowCenter(String msg, int yOffset) {
		Post(msg, true, yOffset);
	}

	/**
	 * Without center, the toast keeps the system's default position and yOffset has no effect.
	 */
	private static void Post(final String msg, final boolean center, final int yOffset) {
		final Activity activity = AppManager.GetMainActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
				if (center) toast.setGravity(Gravity.CENTER, 0, yOffset);
				toast.show();
			}
		});
	}
}

package com.vallenix.Framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

import com.vallenix.Manager.AppManager;

/**
 * Alert dialogs, shown on the UI thread. A null listener just closes the dialog.
 */
public class Dialog {
	public static void Show(String title, String msg, String btn, OnClickListener l) {
		ShowEditText(title, msg, null, btn, null, l, null);
	}

	public static void Show(String title, String msg, String btnYes, String btnNo, OnClickListener yes, OnClickListener no) {
		ShowEditText(title, msg, null, btnYes, btnNo, yes, no);
	}

	/** With input as the dialog's view (none when null); no second button when btnNo is null. */
	public static void ShowEditText(final String title, final String msg, final EditText input, final String btnYes,
			final String btnNo, final OnClickListener yes, final OnClickListener no) {
		final Activity activity = AppManager.GetMainActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(title);
				builder.setMessage(msg);
				if (input != null) builder.setView(input);
				builder.setPositiveButton(btnYes, yes);
				if (btnNo != null) builder.setNegativeButton(btnNo, no);
				builder.show();
			}
		});
	}
}

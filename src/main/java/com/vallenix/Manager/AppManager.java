package com.vallenix.Manager;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the main activity for the framework's calls that need an activity or a context.
 */
public class AppManager {
	private static Activity m_MainActivity;

	public static void SetMainActivity(Activity activity) {
		m_MainActivity = activity;
	}

	public static Activity GetMainActivity() {
		return m_MainActivity;
	}

	public static Context GetMainContext() {
		return m_MainActivity;
	}

	public static void DeviceInfoSet() {
		// Nothing reads the device's display size: scenes are laid out in the fixed 480x800 work size.
	}

	public static void Destroy() {
		m_MainActivity = null;
	}
}

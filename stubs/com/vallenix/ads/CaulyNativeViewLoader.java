// Stand-in for the Cauly native ad loader: no ad ever arrives, so nothing is added to the layout.
package com.vallenix.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class CaulyNativeViewLoader {
	public static void showNative(Activity act, String key, ViewGroup layout) {
	}
}

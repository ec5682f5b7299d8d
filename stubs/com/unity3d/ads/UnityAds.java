// Stand-in for the Unity Ads SDK: no placement is ever ready.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
	public enum FinishState { COMPLETED, SKIPPED, ERROR }
	public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

	public static void initialize(Activity act, String gameId, IUnityAdsListener l) {
	}

	public static boolean isReady(String placementId) {
		return false;
	}

	public static void show(Activity act, String placementId) {
	}
}

// Stand-in for the Tnk ad SDK session: no interstitial is ever ready.
package com.tnkfactory.ad;

import android.app.Activity;

public class TnkSession {
	public static void prepareInterstitialAd(Activity act, String placement) {
	}

	// -1: no ad to show.
	public static void showInterstitialAd(Activity act, String placement, TnkAdListener l) {
		l.onFailure(-1);
	}
}

// Stand-in for the Facebook Audience Network rewarded video: nothing ever loads.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
	RewardedVideoAdListener m_Listener;

	public RewardedVideoAd(Context context, String placementId) {
	}

	public void setAdListener(RewardedVideoAdListener l) {
		m_Listener = l;
	}

	public void loadAd() {
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void show() {
	}
}

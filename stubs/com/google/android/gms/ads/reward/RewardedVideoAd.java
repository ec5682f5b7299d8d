// Stand-in for the Google Mobile Ads SDK's rewarded video: nothing ever loads.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	RewardedVideoAdListener m_Listener;

	public void setRewardedVideoAdListener(RewardedVideoAdListener l) {
		m_Listener = l;
	}

	public boolean isLoaded() {
		return false;
	}

	public void loadAd(String adUnitId, AdRequest request) {
	}

	public void show() {
	}

	public void pause(Context context) {
	}

	public void resume(Context context) {
	}
}

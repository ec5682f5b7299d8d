// Stand-in for the AppLovin rewarded interstitial: nothing is ever ready.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinIncentivizedInterstitial {
	public static AppLovinIncentivizedInterstitial create(Context context) {
		return new AppLovinIncentivizedInterstitial();
	}

	public void preload(AppLovinAdLoadListener l) {
	}

	public boolean isAdReadyToDisplay() {
		// Always false; the AppLovin SDK returns true once a preload succeeds.
		return false;
	}

	public void show(Context context, Object rewardListener, AppLovinAdVideoPlaybackListener playback,
			AppLovinAdDisplayListener display, Object clickListener) {
	}
}

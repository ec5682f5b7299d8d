package com.vallenix.ads;

/**
 * Told how a rewarded video ended: VideoAds.NETWORK_ERROR, NO_ADS, COMPLETED or SKIPPED.
 */
public interface VideoAdsListener {
	void onVideoView(int result);
}

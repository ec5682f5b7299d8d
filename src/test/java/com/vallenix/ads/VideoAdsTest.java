package com.vallenix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.renvevo.TestApp;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** VideoAds.Play answers offline at once, otherwise through the network of the current slot. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {
	final ArrayList<Integer> results = new ArrayList<Integer>();
	final VideoAdsListener listener = new VideoAdsListener() {
		@Override
		public void onVideoView(int result) {
			results.add(result);
		}
	};

	VideoAds start() {
		Activity activity = TestApp.Start();
		VideoAds.애드몹키 = "admob-key";
		VideoAds.페이스북존 = "facebook-zone";
		// The activity started the video ads when it was created.
		assertSame(activity, VideoAds.GetInstance().m_Activity);
		return VideoAds.GetInstance();
	}

	@Test
	public void offlineAnswersNetworkError() {
		VideoAds ads = start();
		shadowOf((ConnectivityManager) ads.m_Activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ads.Play(listener);
		assertEquals("[" + VideoAds.NETWORK_ERROR + "]", results.toString());
		assertEquals(0, ads.m_iIndex);
	}

	@Test
	public void onlineEachSlotsNetworkAnswersNoAdsAndTheSlotAdvances() {
		VideoAds ads = start();
		// AdMob, Unity, Facebook, AppLovin, and an unknown number (AdMob); none has an ad loaded.
		int[] slots = { 1, 4, 12, 10, 7, 1, 4, 12, 10, 7 };
		ads.m_Slot = slots;
		for (int i = 0; i < slots.length; i++) {
			assertEquals(i, ads.m_iIndex);
			ads.Play(listener);
			TestApp.Run(20);
			assertEquals("slot " + i, i + 1, results.size());
			assertEquals(VideoAds.NO_ADS, (int) results.get(i));
		}
		assertEquals(0, ads.m_iIndex);
	}
}

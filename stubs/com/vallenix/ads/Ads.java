// Stand-in for the maker's interstitial ad library: the keys and slot settings only, no ad SDK.
package com.vallenix.ads;

import android.app.Activity;

public class Ads {
	public static String 애드몹_앱아이디, 애드몹_전면광고키, 카울리_전면광고키, 애드믹서_전면광고키, 페이스북_전면광고키;
	public static int 카울리실패시광고;
	public int[] m_Slot = new int[10];
	public boolean m_b로그;
	Activity m_Activity;

	private static Ads m_instance;
	public static Ads GetInstance() {
		if(m_instance == null)
			m_instance = new Ads();
		return m_instance;
	}

	public void onCreate(Activity act) {
		m_Activity = act;
	}

	public int dpToPx(int dp) {
		return Math.round(dp * m_Activity.getResources().getDisplayMetrics().density);
	}
}

/*
 * Compile-time settings: the 480 by 800 design resolution used for the cocos2d screen and
 * AceHelper, the app identity and build values, the config and store addresses built from them,
 * and AdsSet. AdsSet writes the ad keys into Ads' static fields before Ads is created.
 */
package com.renvevo.Assist;

import com.vallenix.ads.Ads;

public final class B {	
	public static final float 작업해상도_가로 = 480.0f;
	public static final float 작업해상도_세로 = 800.0f;
	
	//앱 정보 설정---------------------------------------------------------------------------------------
	public static final String 앱아이디 = "827";
	public static final String 패키지명 = "kr.example.gostop_brain";
	public static final String 빌드버전 = "1.1.7";
	/**
	 * Integer.parseInt reads this when LiveOps is created, so it must stay a plain integer.
	 */
	public static final String 빌드넘버 = "117";
	public static final String 커스텀파라미터 = "ver";
	public static final String 팝업스페이스키 = "popupspace_main";
	
	//마켓 설정--------------------------------------------------------------------------------------
	public static final String 구글_마켓주소 = "market://details?id=" + 패키지명;
	/**
	 * Both store strings embed 패키지명, so changing the package changes them as well.
	 */
	public static final String 구글_웹주소 = "https://play.google.com/store/apps/details?id=" + 패키지명;
	public static final String 구글마켓검색 = "Sample Studio";
	
	//공지사항 설정--------------------------------------------------------------------------------------
	public static final String 공지사항주소 = "https://config.example/site/" + 앱아이디 + "/notice";
	
	//광고 설정--------------------------------------------------------------------------------------
	public static final String 광고설정주소 = "https://config.example/site/" + 앱아이디 + "/ad107";
	
	//개인정보 처리방침-----------------------------------------------------------------------------------
	public static final String 개인정보처리방침주소 = "https://privacy.example/policy";

	public static void AdsSet() {
		Ads.애드몹_앱아이디		= "YOUR_ADMOB_APP_ID";
		Ads.애드몹_전면광고키		= "YOUR_ADMOB_INTERSTITIAL_ID";
		
		Ads.카울리_전면광고키 	= "YOUR_CAULY_KEY";
		Ads.애드믹서_전면광고키 	= "YOUR_ADMIXER_KEY";
		
		Ads.페이스북_전면광고키 = "YOUR_FACEBOOK_PLACEMENT_ID";
	}
}

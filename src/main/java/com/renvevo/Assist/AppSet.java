/*
 * Fetches two remote text configurations when the app starts. The notice fields are cut out of
 * tagged text, validated and shown once as a one- or two-button dialog, and the ad settings fill
 * the ad slots and two further ad values. Both results arrive asynchronously through WebTask
 * callbacks, so the notice fields stay null until their response has been read.
 */
package com.renvevo.Assist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.vallenix.Framework.Dialog;
import com.vallenix.Framework.NetworkStatus;
import com.vallenix.Framework.WebTask;
import com.vallenix.ads.Ads;

public class AppSet {
	String 노출;
	String 버전;
	String 제목;
	String 내용;
	String 버튼개수;
	String 버튼1;
	String 버튼2;
	String 버튼2링크;
	Activity m_Activity;
	
	boolean m_b공지사항;
	
	private static AppSet m_instance;
	public static AppSet GetInstance(){
	    if(m_instance == null) {
	    	m_instance = new AppSet();
	    }
	    
	    return m_instance;
	}
	
	public void onCreate(Activity _activity) {
		m_Activity = _activity;
		
		fn_설정가져오기();
	}
	
	private void fn_설정가져오기()
	{
		// With no connection neither request is sent, so no notice appears and the ad values keep
		// whatever they held.
		if(NetworkStatus.isConnected(S.MainActivity) == false) // 인터넷연결체크
			return;		
		
		new WebTask(m_Activity).Get(B.공지사항주소, new WebTask.StringListener() {
			@Override
			public void onComplete(String _결과) {
		    	if(S.U.IsStringEmptyOrNull(_결과) == false) {
		    		try {
		    			노출 = FindKeyValue(_결과, "{노출}", "{/노출}");
		    			버전 = FindKeyValue(_결과, "{버전}", "{/버전}");
		    			제목 = FindKeyValue(_결과, "{제목}", "{/제목}");
		    			내용 = FindKeyValue(_결과, "{내용}", "{/내용}");
		    			버튼개수 = FindKeyValue(_결과, "{버튼개수}", "{/버튼개수}");
		    			버튼1 = FindKeyValue(_결과, "{버튼1}", "{/버튼1}");
		    			버튼2 = FindKeyValue(_결과, "{버튼2}", "{/버튼2}");
		    			버튼2링크 = FindKeyValue(_결과, "{버튼2링크}", "{/버튼2링크}");
		    			// The answer may come after the title has entered, so it asks for the notice itself.
		    			fn_공지사항보기();
					} 
		    		catch (Exception e) {
		    			e.printStackTrace();
					}
		    	}		    	
			}
		});
		
		new WebTask(m_Activity).Get(B.광고설정주소, new WebTask.StringListener() {
			@Override
			public void onComplete(String _결과) {
		    	if(S.U.IsStringEmptyOrNull(_결과) == false) {
		    		try {
		    			// Slots 0 to 9 are read in order. A missing or non-numeric tag makes
		    			// parseInt throw into the catch, so earlier slots keep their new values
		    			// while later slots, the frequency and the 2순위 value stay unchanged.
		    			for(int i=0; i<10; i++) {
		    				String startKey = String.format("{전면슬롯%d}", i);
		    				String endKey = String.format("{/전면슬롯%d}", i);
		    				
		    				Ads.GetInstance().m_Slot[i] = FindKeyIntValue(_결과, 
		    						startKey, endKey);
		    			}
		    			S.G.m_i광고노출빈도 = FindKeyIntValue(_결과, "{전면빈도}", "{/전면빈도}");
		    			Ads.카울리실패시광고 = FindKeyIntValue(_결과, "{2순위}", "{/2순위}");
		    		} 
		    		catch (Exception e) {
		    			e.printStackTrace();
					}
		    	}
	    		
			}
		});
	}
	
	/**
	 * Returns the text between the first start tag and the next end tag after it, or null if
	 * either tag is absent. For example, "{제목}Hi{/제목}" gives a start of 0+4=4 and an end of 6, so
	 * substring(4,6) is "Hi"; adjacent tags give "".
	 */
	private String FindKeyValue(String _page, String _startKey, String _endKey) {
		String sub = null;
		int startKeyIdx = _page.indexOf(_startKey);
		if(startKeyIdx != -1) {
			startKeyIdx += _startKey.length();
			
			int endKeyIdx = _page.indexOf(_endKey, startKeyIdx);
			if(endKeyIdx != -1) {
				sub = _page.substring(startKeyIdx, endKeyIdx);
			}
		}
		return sub;
	}
	
	private int FindKeyIntValue(String _page, String _startKey, String _endKey) {
		return Integer.parseInt(FindKeyValue(_page, _startKey, _endKey));
	}

	/**
	 * True when the value falls outside the inclusive range, so (3,1,2) is rejected and (2,1,2)
	 * passes.
	 */
	private boolean IntValueErrorCheck(int _value, int _min, int _max) {
		return _value < _min || _value > _max;
	}
	
	public void fn_공지사항보기() {
		// The notice's answer and the title's onEnter both call this; the call that finds the fields
		// read shows it. The flag, set only after a dialog is shown, keeps it to once.
		if(m_b공지사항)
			return;
		
		// 올바른 값들인지 점검
		if(S.U.IsStringEmptyOrNull(노출))
			return;
		
		try {
			int 보기 = Integer.parseInt(노출);
			if(IntValueErrorCheck(보기, 0, 1) || 보기 == 0) // 0:안보기, 1:보기
				return;
			if(S.U.IsStringEmptyOrNull(제목))
				return;
			if(S.U.IsStringEmptyOrNull(내용))
				return;
			if(S.U.IsStringEmptyOrNull(버튼개수))
				return;
			if(S.U.IsStringEmptyOrNull(버튼1))
				return;
			// 버전 is optional: if it is empty the value stays 0 and the notice shows on every
			// version.
			int 버전값 = 0;
			if(S.U.IsStringEmptyOrNull(버전) == false)
				버전값 = Integer.parseInt(버전);
			
			int btnCnt = Integer.parseInt(버튼개수);
			if(IntValueErrorCheck(btnCnt, 1, 2) || (btnCnt == 2 &&(S.U.IsStringEmptyOrNull(버튼2) || S.U.IsStringEmptyOrNull(버튼2링크))))
				return;
			
			// When 버전 is given, only older installs see the notice: 118 shows on versionCode 117
			// but not on 118 or later.
			if(버전값 > 0) { // 지정버전만
				PackageInfo packageInfo = m_Activity.getPackageManager().getPackageInfo(m_Activity.getPackageName(), PackageManager.GET_META_DATA); // 버전가져오기
				if(packageInfo.versionCode >= 버전값)
					return;
			}
			
			if(btnCnt == 2)
				ShowDialog2();
			else
				ShowDialog1();
			// This is reached only after a dialog is shown. A parse or package-lookup exception
			// leaves the flag false, so a later call retries.
			m_b공지사항 = true;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void ShowDialog1() {
		Dialog.Show(제목, 내용, 버튼1, null);
	}
	
	private void ShowDialog2() {
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(버튼2링크));
				m_Activity.startActivity(intent);
			}
		};
		
		// 버튼2 is passed with the listener that opens 버튼2링크 as a VIEW intent, and 버튼1 with no
		// listener.
		Dialog.Show(제목, 내용, 버튼2, 버튼1, click, null);
	}
}

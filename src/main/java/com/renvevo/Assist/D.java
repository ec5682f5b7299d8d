/*
 * Constant groups for the base feature flags, scene IDs, scene lifecycle states and player sides;
 * 알림사용 is copied into AceHelper.ALARM_ENABLE at startup.
 */
package com.renvevo.Assist;

public final class D {	
	//기본 설정
	public static final class BASE {		
		public static final boolean 알림사용 			= true;
		public static final boolean 반투명배경팝업사용 	= false;
		public static final int 반투명배경팝업알파값 		= 100; // 0 ~ 255
		public static final boolean 동영상뷰사용 			= false;
		public static final String 세이브_파일명 			= "set.pref";
	}
	
	//게임씬 설정
	public static final class SCENE {
		public static final int 로딩 	= 0;
		public static final int 로고 	= 1;				
		public static final int 메인 	= 2;
		public static final int 게임 	= 3;
	}
	
	//게임씬 상태 설정
	public static final class SCENESTATE {
		public static final int INIT = 0; // 씬시작상태
		public static final int DESTROY = 1; // 씬종료상태
		/**
		 * RUNNING is 2, after DESTROY, so the states are not numbered in lifecycle order.
		 */
		public static final int RUNNING = 2;
	}		
	
	//게임 유저 설정
	public static final class USER {		
		public static final int 컴 = 0;
		public static final int 유저 = 1;
		public static final int 없음 = 9;
	}
}

/*
 * Runs the game's single activity. onCreate fills the shared S holders, binds the cocos2d director
 * to a GL surface at the fixed design size, loads the save file, starts the add-on libraries and
 * then hands control to the scene manager. The lifecycle callbacks forward pause and resume to the
 * director, the scene manager and the add-ons. An AlarmHelper alarm is kept registered while the
 * app is in the background. Exit goes through a confirmation interstitial, with a native-ad dialog
 * as the fallback, and both paths end in fn_앱종료.
 */
package com.renvevo.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Sound;
import com.vallenix.Manager.AppManager;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.vallenix.ads.Ads;
import com.vallenix.ads.CaulyNativeViewLoader;
import com.vallenix.ads.VideoAds;
import com.vallenix.googleplayservice.BaseGameActivity;
import com.vallenix.googleplayservice.GooglePlayGameService;
import com.vallenix.igaworks.IGAWorks;
import com.vallenix.igaworks.LiveOps;
import com.alphab.R;
import com.renvevo.Assist.AppSet;
import com.renvevo.Assist.B;
import com.renvevo.Assist.D;
import com.renvevo.Assist.G;
import com.renvevo.Assist.S;
import com.renvevo.Manager.AlarmHelper;
import com.renvevo.Manager.SceneManager;
import com.renvevo.Manager.SoundPlayManager;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;
import com.tnkfactory.ad.TnkStyle;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class AppStartActivity extends BaseGameActivity {	
	CCGLSurfaceView m_GLSurfaceView;
	MovieView m_MovieView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//화면을 항상 켠다.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC); // Volume Control을 할 수 있게한다.
		((AudioManager)getSystemService(AUDIO_SERVICE)).requestAudioFocus(m_AudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		
		//사용하는 함수부르기전에 반드시 설정하자.
		S.MainActivity = this;
		// These are set first because AceHelperSet reads S.SceneManager and the managers held by
		// S.G, and every later step reaches the engine through S.G, S.U or S.ResourcesManager.
		S.G = G.GetInstance();
		S.U = U.GetInstance();
		S.SceneManager = SceneManager.GetInstance();
		S.ResourcesManager = ResourcesManager.GetInstance();
		AppManager.SetMainActivity(this);		
		
		S.ResourcesManager.SetResources(getResources());
		AppManager.DeviceInfoSet(); //디바이스 정보를 알아온다.
		AceHelperSet();
		
		// The director is bound to this surface and given B's 480 by 800 design size before any
		// scene starts; the 1/60 s interval below targets 60 fps, about 16.7 ms per frame.
		m_GLSurfaceView = new CCGLSurfaceView( this );
		CCDirector.sharedDirector().attachInView( m_GLSurfaceView );
		CCDirector.sharedDirector().setScreenSize(B.작업해상도_가로, B.작업해상도_세로); //해상도 초기화
		CCDirector.sharedDirector().setLandscape( false );
		CCDirector.sharedDirector().setDisplayFPS( false );
		CCDirector.sharedDirector().setAnimationInterval( 1.0f/60.0f );
	    setContentView( m_GLSurfaceView);		
		
		S.G.fn_세이브파일로드();
		fn_애드온라이브러리_Create();
		
		S.SceneManager.StartLoadingScene();
		S.SceneManager.StartFirstScene();		
	}
	
	/**
	 * Exits for good on the UI thread: it pauses the IGAWorks session, writes the save file,
	 * registers the alarm, runs onDestroy to release sound, director and singletons, and then
	 * kills its own process. The save must come before the kill, or unsaved state is lost.
	 */
	public void fn_앱종료()
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IGAWorks.GetInstance().onPause();
				S.G.fn_세이브파일저장();
				AlarmHelper.AlarmRegister(S.MainActivity);
				onDestroy();		
				Process.killProcess(Process.myPid());
			}
		});
	}
	/**
	 * fn_앱종료 also calls this directly just before killing the process, so everything released here
	 * runs on that path as well; the base-class call stays last.
	 */
	@Override
	public void onDestroy() {
		fn_애드온라이브러리_Destroy();
		SoundEngine.sharedEngine().realesAllSounds();
		SoundEngine.sharedEngine().realesAllEffects();
		CCDirector.sharedDirector().end();		
		S.ResourcesManager.Destroy();
		S.U.Destroy();
		S.G.Destroy();
		AppManager.Destroy();
		
		if(m_MovieView != null)
			m_MovieView.Destroy();
		m_MovieView = null;
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		fn_애드온라이브러리_Start();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		fn_애드온라이브러리_Stop();
	}
	
	/**
	 * Add-ons, director and scenes pause before the base class does. The alarm registered here is
	 * cancelled again in onResume, so it is armed only while the app is in the background.
	 */
	@Override
	public void onPause() {
		fn_애드온라이브러리_Pause();
		CCDirector.sharedDirector().pause();
		S.SceneManager.onPause();
		AlarmHelper.AlarmRegister(this);
		
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		fn_애드온라이브러리_Resume();
		AlarmHelper.AlarmCancel(this);
		CCDirector.sharedDirector().resume();
		S.SceneManager.onResume();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) { // 설정 변경시에 발동한다.
		super.onConfigurationChanged(newConfig);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only ACTION_DOWN is handled. The volume keys step the music stream with the system
		// volume UI shown, and back is handed to the scene manager. Each returns true so the
		// system applies no handling of its own; every other key goes to the base class.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
					((AudioManager)AppManager.GetMainContext().getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
							AudioManager.ADJUST_RAISE,
					        AudioManager.FLAG_SHOW_UI);
					return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
					((AudioManager)AppManager.GetMainContext().getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
							AudioManager.ADJUST_LOWER,
					        AudioManager.FLAG_SHOW_UI);
				return true;
			case KeyEvent.KEYCODE_BACK:
					S.SceneManager.onKeyBack();
				return true;			
			}
		}
		return super.onKeyDown(keyCode, event);
	}		
	//-------------------------------------------------------------------------------------------------
	
	private AudioManager.OnAudioFocusChangeListener m_AudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			// Any kind of gain, ducking included, clears Sound.m_bLostAudioFocus and resumes the
			// background music. Any loss, transient or permanent, sets the flag and pauses it.
			switch (focusChange)
			{
			case AudioManager.AUDIOFOCUS_GAIN:
			case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
			case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
				Sound.m_bLostAudioFocus = false;				
				Sound.ResumeBgm();
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:				
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:			
			case AudioManager.AUDIOFOCUS_LOSS:
				Sound.m_bLostAudioFocus = true;
				Sound.PauseBgm();
				break;
			}
		}
	};
	
	/**
	 * Copies the design size, the alarm flag and the scene, popup, action and effect managers into
	 * AceHelper's static fields. It must run after S.G is set, since it reads S.G's managers, and
	 * it also sets SoundPlayManager's button and popup resource IDs.
	 */
	public void AceHelperSet() {
		AceHelper.SCREEN_WIDTH	= B.작업해상도_가로;
		AceHelper.SCREEN_HEIGHT	= B.작업해상도_세로;		
		AceHelper.ALARM_ENABLE	= D.BASE.알림사용;
		AceHelper.m_SceneManager	= S.SceneManager;
		AceHelper.m_PopupManager	= S.G.m_팝업매니저;
		AceHelper.m_ActionManager	= S.G.m_액션매니저;
		AceHelper.m_EffectManager	= S.G.m_이펙트매니저;
		
		SoundPlayManager.SetButtonResID();
		SoundPlayManager.SetPopupResID();
	}	
	
	/**
	 * Order matters here. onNewIntent forwards the launch intent only after LiveOps is created,
	 * and B.AdsSet fills the ad keys before Ads and VideoAds are created. The exit interstitial is
	 * prepared up front so ShowTnkExitDialog has one to show.
	 */
	public void fn_애드온라이브러리_Create() {		
		AppSet.GetInstance().onCreate(this);
		GooglePlayGameService.onCreate(this, 1); // 게임 클라이언트
		getGameHelper().setConnectOnStart(true);
		IGAWorks.GetInstance().onCreate(this, AceHelper.m_sUID);
		LiveOps.GetInstance().onCreate(B.커스텀파라미터, Integer.parseInt(B.빌드넘버));
		onNewIntent(getIntent());
		B.AdsSet();			
		Ads.GetInstance().onCreate(this);
		VideoAds.GetInstance().onCreate(this);
		TnkSession.prepareInterstitialAd(this, "App_Exit");
	}
	
	public void fn_애드온라이브러리_Destroy() {
	}
	
	public void fn_애드온라이브러리_Start() {
	}
	
	public void fn_애드온라이브러리_Stop() {				
	}
	
	public void fn_애드온라이브러리_Pause() {	
		IGAWorks.GetInstance().onPause();
		VideoAds.GetInstance().onPause();
	}
	
	public void fn_애드온라이브러리_Resume() {
		IGAWorks.GetInstance().onResume();
		LiveOps.GetInstance().onResume();
		VideoAds.GetInstance().onResume();
	}	
	
	/**
	 * onCreate also calls this with the launch intent, so LiveOps sees both the starting intent
	 * and any later one.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LiveOps.GetInstance().onNewIntent(intent);
	}
	//-------------------------------------------------------------------------------------------------
	//구글 플레이 로그인(실패시)
	@Override
	public void onSignInFailed() {
	}
	
	//구글 플레이 로그인(성공시)
	@Override
	public void onSignInSucceeded() {
	}
	//---------------------------------------------------------
	
	public String GetLeaderBoardID(int _rank) {
		// Ranks 1 to 7 map to leaderboard IDs; any other rank, 0 included, yields null.
		String ret = null;
		switch (_rank) {
		case 1:
			ret = "YOUR_LEADERBOARD_ID_1";
			break;
		case 2:
			ret = "YOUR_LEADERBOARD_ID_2";
			break;
		case 3:
			ret = "YOUR_LEADERBOARD_ID_3";
			break;
		case 4:
			ret = "YOUR_LEADERBOARD_ID_4";
			break;
		case 5:
			ret = "YOUR_LEADERBOARD_ID_5";
			break;
		case 6:
			ret = "YOUR_LEADERBOARD_ID_6";
			break;
		case 7:
			ret = "YOUR_LEADERBOARD_ID_7";
			break;
		}
		return ret;
	}
	
	public void RegisterLeaderBoard(int _rank, long _score) { // 해당 리더보드에 스코어값을 넣는다.
		GooglePlayGameService.RegisterLeaderBoardScore(GetLeaderBoardID(_rank), _score);
	}
	
	/**
	 * Rank 0 opens the list of all leaderboards and other ranks open a single board. When not
	 * signed in, it starts sign-in instead and shows nothing, so the caller has to ask again
	 * afterwards.
	 */
	public void ShowLeaderBoard(int _rank) { // 랭크에 해당하는 리더보드를 보여준다.
		if(isGoogleLogin() == true) {
			if(_rank == 0) {
				GooglePlayGameService.ShowLeaderBoard(); // 전체 리더보드
			} else {
				GooglePlayGameService.ShowLeaderBoard(GetLeaderBoardID(_rank));
			}
		} else {
			GoogleLogin();
		}
	}	
		
	public void GoogleLogin() {
		if(isGoogleLogin() == false)
			GooglePlayGameService.Login();
	}
	
	public void GoogleLogout() {
		if(isGoogleLogin() == true)
			GooglePlayGameService.LogOut();
	}
	
	public boolean isGoogleLogin() {
		return GooglePlayGameService.isLogin();
	}
	
	
	/**
	 * Sets the question and button labels, then shows the "App_Exit" interstitial. Close type 2
	 * exits through fn_앱종료, any other close prepares a fresh ad, and a failure falls back to
	 * ShowCaulyExitDialog.
	 */
	public void ShowTnkExitDialog() {		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 뷰 속성 설정
				TnkStyle.AdInterstitial.closeTitleLabel = "두뇌 트레이닝 맞고를 종료하시겠습니까?";
				TnkStyle.AdInterstitial.leftButtonLabel = "확인";
				TnkStyle.AdInterstitial.rightButtonLabel = "취소";
				
				TnkSession.showInterstitialAd(S.MainActivity, "App_Exit", new TnkAdListener() { // 뷰 띄우기
				    public void onLoad() {}
				    public void onShow() {}
				 
				    public void onClose(int type) {
				        if (type == 2) {
				            fn_앱종료();
				        } else {
				            TnkSession.prepareInterstitialAd(S.MainActivity, "App_Exit");
				        }
				    }
				 
				    public void onFailure(int error) { // 광고 실패 시 호출.
				    	ShowCaulyExitDialog();
				    }
				});
			}
		});
	}
	
	/**
	 * Builds a layout holding a 95 dp ad container, shows it as the dialog's view, and then lets
	 * the native loader fill that layout. Confirm exits; cancel dismisses the dialog and prepares
	 * the interstitial again for the next ShowTnkExitDialog call.
	 */
	public void ShowCaulyExitDialog() {
		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		RelativeLayout adContainer = new RelativeLayout(this);
		adContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,Ads.GetInstance().dpToPx(95)));
		layout.addView(adContainer);
		
		AlertDialog.Builder dlg = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
	    dlg.setTitle("두뇌 트레이닝 맞고를 종료하시겠습니까?");
	    dlg.setView(layout);
	    dlg.setPositiveButton("확인",new DialogInterface.OnClickListener() {
	    	@Override
	        public void onClick(DialogInterface dialog, int which) {
	    		fn_앱종료();
	        }
	    });
	    
	    dlg.setNegativeButton("취소",new DialogInterface.OnClickListener() {
	    	@Override
	        public void onClick(DialogInterface dialog, int which) {
	         	dialog.cancel();
	         	TnkSession.prepareInterstitialAd(S.MainActivity, "App_Exit");
	        }
	    });
	    dlg.show();
	    
	    CaulyNativeViewLoader.showNative(this, Ads.카울리_전면광고키, layout);	    	    
	}
}

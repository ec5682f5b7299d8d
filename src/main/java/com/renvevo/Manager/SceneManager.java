package com.renvevo.Manager;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.Sound;
import com.vallenix.Interface.SceneManager_Interface;
import com.renvevo.Assist.D;
import com.renvevo.Assist.S;
import com.renvevo.Scene.Scene_Game;
import com.renvevo.Scene.Scene_Loading;
import com.renvevo.Scene.Scene_Logo;
import com.renvevo.Scene.Scene_Main;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

/**
 * Lazy singleton. Destroy drops the instance, so the next GetInstance builds a new one.
 */
public class SceneManager implements SceneManager_Interface {
	
	private static SceneManager m_instance;
	
	// 현재 진행 중인거..
	private Scene_Base m_Scene;
	/**
	 * Pause, resume, back key and touch are forwarded only while this is D.SCENESTATE.RUNNING.
	 */
	public int m_iSceneState = D.SCENESTATE.INIT;
	//0:없음, 1:파괴중, 2:동작중.
	private Scene_Loading m_SceneLoading;
	
	private SceneManager() {
	}
	
	public static SceneManager GetInstance() {
		if(  m_instance == null ) {
			m_instance = new SceneManager();
		}
		return m_instance;
	}
	
	@Override
	public void Destroy() {
		m_instance = null;
	}
	
	@Override
	public Scene_Base GetScene() {
		return m_Scene;
	}
	
	public int GetSceneID() {
		// Reads the tag NewScene set. Throws NullPointerException when no scene exists.
		return m_Scene.getTag();
	}
	
	/**
	 * Re-enables touch input for every new scene. IDs other than those of D.SCENE leave m_Scene null and
	 * skip its setup.
	 */
	private CCScene NewScene(int sceneID) {
		S.G.m_b터치입력가능 = true;
		CCScene scene = CCScene.node();
		m_Scene = null;
		// 0:로딩, 1:로고, 2:메인, 3:게임
		switch (sceneID) {
		case D.SCENE.로딩	: m_Scene = new Scene_Loading(); break;
		case D.SCENE.로고	: m_Scene = new Scene_Logo(); break;
		case D.SCENE.메인	: m_Scene = new Scene_Main(); break;
		case D.SCENE.게임	: m_Scene = new Scene_Game(); break;
		default	: break;
		}

		if (m_Scene != null) {
			m_Scene.setTag(sceneID);
			m_Scene.scheduleUpdate();
			m_Scene.setIsTouchEnabled(true);
			m_Scene.onInit();
		}

		//Loading Scene을 제외한 나머지는 Loading Scene위에 생성된다.
		scene.addChild(m_Scene);
		
		return scene;
	}

	
	public void SoundBgmPlay(int sceneID){
	}
	
	public void StartLoadingScene() {
		CCScene scene = NewScene(D.SCENE.로딩);
		CCDirector.sharedDirector().runWithScene(scene);

		// Keeps the loading scene reachable after m_Scene moves on to later scenes.
		m_SceneLoading = (Scene_Loading)m_Scene;
	}
	
	@Override
	public void StartFirstScene() {
		// State stays INIT during the push, so input and pause callbacks are ignored until the first
		// scene is ready.
		m_iSceneState = D.SCENESTATE.INIT;
		PushScene(D.SCENE.로고);
		m_iSceneState = D.SCENESTATE.RUNNING;
	}

	@Override
	public void CallScene(final int sceneID) {
		// Runs on the UI thread. State is DESTROY while popping and INIT while pushing, so events arriving
		// mid-switch are dropped. Popping first keeps only one scene above the loading scene.
		S.MainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        		m_iSceneState = D.SCENESTATE.DESTROY;
        		PopScene();
        		CacheClear();
        		m_iSceneState = D.SCENESTATE.INIT;
        		PushScene(sceneID);
        		m_iSceneState = D.SCENESTATE.RUNNING;
            }
        });
	}
	
	/**
	 * Resets the popup, action and effect managers so nothing from the old scene carries into the
	 * next.
	 */
	private void PopScene() {
		m_Scene.stopAllActions();
		m_Scene.removeAllChildren(true);
		S.G.m_팝업매니저.Reset();
		S.G.m_액션매니저.Reset();
		S.G.m_이펙트매니저.Reset();
		CCDirector.sharedDirector().popScene();
	}
	
	private void PushScene(int sceneID) {
		CCScene scene = NewScene(sceneID);
		CCDirector.sharedDirector().pushScene(scene);
		SoundBgmPlay(sceneID);
	}
	
	public void CacheClear() {
	}

	@Override
	public void onPause() {
		if (  m_Scene != null && m_iSceneState == D.SCENESTATE.RUNNING ) {

			Sound.PauseBgm();
			S.G.m_팝업매니저.Pause();
			S.G.m_액션매니저.Pause();
			S.G.m_이펙트매니저.Pause();
			m_Scene.onPause();
		}
	}

	@Override
	public void onPausePopup() {
		if (  m_Scene != null && m_iSceneState == D.SCENESTATE.RUNNING ) {
			m_Scene.onPausePopup();
		}
	}

	@Override
	public void onResume() {
		if (  m_Scene != null && m_iSceneState == D.SCENESTATE.RUNNING ) {

			Sound.ResumeBgm();
			S.G.m_팝업매니저.Resume();
			S.G.m_액션매니저.Resume();
			S.G.m_이펙트매니저.Resume();
			m_Scene.onResume();
		}
	}

	@Override
	public void onResumePopup() {
		if (  m_Scene != null && m_iSceneState == D.SCENESTATE.RUNNING ) {
			m_Scene.onResumePopup();
		}
	}

	@Override
	public void onKeyBack() {
		if (  m_Scene != null && m_iSceneState == D.SCENESTATE.RUNNING ) {
			// An open popup takes the back key. The scene sees it only when no popup is shown.
			if( S.G.m_팝업매니저.IsPopup() ) {
				S.G.m_팝업매니저.KeyBack();
			}else {
				m_Scene.onKeyBack();
			}
		}
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (  m_Scene != null && m_iSceneState == D.SCENESTATE.RUNNING ) {
			int action = event.getAction();
			// Converts screen coordinates to GL coordinates, whose origin is bottom-left.
			CGPoint point = CCDirector.sharedDirector().convertToGL(
					CGPoint.ccp(event.getX(), event.getY()));

			// Popups receive all touches while open. Touch actions other than DOWN, UP and MOVE
			// are ignored.
			if( S.G.m_팝업매니저.IsPopup() ) {
				if (action == MotionEvent.ACTION_DOWN) {
					S.G.m_팝업매니저.TouchDownCheck(point.x, point.y);
				} else if (action == MotionEvent.ACTION_UP) {
					S.G.m_팝업매니저.TouchUpCheck(point.x, point.y);
				} else if (action == MotionEvent.ACTION_MOVE) {
					S.G.m_팝업매니저.TouchMoveCheck(point.x, point.y);
				}
			}else
			if( S.G.m_b터치입력가능 ) {
				if (action == MotionEvent.ACTION_DOWN) {
					m_Scene.onTouchDown(point.x, point.y);
				} else if (action == MotionEvent.ACTION_UP) {
					m_Scene.onTouchUp(point.x, point.y);
				} else if (action == MotionEvent.ACTION_MOVE) {
					m_Scene.onTouchMove(point.x, point.y);
				}
			}
		}
	}

}

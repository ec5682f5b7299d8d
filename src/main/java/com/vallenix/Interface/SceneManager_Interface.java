/*
 * The scene manager's contract: it holds the current scene, starts and switches scenes by id, and
 * relays pause, popup, back-key and touch events.
 */
package com.vallenix.Interface;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;

public interface SceneManager_Interface {
	void Destroy();
	Scene_Base GetScene();
	void StartFirstScene();
	void CallScene(int id);
	void onPause();
	void onPausePopup();
	void onResume();
	void onResumePopup();
	void onKeyBack();
	void onTouchEvent(MotionEvent e);
}

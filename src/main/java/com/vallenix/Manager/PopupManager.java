package com.vallenix.Manager;

import java.util.ArrayList;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Sound;

/**
 * The open popups, top last. The top popup takes the back key and the touches; the scene is told
 * when the first popup opens and when the last one closes.
 */
public class PopupManager {
	private static final int Z_POPUP = 1000;

	private final ArrayList<Popup_Base> m_Popups = new ArrayList<Popup_Base>();

	public void Show(Popup_Base popup) {
		Sound.PlayEffect(AceHelper.m_iPopupSoundResID);
		m_Popups.add(popup);
		AceHelper.m_SceneManager.GetScene().addChild(popup, Z_POPUP);
		if (m_Popups.size() == 1) AceHelper.m_SceneManager.onPausePopup();
	}

	public boolean IsPopup() {
		return !m_Popups.isEmpty();
	}

	public Popup_Base GetTopPopup() {
		return m_Popups.isEmpty() ? null : m_Popups.get(m_Popups.size() - 1);
	}

	public void Close(Popup_Base popup) {
		m_Popups.remove(popup);
		popup.removeFromParentAndCleanup(true);
		if (m_Popups.isEmpty()) AceHelper.m_SceneManager.onResumePopup();
	}

	public void KeyBack() {
		GetTopPopup().onKeyBack();
	}

	public void TouchDownCheck(float x, float y) {
		GetTopPopup().onTouchDown(x, y);
	}

	public void TouchUpCheck(float x, float y) {
		GetTopPopup().onTouchUp(x, y);
	}

	public void TouchMoveCheck(float x, float y) {
		GetTopPopup().onTouchMove(x, y);
	}

	public void Pause() {
		for (Popup_Base p : m_Popups) p.onPause();
	}

	public void Resume() {
		for (Popup_Base p : m_Popups) p.onResume();
	}

	/** Removes every popup without telling the scene or the listeners (the scene is changing). */
	public void Reset() {
		for (Popup_Base p : m_Popups) p.removeFromParentAndCleanup(true);
		m_Popups.clear();
	}

	public void Destroy() {
		Reset();
	}
}

/*
 * A popup layer that turns touches on its Yes and No sprites, and the back key, into a close with
 * a button code. PopupManager passes it the touches while it is the top popup. A touch down on a
 * sprite plays the button sound and shows the sprite pressed, and a touch up on the same sprite
 * sets m_iButton and closes the popup. onClose removes the popup through the manager before
 * calling the listener, so the listener finds it gone and, if it was the last popup, the scene
 * already resumed. Press tracking is kept per popup, apart from the scene's.
 */
package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * A popup: a full-screen layer shown through Popup.Show. Subclasses lay out their box at
 * (DLG_X, DLG_Y); the Yes and No sprites, when set, close it with BUTTON_YES or BUTTON_NO.
 */
public class Popup_Base extends CCLayer {
	public float DLG_X, DLG_Y;
	public CCSprite m_spriteYes, m_spriteNo;
	public int m_iButton;
	protected PopupListener m_Listener;
	private final ButtonPress m_Press = new ButtonPress();

	public Popup_Base(float x, float y, PopupListener listener) {
		DLG_X = x;
		DLG_Y = y;
		m_Listener = listener;
	}

	public void onTouchDown(float x, float y) {
		CCSprite button = null;
		// Yes is tested first, so if the two sprites overlap, Yes wins.
		if (m_spriteYes != null && TouchDownCheck(m_spriteYes, x, y)) button = m_spriteYes;
		else if (m_spriteNo != null && TouchDownCheck(m_spriteNo, x, y)) button = m_spriteNo;
		if (button != null) {
			Sound.PlayEffect(AceHelper.m_iButtonSoundResID);
			ButtonDownEffect(button, true);
		}
	}

	public void onTouchUp(float x, float y) {
		if (m_spriteYes != null && TouchUpCheck(m_spriteYes, x, y)) {
			m_iButton = Popup.BUTTON_YES;
			onClose();
		} else if (m_spriteNo != null && TouchUpCheck(m_spriteNo, x, y)) {
			m_iButton = Popup.BUTTON_NO;
			onClose();
		}
	}

	public void onTouchMove(float x, float y) {
	}

	public void onKeyBack() {
		// The back key closes the popup as if No had been pressed.
		m_iButton = Popup.BUTTON_NO;
		onClose();
	}

	public void onClose() {
		AceHelper.m_PopupManager.Close(this);
		if (m_Listener != null) m_Listener.onComplete(this, m_iButton);
	}

	public void onPause() {
		pauseSchedulerAndActions();
	}

	public void onResume() {
		resumeSchedulerAndActions();
	}

	public boolean TouchDownCheck(CCNode node, float x, float y) {
		return m_Press.Down(node, x, y);
	}

	public boolean TouchUpCheck(CCNode node, float x, float y) {
		return m_Press.Up(node, x, y);
	}

	public void ButtonDownEffect(CCNode node, boolean down) {
		m_Press.Effect(node, down);
	}
}

package com.vallenix.Framework;

import android.view.MotionEvent;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * A scene's layer. Touches go to the scene manager, which hands them back in GL coordinates
 * through onTouchDown/Up/Move (or to the top popup while one is open).
 */
public class Scene_Base extends CCLayer {
	private final ButtonPress m_Press = new ButtonPress();

	public void onInit() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onPausePopup() {
	}

	public void onResumePopup() {
	}

	public void onKeyBack() {
	}

	public void onTouchDown(float x, float y) {
	}

	public void onTouchUp(float x, float y) {
	}

	public void onTouchMove(float x, float y) {
	}

	/** True when (x, y) hits the visible node, which then counts as pressed. */
	public boolean TouchDownCheck(CCNode node, float x, float y) {
		return m_Press.Down(node, x, y);
	}

	/** True when the touch ends on the node it went down on. */
	public boolean TouchUpCheck(CCNode node, float x, float y) {
		return m_Press.Up(node, x, y);
	}

	public void ButtonDownEffect(CCNode node, boolean down) {
		m_Press.Effect(node, down);
	}

	public CCSprite MakeSprite(String path) {
		return CCSprite.sprite(path);
	}

	public CCNode AddChild(CCNode parent, CCNode child, float x, float y) {
		return Cocos2dManager.AddChild(parent, child, x, y);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent e) {
		AceHelper.m_SceneManager.onTouchEvent(e);
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent e) {
		AceHelper.m_SceneManager.onTouchEvent(e);
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent e) {
		AceHelper.m_SceneManager.onTouchEvent(e);
		return true;
	}
}

/*
 * Lets the player toggle sound and cycle the game speed, storing both in static fields of
 * AceHelper that other code can read. The constructor lays out the sprites and then calls the two
 * image-refresh methods so the visible buttons match the stored settings. A press only plays the
 * button sound in onTouchDown. The setting changes in onTouchUp, and each change is followed by
 * the matching refresh method.
 */
package com.renvevo.Popup;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Manager.SoundPlayManager;

import org.cocos2d.nodes.CCSprite;

public class OptionPopup extends Popup_Base {
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box2.png");
	CCSprite m_sprite타이틀 = CCSprite.sprite("popup/pop_title2.png");
	CCSprite m_sprite옵션 = CCSprite.sprite("popup/option_back.png");
	CCSprite m_sprite사운드ON = CCSprite.sprite("popup/btn_on.png");
	CCSprite m_sprite사운드OFF = CCSprite.sprite("popup/btn_off.png");
	CCSprite m_sprite속도FAST = CCSprite.sprite("popup/btn_fast.png");
	CCSprite m_sprite속도MEDI = CCSprite.sprite("popup/btn_medium.png");
	CCSprite m_sprite속도SLOW = CCSprite.sprite("popup/btn_slow.png");
	CCSprite m_sprite심의정보 = CCSprite.sprite("popup/grade.png");

	public OptionPopup(PopupListener listener) {
		super(14, 32, listener);
		m_spriteNo = CCSprite.sprite("popup/pop_btn9.png");
		Cocos2dManager.AddChild(this, m_sprite팝업, DLG_X, DLG_Y);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite타이틀, 150, 28);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite옵션, 66, 128);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite사운드ON, 72, 166);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite사운드OFF, 226, 166);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite속도FAST, 72, 288);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite속도MEDI, 150, 288);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite속도SLOW, 226, 288);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite심의정보, 48, 406);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo, 150, 634);

		// Both refreshes must run after the sprites are added; without them every option sprite
		// keeps its default visibility and both ON and OFF, and all three speeds, would show at
		// once.
		fn_사운드이미지변경();
		fn_스피드이미지변경();
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		// Touch-down gives audible feedback only; no setting changes until the touch is released.
		if( TouchDownCheck(m_sprite사운드ON, x, y)) {
			SoundPlayManager.fn_버튼();
		}
		else if( TouchDownCheck(m_sprite사운드OFF, x, y) ) {
			SoundPlayManager.fn_버튼();
		}
		else if( TouchDownCheck(m_sprite속도FAST, x, y) ) {
			SoundPlayManager.fn_버튼();
		}
		else if( TouchDownCheck(m_sprite속도MEDI, x, y) ) {
			SoundPlayManager.fn_버튼();
		}
		else if( TouchDownCheck(m_sprite속도SLOW, x, y) ) {
			SoundPlayManager.fn_버튼();
		}
	}
	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		// The ON and OFF branches are identical: each flips m_bSound, so touching either one
		// toggles sound. m_bBGM is kept equal to m_bSound, and background music is stopped only
		// when sound turns off; turning it on only sets the flags here.
		if( TouchUpCheck(m_sprite사운드ON, x, y)) {
			AceHelper.m_bSound = !AceHelper.m_bSound;
			AceHelper.m_bBGM = AceHelper.m_bSound;
			if( !AceHelper.m_bBGM) SoundPlayManager.fn_배경음_중지();
			fn_사운드이미지변경();
		}
		else if( TouchUpCheck(m_sprite사운드OFF, x, y) ) {
			AceHelper.m_bSound = !AceHelper.m_bSound;
			AceHelper.m_bBGM = AceHelper.m_bSound;
			if( !AceHelper.m_bBGM) SoundPlayManager.fn_배경음_중지();
			fn_사운드이미지변경();
		}
		else if( TouchUpCheck(m_sprite속도FAST, x, y) ) {
			// All three speed buttons do the same step down with wrap-around: 3 becomes 2, 2
			// becomes 1, and 1 becomes 0, which is reset to 3, so repeated taps cycle FAST, MEDI,
			// SLOW, FAST.
			AceHelper.m_iGameSpeed--;
			if(AceHelper.m_iGameSpeed < 1 ) AceHelper.m_iGameSpeed = 3;
			fn_스피드이미지변경();
		}
		else if( TouchUpCheck(m_sprite속도MEDI, x, y) ) {
			AceHelper.m_iGameSpeed--;
			if(AceHelper.m_iGameSpeed < 1 ) AceHelper.m_iGameSpeed = 3;
			fn_스피드이미지변경();
		}
		else if( TouchUpCheck(m_sprite속도SLOW, x, y) ) {
			AceHelper.m_iGameSpeed--;
			if(AceHelper.m_iGameSpeed < 1 ) AceHelper.m_iGameSpeed = 3;
			fn_스피드이미지변경();
		}
	}

	/**
	 * Shows exactly one of the two sound sprites, chosen by AceHelper.m_bSound.
	 */
	public void fn_사운드이미지변경() {
		if( AceHelper.m_bSound ) {
			m_sprite사운드ON.setVisible(true);
			m_sprite사운드OFF.setVisible(false);
		}
		else {
			m_sprite사운드ON.setVisible(false);
			m_sprite사운드OFF.setVisible(true);
		}
	}
	
	/**
	 * Shows exactly one speed sprite: 3 shows FAST, 2 shows MEDI, and any other value shows SLOW,
	 * including 1 or an out-of-range value such as 0 or 5.
	 */
	public void fn_스피드이미지변경() {
		if(AceHelper.m_iGameSpeed == 3) {
			m_sprite속도FAST.setVisible(true);
			m_sprite속도MEDI.setVisible(false);
			m_sprite속도SLOW.setVisible(false);
		}
		else if(AceHelper.m_iGameSpeed == 2) {
			m_sprite속도FAST.setVisible(false);
			m_sprite속도MEDI.setVisible(true);
			m_sprite속도SLOW.setVisible(false);
		}
		else {
			m_sprite속도FAST.setVisible(false);
			m_sprite속도MEDI.setVisible(false);
			m_sprite속도SLOW.setVisible(true);
		}
	}
}

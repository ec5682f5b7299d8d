/*
 * Shows the end-of-round result: a title, a gained or lost money amount and a confirm button, all
 * read from game state when the popup is constructed. It also plays a win or loss sound. Releasing
 * the confirm button sets m_iButton to BUTTON_NO or BUTTON_YES depending on m_b측정게임 and then
 * closes the popup. The back key is overridden to do nothing.
 */
package com.renvevo.Popup_Game;

import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.S;
import com.renvevo.Manager.SoundPlayManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameResultPopup extends Popup_Base {
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box1.png");
	CCSprite m_sprite확인 = CCSprite.sprite("popup/pop_btn9.png");
	CCLabel m_label멘트 = Cocos2dManager.MakeLabel("", CGSize.make(390, 34), CCLabel.TextAlignment.CENTER, 30,
			ccColor3B.ccc3(0, 174, 255));
	CCLabel m_label금액 = Cocos2dManager.MakeLabel("", CGSize.make(390, 50), CCLabel.TextAlignment.CENTER, 46,
			ccColor3B.ccc3(0, 174, 255));
	/**
	 * Defaults to false and is set true only when S.G.m_b지수측정 is false; it decides which button
	 * code the confirm tap produces.
	 */
	boolean m_b측정게임;

	CCSprite m_sprite타이틀;

	public GameResultPopup(PopupListener listener) {
		super(46, 178, listener);
		if (S.G.m_b지수측정 == false) {
			m_b측정게임 = true;
		}

		// Same title rule as the detail popup: the computer-bankrupt flag is checked before the
		// user-win flag.
		if (S.G.m_b컴파산) {
			m_sprite타이틀 = CCSprite.sprite("popup/pop_title5.png");
		} else if (S.G.m_b유저승리) {
			m_sprite타이틀 = CCSprite.sprite("popup/pop_title3.png");// 승리
		} else {
			m_sprite타이틀 = CCSprite.sprite("popup/pop_title4.png"); // 패배
		}
		// A win keeps the blue color from the field initializers; a loss recolors both labels
		// orange-red and shows 손실 instead of 획득.
		if (S.G.m_b유저승리) {
			m_label멘트.setString("획득");

		} else {
			m_label멘트.setString("손실");
			m_label금액.setColor(ccColor3B.ccc3(255, 90, 0));
			m_label멘트.setColor(ccColor3B.ccc3(255, 90, 0));
		}
		m_label금액.setString(S.G.fn_머니스트링(S.G.m_l게임결과획득머니));
		Cocos2dManager.AddChild(this, m_sprite팝업, DLG_X, DLG_Y);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite타이틀,0,0);
		Cocos2dManager.AddChild(m_sprite팝업, m_label멘트, 0, 94);
		Cocos2dManager.AddChild(m_sprite팝업, m_label금액, 0, 134);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite확인, 120, 226);

		// The user-win flag is checked first; if neither win flag is set, no result sound plays.
		if (S.G.m_b유저승리) {
			SoundPlayManager.fn_승();
		} else if (S.G.m_b컴승리) {
			SoundPlayManager.fn_패();
		}
	}

	@Override
	public void onKeyBack() {
		// 뒤로가기 키 무시
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		if( TouchDownCheck(m_sprite확인, x, y)) {
			ButtonDownEffect(m_sprite확인, true);
		}
	}
	
	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		if( TouchUpCheck(m_sprite확인, x, y)) {
			// m_iButton is assigned before onClose so the chosen code is already set when closing
			// runs.
			if (m_b측정게임) {
				m_iButton = Popup.BUTTON_NO;
			} else {
				m_iButton = Popup.BUTTON_YES;
			}
			this.onClose();
		}
	}
}

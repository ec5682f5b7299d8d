/*
 * Asks a yes/no question next to a single card image shown at 80% scale, with No on the left and
 * Yes on the right. The back key is overridden to do nothing, so it cannot dismiss the popup.
 */
package com.renvevo.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.nodes.CCSprite;

public class KookjinSelectPopup extends Popup_Base {
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box1.png");
	CCSprite m_sprite타이틀 = CCSprite.sprite("popup/pop_title15.png");


	public KookjinSelectPopup(PopupListener listener) {
		super(46, 178, listener);
		// The card sprite is a local created for each popup; only the two buttons are kept in
		// inherited fields.
		CCSprite 국진카드 = CCSprite.sprite("card/33.png");
		국진카드.setScale(0.8f);
		m_spriteYes = CCSprite.sprite("popup/pop_btn7.png");
		m_spriteNo = CCSprite.sprite("popup/pop_btn8.png");

		Cocos2dManager.AddChild(this, m_sprite팝업, DLG_X, DLG_Y);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite타이틀, 0, 0);
		Cocos2dManager.AddChild(m_sprite팝업, 국진카드, 156, 80);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo, 36, 226);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteYes, 204, 226);
	}

	@Override
	public void onKeyBack() {
		// 뒤로가기 키 무시
	}
}

/*
 * Shows an image inside a dialog frame with two buttons. m_spriteYes sits below the image, and
 * m_spriteNo uses the close-button image at the frame's corner. The constructor only lays out
 * sprites and adds no touch handling of its own.
 */
package com.renvevo.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.nodes.CCSprite;

public class ReviewPopup extends Popup_Base {
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box1.png");
	CCSprite m_sprite리뷰 = CCSprite.sprite("popup/review.png");
    public ReviewPopup(PopupListener listener) {
		super(46, 178, listener);
		m_spriteYes = CCSprite.sprite("popup/pop_btn9.png");
		m_spriteNo = CCSprite.sprite("popup/btn_close.png");
		Cocos2dManager.AddChild(this, m_sprite팝업, DLG_X, DLG_Y);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite리뷰, 14, 42);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteYes, 120, 226);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo, 354, -10);

	}
}

/*
 * Shows a single guide image inside a dialog frame with one close button, stored in m_spriteNo.
 */
package com.renvevo.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.nodes.CCSprite;

public class GuidePopup extends Popup_Base {
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box2.png");
	CCSprite m_sprite가이드 = CCSprite.sprite("popup/guide.png");

	public GuidePopup(PopupListener listener) {
		super(14, 32, listener);
		m_spriteNo = CCSprite.sprite("popup/pop_btn9.png");
		Cocos2dManager.AddChild(this, m_sprite팝업, DLG_X, DLG_Y);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite가이드, 32, 28);
		// The image and button are children of m_sprite팝업, so their coordinates are relative to
		// the frame, and moving the frame moves them together.
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo, 150, 634);

	}
}

/*
 * Shows a dialog with two card images, chosen by the card numbers passed in, for the player to
 * pick one. The constructor builds and attaches everything, with the box sprite as the parent of
 * the title and both cards.
 */
package com.renvevo.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Game.Card;

import org.cocos2d.nodes.CCSprite;

/*패 선택 팝업*/
public class CardSelectPopup extends Popup_Base 
{
	// 콘트롤들
	CCSprite m_sprite팝업;
	CCSprite m_sprite타이틀;
	

	public CardSelectPopup(int iCardNum1, int iCardNum2, PopupListener listener)
	{
		super(46,178,listener);
		
		
		// 콘트롤들
		m_sprite팝업 = CCSprite.sprite("popup/pop_box1.png");
		m_sprite타이틀 = CCSprite.sprite("popup/pop_title12.png");
		
		// The cards fill the inherited Yes and No slots, so iCardNum1 is the Yes choice and
		// iCardNum2 is the No choice.
		m_spriteYes = CCSprite.sprite(Card.GetFileName(iCardNum1));
		m_spriteNo = CCSprite.sprite(Card.GetFileName(iCardNum2));
		
		// 팝업창 붙이기
		Cocos2dManager.AddChild(this,m_sprite팝업,DLG_X,DLG_Y);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite타이틀,0,0);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteYes, 82,88);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo, 208, 88);
	}
	@Override
	public void onKeyBack()
	{
		
	}


}

/*
 * Shows a choice dialog with three card images given by number, a fixed caption and Yes/No button
 * sprites. The box, title and caption are made in field initializers, which run before the
 * constructor body. The constructor then makes the three cards at 0.6 scale and attaches them, the
 * caption and the buttons under the box.
 */
package com.renvevo.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Game.Card;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/*흔들기 선택 팝업*/
public class ShakeSelectPopup extends Popup_Base 
{
	// 콘트롤들
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box1.png");
	CCSprite m_sprite타이틀 = CCSprite.sprite("popup/pop_title13.png");
	CCLabel m_label텍스트 = Cocos2dManager.MakeLabel("흔들 시 2배",CGSize.make(390,34),CCLabel.TextAlignment.CENTER,30,ccColor3B.ccBLACK);
	
	public ShakeSelectPopup(int iCardNum1, int iCardNum2, int iCardNum3,PopupListener listener)
	{
		super(46,178,listener);
		
		// The card sprites are locals, not fields, so after construction they can only be reached
		// as children of the box sprite.
		CCSprite sprite흔들기1 = CCSprite.sprite(Card.GetFileName(iCardNum1));
		sprite흔들기1.setScale(0.6f);
		
		CCSprite sprite흔들기2 = CCSprite.sprite(Card.GetFileName(iCardNum2));
		sprite흔들기2.setScale(0.6f);
		
		CCSprite sprite흔들기3 = CCSprite.sprite(Card.GetFileName(iCardNum3));
		sprite흔들기3.setScale(0.6f);
		
		m_spriteYes = CCSprite.sprite("popup/pop_btn5.png");
		m_spriteNo = CCSprite.sprite("popup/pop_btn6.png");
		
		// 팝업창 붙이기
		Cocos2dManager.AddChild(this,m_sprite팝업,DLG_X,DLG_Y);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite타이틀,0,0);
		
		Cocos2dManager.AddChild(m_sprite팝업, sprite흔들기1,96,72);
		Cocos2dManager.AddChild(m_sprite팝업, sprite흔들기2,166,72);
		Cocos2dManager.AddChild(m_sprite팝업, sprite흔들기3,236,72);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_label텍스트,0,176);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteYes,36,226);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo,204,226);
	}
	/**
	 * Empty override, so calling onKeyBack on this popup does nothing.
	 */
	@Override
	public void onKeyBack()
	{
		
	}

}

/*
 * Shows a choice dialog with the four cards of the group numbered by S.G.m_i총통카드번호, a fixed
 * caption line and Yes/No button sprites. The field initializers create the box, title and caption
 * before the constructor body runs. The constructor reads the shared game state, builds the four
 * card sprites at 0.6 scale and attaches everything under the box sprite. S.G.m_i총통카드번호 must
 * therefore be set before this popup is constructed.
 */
package com.renvevo.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.S;
import com.renvevo.Game.Card;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/*총통 선택 팝업*/
public class ChongTongSelectPopup extends Popup_Base
{
	// 콘트롤들
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box1.png");
	CCSprite m_sprite타이틀 = CCSprite.sprite("popup/pop_title11.png");
	CCLabel m_label텍스트 = Cocos2dManager.MakeLabel("진행 시 4배",CGSize.make(390,34),CCLabel.TextAlignment.CENTER,30,ccColor3B.ccBLACK);
	
	public ChongTongSelectPopup(PopupListener listener)
	{
		super(46,178,listener);
		
		// Each group has four consecutive card numbers, starting at 1. For group 3, i = (3-1)*4+1
		// = 9, so the sprites use cards 9 through 12.
		int i = (S.G.m_i총통카드번호 - 1)*4 + 1;
		
		CCSprite sprite총통1 = CCSprite.sprite(Card.GetFileName(i));
		sprite총통1.setScale(0.6f);
		
		CCSprite sprite총통2 = CCSprite.sprite(Card.GetFileName(i+1));
		sprite총통2.setScale(0.6f);
		
		CCSprite sprite총통3 = CCSprite.sprite(Card.GetFileName(i+2));
		sprite총통3.setScale(0.6f);
		
		CCSprite sprite총통4 = CCSprite.sprite(Card.GetFileName(i+3));
		sprite총통4.setScale(0.6f);
		
		m_spriteYes = CCSprite.sprite("popup/pop_btn3.png");
		m_spriteNo = CCSprite.sprite("popup/pop_btn4.png");
		
		// 팝업창 붙이기
		Cocos2dManager.AddChild(this,m_sprite팝업,DLG_X,DLG_Y);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite타이틀,0,0);
		
		Cocos2dManager.AddChild(m_sprite팝업, sprite총통1,60,72);
		Cocos2dManager.AddChild(m_sprite팝업, sprite총통2,130,72);
		Cocos2dManager.AddChild(m_sprite팝업, sprite총통3,200,72);
		Cocos2dManager.AddChild(m_sprite팝업, sprite총통4,270,72);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_label텍스트,0,176);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteYes,36,226);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo,204,226);
	}
	@Override
	public void onKeyBack()
	{
		
	}


}

/*
 * Shows an amount label whose title and value depend on iHand, with a caption and a single button
 * in the No slot. The whole dialog is built in the constructor, with the box sprite as the parent
 * of every other element.
 */
package com.renvevo.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.D;
import com.renvevo.Assist.S;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class EarnedMoneyPopup extends Popup_Base
{
	CCSprite m_sprite팝업;
	CCSprite m_sprite타이틀;
	CCLabel m_label멘트;
	CCLabel m_label금액;
	
	public EarnedMoneyPopup(int iUser, int iHand,PopupListener listener)
	{
		super(46,178,listener);
		
		m_sprite팝업 = CCSprite.sprite("popup/pop_box1.png");
		m_label멘트 = Cocos2dManager.MakeLabel("획득 금액",CGSize.make(390,34),CCLabel.TextAlignment.CENTER,30,ccColor3B.ccBLACK);
		m_label금액 = Cocos2dManager.MakeLabel("",CGSize.make(390,50),CCLabel.TextAlignment.CENTER,46,ccColor3B.ccc3(255,90,0));
		
		// The computer's iUser shows the text as a loss; any other value keeps the gain text.
		if(iUser == D.USER.컴)
			m_label멘트.setString("손실 금액");
		
		m_spriteNo = CCSprite.sprite("popup/pop_btn9.png");
		
		// Multiplier by iHand: 2 gives 14 and 6 gives 21, while 1, 3, 4, 5 and 7 give 7. A value
		// below 1 also gives 7 but sets no title, and 8 or above leaves 0 with no title.
		long lScore = 0;
		if(iHand<6)
		{
			if(iHand==1)
				m_sprite타이틀 = CCSprite.sprite("popup/pop_title16.png");	
			else if(iHand==2)
				m_sprite타이틀 = CCSprite.sprite("popup/pop_title17.png");
			else if(iHand==3)
				m_sprite타이틀 = CCSprite.sprite("popup/pop_title20.png");
			else if(iHand==4)
				m_sprite타이틀 = CCSprite.sprite("popup/pop_title21.png");
			else if(iHand==5)
				m_sprite타이틀 = CCSprite.sprite("popup/pop_title22.png");
			
			if(iHand == 2)
				lScore = 14;
			else
				lScore = 7;
		}
		else if(iHand < 8)
		{
			if(iHand==6)
				m_sprite타이틀 = CCSprite.sprite("popup/pop_title19.png");
			else if(iHand==7)
				m_sprite타이틀 = CCSprite.sprite("popup/pop_title18.png");
			
			if(iHand == 6)
				lScore = 21;
			else
				lScore = 7;
		}
		
		// The shown amount is S.G.m_i점당판돈 times lScore, formatted by S.G.fn_머니스트링. If S.G.m_i점당판돈
		// is 100 and iHand is 6, it formats 2100.
		m_label금액.setString(S.G.fn_머니스트링(S.G.m_i점당판돈 * lScore));
		
		// 팝업창 붙이기
		Cocos2dManager.AddChild(this,m_sprite팝업,DLG_X,DLG_Y);
		Cocos2dManager.AddChild(m_sprite팝업,m_sprite타이틀,0,0);
		Cocos2dManager.AddChild(m_sprite팝업, m_label멘트,0,94);
		Cocos2dManager.AddChild(m_sprite팝업, m_label금액,0,134);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo,120,226);
	}

}

/*
 * Offers the user a choice and shows how much money stopping now would earn. That amount is the
 * user manager's score times its scale, times the per-point stake from S.G. The Yes image is
 * picked by the current go count, and the back key does nothing.
 */
package com.renvevo.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.S;
import com.renvevo.Game.GameManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class StopSelectPopup extends Popup_Base {
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box1.png");
	CCSprite m_sprite타이틀 = CCSprite.sprite("popup/pop_title10.png");

	 CCLabel m_label멘트 = Cocos2dManager.MakeLabel("스톱 시 획득금액", CGSize.make(390, 34), CCLabel.TextAlignment.CENTER, 30,
	 ccColor3B.ccBLACK);
	 CCLabel m_label금액 = Cocos2dManager.MakeLabel("", CGSize.make(390, 50),
	 CCLabel.TextAlignment.CENTER, 46, ccColor3B.ccc3(255, 90, 0));

	public StopSelectPopup(PopupListener listener) {
		super(46, 178, listener);
		GameManager manager = S.G.m_유저게임매니저;
		// The long scale keeps the product from overflowing int. For example, score 7 × scale
		// 4 × 100 per point shows 2800.
		long score = manager.m_iScore * manager.m_lScale;
		long money = S.G.m_i점당판돈 * score;
		m_label금액.setString(S.G.fn_머니스트링(money));
		// The image index is one more than the go count, so m_iGo 0 loads pop_btn1_1.png and m_iGo
		// 2 loads pop_btn1_3.png; an image must exist for every go count that can reach this
		// popup.
		m_spriteYes = CCSprite.sprite(String.format("popup/pop_btn1_%d.png", manager.m_iGo + 1));
		m_spriteNo = CCSprite.sprite("popup/pop_btn2.png");

		Cocos2dManager.AddChild(this, m_sprite팝업, DLG_X, DLG_Y);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite타이틀, 0, 0);
		Cocos2dManager.AddChild(m_sprite팝업, m_label멘트, 0, 94);
		Cocos2dManager.AddChild(m_sprite팝업, m_label금액, 0, 134);
		// Yes is placed on the left at 36 and No on the right at 204, the reverse of the
		// card-choice popup's layout.
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteYes, 36, 226);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo, 204, 226);
	}

	@Override
	public void onKeyBack() {
		// 뒤로가기 키 무시
	}
}

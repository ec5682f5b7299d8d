/*
 * Builds a score breakdown for the round's winner from game state read through S.G and shows it in
 * three labels. The constructor picks the title image and chooses the winner's GameManager and
 * opened-card slot. It then writes one line of point items, one line of multiplier items and a
 * total line. It has no touch handling of its own.
 */
package com.renvevo.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.D;
import com.renvevo.Assist.S;
import com.renvevo.Game.GameManager;
import com.renvevo.Game.UserOpenedSlot;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class DetailPopup extends Popup_Base {
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box0.png");
	CCLabel m_label점수 = Cocos2dManager.MakeLabel("", CGSize.make(320, 66), CCLabel.TextAlignment.CENTER, 24,
			ccColor3B.ccWHITE);

	CCLabel m_label배수 = Cocos2dManager.MakeLabel("", CGSize.make(320, 66), CCLabel.TextAlignment.CENTER, 24,
			ccColor3B.ccWHITE);
	CCLabel m_label총점수 = Cocos2dManager.MakeLabel("", CGSize.make(320, 34), CCLabel.TextAlignment.CENTER, 30,
			ccColor3B.ccc3(255, 234, 0));

	CCSprite m_sprite타이틀;

	public DetailPopup(PopupListener listener) {
		super(46, 178, listener);

		// The computer-bankrupt flag is tested first, so its title wins even when m_b유저승리 is also
		// set; otherwise the title follows m_b유저승리.
		if (S.G.m_b컴파산) {
			m_sprite타이틀 = CCSprite.sprite("popup/pop_title5.png");
		} else if (S.G.m_b유저승리) {
			m_sprite타이틀 = CCSprite.sprite("popup/pop_title3.png");// 승리
		} else {
			m_sprite타이틀 = CCSprite.sprite("popup/pop_title4.png"); // 패배
		}

		Cocos2dManager.AddChild(this, m_sprite팝업, DLG_X, DLG_Y);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite타이틀, 0, 0);
		Cocos2dManager.AddChild(m_sprite팝업, m_label점수, 35, 66);
		Cocos2dManager.AddChild(m_sprite팝업, m_label배수, 35, 132);
		Cocos2dManager.AddChild(m_sprite팝업, m_label총점수, 35, 222);

		m_spriteNo = (CCSprite) Cocos2dManager.AddChild(m_sprite팝업, "popup/btn_close.png", 354, -10);

		GameManager manager;
		UserOpenedSlot slot;
		// Only D.USER.유저 selects the user. Any other value shows the computer's manager and
		// slot.
		if (S.G.m_i현재승리자 == D.USER.유저) {
			manager = S.G.m_유저게임매니저;
			slot = S.G.m_카드매니저.m_UserOpenedSlot;
		} else {
			manager = S.G.m_컴게임매니저;
			slot = S.G.m_카드매니저.m_ComOpenedSlot;
		}

		// Each point item is appended only when it contributes and ends with a space as separator;
		// if none apply, the label shows an empty string.
		StringBuilder 점수 = new StringBuilder();
		if (slot.m_iGwangScore > 0) {
			점수.append("광" + slot.m_iGwangScore + "점 ");
		}
		// A count of five or more scores one point per card beyond four, so 7 cards give 3 points;
		// fewer than five add nothing. The next check uses the same rule.
		if (slot.m_iTenCount >= 5) {
			점수.append("열끗" + (slot.m_iTenCount - 4) + "점 ");
		}
		if (slot.m_iFiveCount >= 5) {
			점수.append("띠" + (slot.m_iFiveCount - 4) + "점 ");
		}
		if (slot.m_iPeeScore > 0) {
			점수.append("피" + slot.m_iPeeScore + "점 ");
		}
		// The combination bonuses below are shown as fixed texts; their point values are written
		// into the strings, not read from the manager.
		if (manager.m_bGodori) {
			점수.append("고도리5점 ");
		}
		if (manager.m_bHongDan) {
			점수.append("홍단3점 ");
		}
		if (manager.m_bChungDan) {
			점수.append("청단3점 ");
		}
		if (manager.m_bChoDan) {
			점수.append("초단3점 ");
		}
		if (manager.m_iGo > 0) {
			점수.append("고" + manager.m_iGo + "점 ");
		}
		m_label점수.setString(점수.toString());

		// A multiplier is listed only when it is greater than 1, since a factor of 1 leaves the
		// total unchanged; if none qualify the label is empty.
		StringBuilder 배수 = new StringBuilder();
		if (manager.m_iScaleMilgi > 1) {
			배수.append("밀기x" + manager.m_iScaleMilgi + "배 ");
		}
		if (manager.m_iScaleGwangBak > 1) {
			배수.append("광박x" + manager.m_iScaleGwangBak + "배 ");
		}
		if (manager.m_iScaleMguri > 1) {
			배수.append("멍박x" + manager.m_iScaleMguri + "배 ");
		}
		if (manager.m_iScalePeeBak > 1) {
			배수.append("피박x" + manager.m_iScalePeeBak + "배 ");
		}
		if (manager.m_iScaleGoBak > 1) {
			배수.append("고박x" + manager.m_iScaleGoBak + "배 ");
		}
		if (manager.m_iScaleShake > 1) {
			배수.append("흔들x" + manager.m_iScaleShake + "배 ");
		}
		if (manager.m_iScaleBomb > 1) {
			배수.append("폭탄x" + manager.m_iScaleBomb + "배 ");
		}
		if (manager.m_iScaleNagari > 1) {
			배수.append("나가리x" + manager.m_iScaleNagari + "배 ");
		}
		// This entry is prefixed with the go count, so m_iGo 3 with m_iScaleGo 2 shows "3고x2배".
		if (manager.m_iScaleGo > 1) {
			배수.append(manager.m_iGo + "고x" + manager.m_iScaleGo + "배 ");
		}
		m_label배수.setString(배수.toString());

		// The total line comes from the stored result score and multiplier, not from a sum of the
		// items listed above.
		m_label총점수.setString(String.format("%s점x%s배", S.G.fn_숫자스트링(S.G.m_l게임결과점수),
				S.G.fn_숫자스트링(S.G.m_l게임결과배수)));
	}
}

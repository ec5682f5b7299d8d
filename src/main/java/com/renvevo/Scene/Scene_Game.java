/*
 * Runs a game of 맞고 against the computer, then the next, by chaining steps through fn_다음 or a Step
 * listener that names the next public method. onInit builds the model and slots, and fn_새게임 resets
 * them. fn_딜 deals and fn_딜끝 checks 총통. Each turn then runs fn_턴시작, a card choice, playing or
 * bombing, flipping, fn_판정, fn_먹기, fn_가져가기 and scoring, ending in fn_턴넘김 or fn_게임종료. The turn
 * fields carry state between these steps, so a step may only read what an earlier step of the same
 * turn has set.
 */
package com.renvevo.Scene;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.D;
import com.renvevo.Assist.S;
import com.renvevo.Effect.EffectBbuk;
import com.renvevo.Effect.EffectBisang;
import com.renvevo.Effect.EffectDdadak;
import com.renvevo.Effect.EffectGo;
import com.renvevo.Effect.EffectGodori;
import com.renvevo.Effect.EffectGwang;
import com.renvevo.Effect.EffectJabbuk;
import com.renvevo.Effect.EffectNagari;
import com.renvevo.Effect.EffectPush;
import com.renvevo.Effect.EffectSsak;
import com.renvevo.Effect.EffectStop;
import com.renvevo.Game.BadakOpenedSlot;
import com.renvevo.Game.Card;
import com.renvevo.Game.CardSlotManager;
import com.renvevo.Game.GameBackground;
import com.renvevo.Game.GameManager;
import com.renvevo.Game.UserClosedSlot;
import com.renvevo.Game.UserOpenedSlot;
import com.renvevo.Manager.GameSpeedManager;
import com.renvevo.Manager.GameSpriteManager;
import com.renvevo.Manager.SoundPlayManager;
import com.renvevo.Popup_Game.CardSelectPopup;
import com.renvevo.Popup_Game.ChongTongSelectPopup;
import com.renvevo.Popup_Game.DetailPopup;
import com.renvevo.Popup_Game.EarnedMoneyPopup;
import com.renvevo.Popup_Game.GameResultPopup;
import com.renvevo.Popup_Game.KookjinSelectPopup;
import com.renvevo.Popup_Game.ShakeSelectPopup;
import com.renvevo.Popup_Game.StopSelectPopup;

import java.util.ArrayList;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * The game (scene 3): one game of 맞고 after another against the computer.
 * The flow is a chain of public no-argument steps (fn_...), each reached by name from a CCCallFunc at the
 * end of an animation or from the Step listener of an effect or popup. All card state lives in the model
 * (S.G.m_카드매니저 and the two GameManagers); only the current turn's state is kept here.
 */
public class Scene_Game extends Scene_Base {
	static final int 유저 = D.USER.유저, 컴 = D.USER.컴;
	// 뒷패 더미의 위치 (top-left)
	static final int PILE_X = 216, PILE_Y = 286;
	// 홍단, 청단, 초단, 고도리 (비상 type 1..4 in this order)
	static final int[][] SETS = {{2, 6, 10}, {22, 34, 38}, {14, 18, 26}, {5, 13, 30}};

	CCSprite m_spritePile = CCSprite.sprite("card/back.png");
	CCSprite m_spriteHit = CCSprite.sprite("effect/hit_0.png");
	CCAnimation m_aniHit = CCAnimation.animation("hit");
	/**
	 * Start point for cards leaving the pile; y is 800 - PILE_Y = 514, the top-down PILE_Y turned
	 * into a bottom-up position.
	 */
	CGPoint m_ptPile = CGPoint.ccp(PILE_X, 800 - PILE_Y);

	// 이번 턴
	int m_iSide;					// 턴을 가진 쪽 (1 유저, 0 컴)
	Card m_cardPlay, m_cardFlip;	// 낸 패 (폭탄이면 그 중 하나), 뒤집은 패; null 없음
	int m_iPlay;						// 낼 손패의 인덱스
	/**
	 * fn_판정 reads it when the flipped card matches the played month: 0 steals one 피 (쪽), 1 makes a
	 * 뻑, 2 or more steals one with 따닥.
	 */
	int m_iPlayCount;					// 낸 패가 놓이기 전 바닥에 있던 같은 월의 수
	/**
	 * When set, taking the four cards of the played month in fn_먹기 steals one 피.
	 */
	boolean m_b폭탄;
	ArrayList<Card> m_listTake = new ArrayList<Card>();	// 이번 턴에 먹은 패
	int m_iSteal;						// 상대에게서 뺏을 피의 장수
	int m_iStep;						// 먹기 단계: 0 낸 패의 월, 1 뒤집은 패의 월
	/**
	 * m_cardChoice is the card that landed on two of its month; a YES answer takes m_card1 with
	 * it, otherwise m_card2.
	 */
	Card m_cardChoice, m_card1, m_card2;	// 두 장 중 고르기
	int m_iButton;						// 마지막 팝업의 버튼
	int m_iPayHand;						// 뻑 즉시 지급 (EarnedMoneyPopup iHand)
	ArrayList<Effect_Base> m_listEffect = new ArrayList<Effect_Base>();

	// 이번 판
	int m_iWinner;
	long m_lFixed;						// 총통, 쓰리뻑: 정해진 점수 (0이면 계산)
	/**
	 * Per side: turns played (bonus plays are not counted), the last turn of a 뻑 run unbroken
	 * since turn 1, and the highest 광 score already announced.
	 */
	int[] m_iTurn, m_iBbukRun, m_iGwang;
	/**
	 * m_bShaken is indexed [side][month 1..12]; m_bSet and m_bBisang are indexed [side][set], with
	 * sets in SETS order.
	 */
	boolean[][] m_bShaken, m_bSet, m_bBisang;

	/** 이펙트나 팝업이 끝나면 이름의 단계로 이어간다. */
	class Step implements Listener, PopupListener {
		/**
		 * Must name a public no-argument method of this scene, since fn_다음 calls it by name.
		 */
		String m_sStep;

		Step(String step) {
			m_sStep = step;
		}

		@Override
		public void onComplete() {
			// Goes through fn_다음 with no delay, so the step runs as an action rather than inside
			// the effect's own callback.
			fn_다음(0, m_sStep);
		}

		@Override
		public void onComplete(Popup_Base popup, int iButton) {
			// Stored before the step runs, because every step that follows a popup reads the
			// answer from m_iButton.
			m_iButton = iButton;
			fn_다음(0, m_sStep);
		}
	}

	@Override
	public void onInit() {
		S.G.m_게임백그라운드 = new GameBackground();
		S.G.m_카드매니저 = new CardSlotManager();
		S.G.m_유저게임매니저 = new GameManager(유저);
		S.G.m_컴게임매니저 = new GameManager(컴);
		CardSlotManager cm = S.G.m_카드매니저;

		addChild(S.G.m_게임백그라운드);
		// Z order puts the field under the taken rows, the hands above those, and the hit flash (z
		// 5) on top.
		addChild(cm.m_BadakOpenedSlot, 1);
		addChild(cm.m_ComOpenedSlot, 2);
		addChild(cm.m_UserOpenedSlot, 2);
		addChild(cm.m_ComClosedSlot, 3);
		addChild(cm.m_UserClosedSlot, 3);
		// Same scale as Card.ShowCardMiniview, so the pile matches the field cards.
		m_spritePile.setScale(0.47f);
		Cocos2dManager.AddChild(this, m_spritePile, PILE_X, PILE_Y);
		addChild(m_spriteHit, 5);
		m_spriteHit.setVisible(false);

		GameSpriteManager.UnloadGameSprite();
		GameSpriteManager.LoadGameSprite();
		m_aniHit.frames().addAll(GameSpriteManager.m_spriteEffectHit1);

		S.G.m_게임백그라운드.fn_등급업데이트();
		fn_새게임();
	}

	@Override
	public void onKeyBack() {
		// 게임 중 나가면 판 전의 돈으로 되돌린다
		S.G.m_b게임진행중 = false;
		S.G.fn_복구머니지급();
		S.G.fn_세이브파일저장();
		S.SceneManager.CallScene(D.SCENE.메인);
	}

	@Override
	public void onTouchUp(float x, float y) {
		if (m_iSide != 유저 || !S.G.m_b게임진행중) return;
		// TouchCheck gives the index of the touched hand card, or a negative value when no card
		// was hit.
		int i = 손패(유저).TouchCheck(x, y);
		if (i >= 0) fn_카드선택(i);
	}

	// ---- helpers ----

	UserClosedSlot 손패(int side) { return S.G.m_카드매니저.GetClosedSlot(side); }
	UserOpenedSlot 먹은패(int side) { return S.G.m_카드매니저.GetOpenedSlot(side); }
	BadakOpenedSlot 바닥() { return S.G.m_카드매니저.m_BadakOpenedSlot; }
	GameManager 매니저(int side) { return side == 유저 ? S.G.m_유저게임매니저 : S.G.m_컴게임매니저; }

	/** 다음 단계를 d초 뒤에 부른다. */
	void fn_다음(float d, String step) {
		S.G.m_액션매니저.RunAction(this, CCSequence.actions(CCDelayTime.action(d), CCCallFunc.action(this, step)));
	}

	/** 모델이 이미 옮긴 카드를 from에서 제자리까지 움직인다 (모든 슬롯은 480x800 같은 좌표). */
	void fn_이동(Card c, CGPoint from, float d) {
		// The slot has already placed the card, so its current position is the target; it is moved
		// back to from and animated there.
		CGPoint to = c.getPosition();
		// Stops any earlier move, which would otherwise keep pulling the card toward an old
		// target.
		c.stopAllActions();
		c.setPosition(from);
		S.G.m_액션매니저.RunAction(c, CCMoveTo.action(d, to));
	}

	/** 패가 붙을 때 맞은 자리에 번쩍임 (GameSpriteManager의 hit 프레임). */
	void fn_히트(Card c) {
		CGPoint p = c.getPosition();
		m_spriteHit.stopAllActions();
		m_spriteHit.setPosition(p.x + 23, p.y - 37);
		m_spriteHit.setVisible(true);
		S.G.m_액션매니저.RunAction(m_spriteHit, CCSequence.actions(
				CCAnimate.action(GameSpeedManager.GetSpeed(0.3f), m_aniHit, false), CCCallFunc.action(this, "fn_히트끝")));
	}

	public void fn_히트끝() {
		m_spriteHit.setVisible(false);
	}

	void fn_점수갱신() {
		// Both sides are recounted because a turn can take 피 from the opponent and can change a 국진
		// flag.
		for (int side = 0; side < 2; side++) {
			먹은패(side).Recalc();
			매니저(side).UpdateScore(먹은패(side));
		}
		S.G.m_게임백그라운드.Update();
	}

	/** 모아 둔 이펙트를 차례로 틀고, 마지막이 끝나면 step으로 간다. */
	void fn_이펙트후(String step) {
		if (m_listEffect.isEmpty()) {
			fn_다음(0, step);
			return;
		}
		// Only the last effect carries the Step, so the chain resumes once every queued effect has
		// been handed to the effect manager and the last one completes.
		m_listEffect.get(m_listEffect.size() - 1).m_Listener = new Step(step);
		for (Effect_Base e : m_listEffect) S.G.m_이펙트매니저.Add(e);
		m_listEffect.clear();
	}

	/** 컴퓨터의 패 가치: 광 > 열끗 > 띠 > 피, 피는 장수만큼. */
	static int fn_가치(Card c) {
		// Examples: a 광 scores 30, 열끗 20, 띠 10, and a 피 its 피 value (1 to 3), so any non-피
		// outranks every 피.
		return (Card.KIND_PEE - c.m_iKind) * 10 + c.m_iPee;
	}

	// ---- a game ----

	public void fn_새게임() {
		// Records the money that onKeyBack restores when the player leaves mid-game.
		S.G.fn_복구머니기록();
		S.G.m_f기억력 = S.G.m_f지각능력 = S.G.m_f계산력 = S.G.m_f추리력 = 0f;
		SoundPlayManager.fn_게임시작();
		S.G.fn_컴AI난이도세팅();
		S.G.m_b총통 = S.G.m_b쓰리뻑 = S.G.m_b유저승리 = S.G.m_b컴승리 = false;
		S.G.m_b유저파산 = S.G.m_b컴파산 = S.G.m_b최고획득금액 = false;
		S.G.m_i현재승리자 = D.USER.없음;
		S.G.m_b게임진행중 = true;
		S.G.m_b터치입력가능 = false;

		S.G.m_카드매니저.Init();
		S.G.m_유저게임매니저.Init();
		S.G.m_컴게임매니저.Init();
		m_iTurn = new int[2];
		m_iBbukRun = new int[2];
		m_iGwang = new int[2];
		m_bShaken = new boolean[2][13];
		m_bSet = new boolean[2][4];
		m_bBisang = new boolean[2][4];
		m_lFixed = 0;
		m_iSide = S.G.m_i현재게임선;
		S.G.m_게임백그라운드.LabelRefresh();
		S.G.m_게임백그라운드.Update();

		// 나가리 다음 판은 밀기로 시작한다 (배수는 나가리 횟수가 정한다)
		if (S.G.m_i나가리횟수 > 0) {
			S.G.m_i밀기횟수++;
			S.G.m_이펙트매니저.Add(new EffectPush(new Step("fn_딜")));
		} else {
			fn_딜();
		}
	}

	public void fn_딜() {
		CardSlotManager cm = S.G.m_카드매니저;
		float d = GameSpeedManager.GameReadyCardSend();
		cm.Shuffle();
		SoundPlayManager.fn_패_돌리기();
		// Deals alternately, side 0 first, ten cards each.
		for (int i = 0; i < 10; i++) {
			for (int side = 0; side < 2; side++) {
				Card c = cm.PopPile();
				cm.GetClosedSlot(side).AddCard(c);
				fn_이동(c, m_ptPile, d);
			}
		}
		for (int i = 0; i < 8; i++) {
			Card c = cm.PopPile();
			// 바닥에 깔린 보너스패는 선이 가져가고 더미에서 채운다
			while (c.m_bBonusPee) {
				cm.GetOpenedSlot(S.G.m_i현재게임선).AddCard(c);
				fn_이동(c, m_ptPile, d);
				c = cm.PopPile();
			}
			cm.m_BadakOpenedSlot.AddCard(c);
			fn_이동(c, m_ptPile, d);
		}
		m_spritePile.setVisible(true);
		fn_점수갱신();
		// Waits for the deal moves plus the ready and sort delays before sorting the hand.
		fn_다음(d + GameSpeedManager.GameReadyEnd() + GameSpeedManager.GameReadySortDelay(), "fn_딜끝");
	}

	public void fn_딜끝() {
		손패(유저).SortCard();
		m_iSide = S.G.m_i현재게임선;
		if (손패(유저).CheckChongTong()) {
			SoundPlayManager.fn_총통(유저);
			Popup.Show(new ChongTongSelectPopup(new Step("fn_총통선택")));
			return;
		}
		fn_턴시작();
	}

	public void fn_총통선택() {
		if (m_iButton == Popup.BUTTON_YES) {
			m_iWinner = 유저;
			// A 총통 win has a fixed 7 points; fn_게임종료 then uses scale 1, matching the 7-point
			// amount the iHand 3 popup shows.
			m_lFixed = 7;
			Popup.Show(new EarnedMoneyPopup(유저, 3, new Step("fn_게임종료")));
			return;
		}
		// 진행 시 4배: 두 번 흔든 것으로 센다
		S.G.m_유저게임매니저.m_iShake += 2;
		// Marks the 총통 month so playing it later does not offer a shake.
		m_bShaken[유저][S.G.m_i총통카드번호] = true;
		S.G.m_게임백그라운드.Update();
		fn_턴시작();
	}

	// ---- a turn ----

	public void fn_턴시작() {
		S.G.m_i현재턴유저 = m_iSide;
		m_cardPlay = m_cardFlip = null;
		m_listTake.clear();
		m_iSteal = 0;
		m_b폭탄 = false;
		// 손패가 다 떨어지도록 스톱이 없으면 나가리
		if (손패(m_iSide).GetCardCount() == 0) {
			fn_나가리();
			return;
		}
		if (m_iSide == 유저) {
			손패(유저).SetEnableCard();
			SoundPlayManager.fn_내턴();
			S.G.m_b터치입력가능 = true;
		} else {
			fn_다음(GameSpeedManager.ComClosedGet(), "fn_컴턴");
		}
	}

	public void fn_컴턴() {
		UserClosedSlot hand = 손패(컴);
		// Plays a bonus card first if one is in hand; otherwise picks the card whose own value
		// plus the best field card of its month is highest, e.g. a 광 onto a single 피 scores 30 + 1
		// = 31.
		int best = -1, bestVal = -1, low = 0, lowVal = 1000;
		for (int i = 0; i < hand.GetCardCount(); i++) {
			Card c = hand.GetCardReference(i);
			if (c.m_bBonusPee) {
				best = i;
				break;
			}
			int v = fn_가치(c), take = -1;
			for (Card f : 바닥().GetCards(c.m_iCardID)) take = Math.max(take, fn_가치(f));
			if (take >= 0 && v + take > bestVal) {
				bestVal = v + take;
				best = i;
			} else if (take < 0 && v < lowVal) {
				lowVal = v;
				low = i;
			}
		}
		// low starts at 0, so the first card is played when no card matches and none is cheaper.
		fn_카드선택(best >= 0 ? best : low);
	}

	void fn_카드선택(int i) {
		S.G.m_b터치입력가능 = false;
		UserClosedSlot hand = 손패(m_iSide);
		hand.SetAllCardDisable();
		Card c = hand.GetCardReference(i);
		m_iPlay = i;
		// Bonus plays return before m_iTurn is counted, so they do not break a 뻑 run.
		if (c.m_bBonusPee) {
			fn_보너스();
			return;
		}
		m_iTurn[m_iSide]++;
		if (c.m_bBombPee) {
			// 폭탄 더미는 버리고 뒤집기만 한다
			hand.GetCard(i);
			fn_뒤집기();
			return;
		}
		// n counts this month in the hand and f counts it on the field.
		int m = c.m_iCardID, n = hand.GetCountCompare(m), f = 바닥().GetCardIDCount(m);
		// Three in hand with one on the field makes a bomb; three with none on the field offers a
		// shake once per month; anything else is a plain play.
		if (n >= 3 && f == 1) {
			fn_폭탄(m);
		} else if (n >= 3 && f == 0 && !m_bShaken[m_iSide][m]) {
			m_bShaken[m_iSide][m] = true;
			if (m_iSide == 유저) {
				int[] k = new int[3];
				int j = 0;
				for (Card h : hand.m_CardList) if (h.m_iCardID == m && j < 3) k[j++] = h.m_iCardNum;
				Popup.Show(new ShakeSelectPopup(k[0], k[1], k[2], new Step("fn_흔들기선택")));
				return;
			}
			// The computer always accepts a shake.
			m_iButton = Popup.BUTTON_YES;
			fn_흔들기선택();
		} else {
			fn_내기();
		}
	}

	public void fn_흔들기선택() {
		if (m_iButton != Popup.BUTTON_YES) {
			// The month stays marked as shaken, so refusing is not asked again.
			fn_내기();
			return;
		}
		// Each shake doubles the result through 1 << m_iShake in CalcScale.
		매니저(m_iSide).m_iShake++;
		SoundPlayManager.fn_흔들기(m_iSide);
		S.G.m_게임백그라운드.Update();
		UserClosedSlot hand = 손패(m_iSide);
		int m = hand.GetCardReference(m_iPlay).m_iCardID;
		float d = GameSpeedManager.Shake();
		for (Card h : hand.m_CardList) {
			if (h.m_iCardID == m) S.G.m_액션매니저.RunAction(h, CCSequence.actions(
					CCMoveBy.action(d, CGPoint.ccp(0, 20)), CCMoveBy.action(d, CGPoint.ccp(0, -20))));
		}
		// Waits for the up and down moves, then plays the chosen card.
		fn_다음(d * 2 + GameSpeedManager.ShakeDelay(), "fn_내기");
	}

	public void fn_내기() {
		Card c = 손패(m_iSide).GetCard(m_iPlay);
		// Read before the field takes the card and gives it its slot position.
		CGPoint from = c.getPosition();
		// Counted before AddCard, so the played card itself is not included.
		m_iPlayCount = 바닥().GetCardIDCount(c.m_iCardID);
		m_cardPlay = c;
		바닥().AddCard(c);
		float d = GameSpeedManager.UserClosedGet();
		fn_이동(c, from, d);
		SoundPlayManager.fn_패_기본();
		fn_다음(d, "fn_낸패도착");
	}

	/** 같은 월 세 장을 한꺼번에 내고 바닥의 한 장과 네 장을 먹는다; 더미 두 장이 손에 든다. */
	void fn_폭탄(int m) {
		UserClosedSlot hand = 손패(m_iSide);
		float d = GameSpeedManager.BombCardMove();
		// A bomb happens only with one field card of the month, so it counts as landing on one
		// card.
		m_iPlayCount = 1;
		m_b폭탄 = true;
		m_bShaken[m_iSide][m] = true;
		// Moves every card of the month out of the hand; m_cardPlay ends as the last one moved.
		for (Card c = hand.GetCardByCardID(m); c != null; c = hand.GetCardByCardID(m)) {
			CGPoint from = c.getPosition();
			바닥().AddCard(c);
			fn_이동(c, from, d);
			m_cardPlay = c;
		}
		// Each dummy, when played later, is dropped and only flips the pile.
		hand.AddCard(new Card(51));
		hand.AddCard(new Card(51));
		매니저(m_iSide).m_iBomb++;
		SoundPlayManager.fn_폭탄(m_iSide);
		S.G.m_게임백그라운드.Update();
		fn_다음(d + GameSpeedManager.BombCardMoveDelay(), "fn_낸패도착");
	}

	/** 손의 보너스패: 피로 가져가고 더미에서 한 장 받아 다시 낸다. */
	void fn_보너스() {
		UserClosedSlot hand = 손패(m_iSide);
		float d = GameSpeedManager.SelectBonusCardPutDown();
		Card c = hand.GetCard(m_iPlay);
		CGPoint from = c.getPosition();
		먹은패(m_iSide).AddCard(c);
		fn_이동(c, from, d);
		SoundPlayManager.fn_손패보너스패내기(m_iSide, c.m_iPee);
		Card draw = S.G.m_카드매니저.PopPile();
		// The pile can be empty here, and then no card is drawn.
		if (draw != null) {
			hand.AddCard(draw);
			fn_이동(draw, m_ptPile, d);
		}
		m_spritePile.setVisible(!S.G.m_카드매니저.m_BadakClosedSlot.isEmpty());
		fn_점수갱신();
		// m_iSide is unchanged, so the same side plays again.
		fn_다음(d, "fn_턴시작");
	}

	public void fn_낸패도착() {
		if (m_iPlayCount > 0) {
			SoundPlayManager.fn_패_강함();
			fn_히트(m_cardPlay);
		} else {
			SoundPlayManager.fn_패_빈곳();
		}
		fn_뒤집기();
	}

	public void fn_뒤집기() {
		Card c = S.G.m_카드매니저.PopPile();
		m_spritePile.setVisible(!S.G.m_카드매니저.m_BadakClosedSlot.isEmpty());
		// With the pile empty the turn is judged on the played card alone.
		if (c == null) {
			fn_판정();
			return;
		}
		float d = GameSpeedManager.BadakClosedCardTurn();
		SoundPlayManager.fn_패_뒤집기();
		if (c.m_bBonusPee) {
			// 뒤집은 보너스패는 뒤집은 쪽의 피가 되고 한 번 더 뒤집는다
			먹은패(m_iSide).AddCard(c);
			fn_이동(c, m_ptPile, d);
			SoundPlayManager.fn_바닥보너스패뒤집기(m_iSide, c.m_iPee);
			fn_점수갱신();
			// Comes back to fn_뒤집기, so the side keeps flipping until a non-bonus card appears or
			// the pile runs out.
			fn_다음(d + GameSpeedManager.BadakClosedCardTurnDelay(), "fn_뒤집기");
			return;
		}
		m_cardFlip = c;
		바닥().AddCard(c);
		fn_이동(c, m_ptPile, d);
		fn_다음(d + GameSpeedManager.BadakClosedCardTurnDelay(), "fn_판정");
	}

	public void fn_판정() {
		int side = m_iSide;
		Card p = m_cardPlay, f = m_cardFlip;
		// Flashes when the flipped card lands on a card of its month.
		if (f != null && 바닥().GetCardIDCount(f.m_iCardID) > 1) fn_히트(f);
		if (p != null && f != null && p.m_iCardID == f.m_iCardID) {
			int slot = 바닥().FindSlotID(p.m_iCardID);
			// Landing on an empty place and flipping the same month leaves two cards, so both are
			// taken plus one stolen 피.
			if (m_iPlayCount == 0) {
				SoundPlayManager.fn_쪽(side);
				m_iSteal++;
			} else if (m_iPlayCount == 1) {
				// Returns without taking: the three cards stay on the field.
				fn_뻑(slot);
				return;
			} else {
				m_iSteal++;
				m_listEffect.add(new EffectDdadak(side, slot, null));
			}
		}
		m_iStep = 0;
		fn_먹기();
	}

	/** 뻑: 세 장이 바닥에 남는다. 첫 턴부터 이어진 뻑은 즉시 지급, 세 번째 뻑은 승리. */
	void fn_뻑(int slot) {
		int side = m_iSide, t = m_iTurn[side];
		GameManager gm = 매니저(side);
		gm.m_iBBuk++;
		// Records who made the pile, so a later four-card take can tell a 자뻑 from another side's
		// 뻑.
		바닥().m_iBbukOwner[m_cardPlay.m_iCardID] = side;
		// Extends the run only when the last run turn was the one just before; e.g. 뻑 on turns 1
		// and 2 gives run 2, while a 뻑 first made on turn 3 leaves run 0.
		if (m_iBbukRun[side] == t - 1) m_iBbukRun[side] = t;
		m_iPayHand = 0;
		if (gm.m_iBBuk >= 3) {
			S.G.m_b쓰리뻑 = true;
			m_iWinner = side;
			// 삼연뻑 21점 (iHand 6), 그 밖의 쓰리뻑 7점 (iHand 7)
			m_iPayHand = m_iBbukRun[side] == 3 ? 6 : 7;
			m_lFixed = m_iPayHand == 6 ? 21 : 7;
		} else if (m_iBbukRun[side] == t) {
			m_iPayHand = t;
		}
		S.G.m_게임백그라운드.Update();
		m_listEffect.add(new EffectBbuk(side, 1, slot, null));
		fn_이펙트후("fn_뻑끝");
	}

	public void fn_뻑끝() {
		if (m_iPayHand == 0) {
			fn_가져가기();
			return;
		}
		// A third 뻑 ends the game after the popup; earlier ones pay and continue.
		Popup.Show(new EarnedMoneyPopup(m_iSide, m_iPayHand, new Step(S.G.m_b쓰리뻑 ? "fn_게임종료" : "fn_뻑지급")));
	}

	public void fn_뻑지급() {
		// Matches the popup: iHand 2 pays 14 points, iHand 1 pays 7, each times the stake.
		long money = (m_iPayHand == 2 ? 14 : 7) * (long)S.G.m_i점당판돈;
		if (m_iSide == 유저) S.G.fn_Add유저승리머니(money);
		else S.G.fn_Add컴승리머니(money);
		S.G.m_게임백그라운드.Update();
		fn_가져가기();
	}

	/** 낸 패의 월, 뒤집은 패의 월 순서로 먹는다. 두 장 중 고르기는 팝업에서 이어간다. */
	public void fn_먹기() {
		int side = m_iSide;
		while (m_iStep < 2) {
			// m_iStep advances before a possible popup return, so fn_패선택 calling fn_먹기 resumes
			// with the next card.
			Card c = m_iStep++ == 0 ? m_cardPlay : m_cardFlip;
			// Skips a flipped card already taken with the played month, as in a 쪽.
			if (c == null || m_listTake.contains(c)) continue;
			int m = c.m_iCardID;
			ArrayList<Card> cards = 바닥().GetCards(m);
			if (cards.size() == 2) {
				fn_가져옴(cards);
			} else if (cards.size() >= 4) {
				int owner = 바닥().m_iBbukOwner[m];
				if (owner == side) {
					m_iSteal += 2;
					m_listEffect.add(new EffectJabbuk(side, 바닥().FindSlotID(m), null));
				} else if (owner >= 0 || (m_b폭탄 && c == m_cardPlay)) {
					m_iSteal++;
				}
				fn_가져옴(cards);
			} else if (cards.size() == 3) {
				// Leaves the two cards already on the field as the choices.
				cards.remove(c);
				m_cardChoice = c;
				m_card1 = cards.get(0);
				m_card2 = cards.get(1);
				if (side == 유저) {
					Popup.Show(new CardSelectPopup(m_card1.m_iCardNum, m_card2.m_iCardNum, new Step("fn_패선택")));
				} else {
					// The computer takes the higher-valued card, and on a tie the first.
					m_iButton = fn_가치(m_card1) >= fn_가치(m_card2) ? Popup.BUTTON_YES : Popup.BUTTON_NO;
					fn_패선택();
				}
				return;
			}
		}
		fn_가져가기();
	}

	public void fn_패선택() {
		ArrayList<Card> cards = new ArrayList<Card>();
		cards.add(m_cardChoice);
		cards.add(m_iButton == Popup.BUTTON_YES ? m_card1 : m_card2);
		fn_가져옴(cards);
		fn_먹기();
	}

	void fn_가져옴(ArrayList<Card> cards) {
		for (Card c : cards) {
			// Removing the last card of a slot also clears its 뻑 owner.
			바닥().RemoveCard(c.m_iCardNum);
			m_listTake.add(c);
		}
	}

	/** 먹은 패와 뺏은 피를 먹은패 자리로 옮긴다. */
	public void fn_가져가기() {
		int side = m_iSide;
		// Taking cards and leaving the field empty is a 싹쓸이 and steals one more.
		if (!m_listTake.isEmpty() && 바닥().IsEmpty()) {
			m_iSteal++;
			m_listEffect.add(new EffectSsak(side, null));
		}
		if (m_listTake.isEmpty()) SoundPlayManager.fn_못먹음(side);
		else SoundPlayManager.fn_패_이동();

		ArrayList<CGPoint> from = new ArrayList<CGPoint>();
		for (Card c : m_listTake) {
			// Positions are read before AddCard moves the cards, and give fn_이동 its start points.
			from.add(c.getPosition());
			먹은패(side).AddCard(c);
		}
		int taken = m_listTake.size();
		for (int i = 0; i < m_iSteal; i++) {
			// Takes the opponent's cheapest 피 each time; stops early when the opponent has none.
			Card c = 먹은패(1 - side).TakePee();
			if (c == null) break;
			SoundPlayManager.fn_피뺏기(side, c.m_iPee);
			from.add(c.getPosition());
			먹은패(side).AddCard(c);
			m_listTake.add(c);
		}
		// 모두 넣은 뒤에 자리가 정해지므로 그때 움직인다
		float d = GameSpeedManager.CardToUserOpened(), dPee = GameSpeedManager.Pet();
		// Moves start only now, because Recalc repositions a whole group on each AddCard.
		for (int i = 0; i < m_listTake.size(); i++) fn_이동(m_listTake.get(i), from.get(i), i < taken ? d : dPee);
		fn_다음(m_listTake.size() > taken ? dPee : d, "fn_점수");
	}

	public void fn_점수() {
		for (Card c : m_listTake) {
			// Only card 33 asks about 국진; the computer always counts it as 피.
			if (c.m_iCardNum != 33) continue;
			if (m_iSide == 유저) {
				Popup.Show(new KookjinSelectPopup(new Step("fn_국진선택")));
				return;
			}
			먹은패(컴).m_bKookjinPee = true;
		}
		fn_점수계산();
	}

	public void fn_국진선택() {
		먹은패(유저).m_bKookjinPee = m_iButton == Popup.BUTTON_YES;
		fn_점수계산();
	}

	/** 점수를 다시 세고 새로 된 광, 단, 고도리, 비상을 알린다. */
	public void fn_점수계산() {
		int side = m_iSide;
		fn_점수갱신();
		UserOpenedSlot mine = 먹은패(side);
		GameManager gm = 매니저(side);
		// Announces 광 only when the score rises; a 3-광 hand with 비광 gets effect type 2.
		if (mine.m_iGwangScore > m_iGwang[side]) {
			m_iGwang[side] = mine.m_iGwangScore;
			m_listEffect.add(new EffectGwang(mine.m_iGwangCount == 3 && mine.m_bBiGwang ? 2 : mine.m_iGwangCount, side, null));
		}
		boolean[] done = {gm.m_bHongDan, gm.m_bChungDan, gm.m_bChoDan, gm.m_bGodori};
		for (int t = 0; t < 4; t++) {
			if (done[t] && !m_bSet[side][t]) {
				m_bSet[side][t] = true;
				if (t == 0) SoundPlayManager.fn_홍단(side);
				else if (t == 1) SoundPlayManager.fn_청단(side);
				else if (t == 2) SoundPlayManager.fn_초단(side);
				else m_listEffect.add(new EffectGodori(side, null));
			} else if (!done[t] && !m_bBisang[side][t] && mine.CountOf(SETS[t]) == 2 && 먹은패(1 - side).CountOf(SETS[t]) == 0) {
				m_bBisang[side][t] = true;
				m_listEffect.add(new EffectBisang(side, t + 1, null));
			}
		}
		fn_이펙트후("fn_고스톱");
	}

	public void fn_고스톱() {
		GameManager gm = 매니저(m_iSide);
		// Below 7 points, or no gain since the last Go, the turn simply passes.
		if (!gm.CanGoStop()) {
			fn_턴넘김();
			return;
		}
		m_iWinner = m_iSide;
		int n = 손패(m_iSide).GetCardCount();
		if (m_iSide == 유저 && n > 0) {
			// Fills the multiplier fields before the stop popup opens.
			gm.CalcScale(먹은패(유저), 먹은패(컴), S.G.m_컴게임매니저, S.G.m_i나가리횟수);
			Popup.Show(new StopSelectPopup(new Step("fn_고스톱선택")));
			return;
		}
		// 낼 패가 없으면 스톱; 컴퓨터는 3장 이상 남고 2고 미만이면 고
		m_iButton = m_iSide == 컴 && n >= 3 && gm.m_iGo < 2 ? Popup.BUTTON_YES : Popup.BUTTON_NO;
		fn_고스톱선택();
	}

	public void fn_고스톱선택() {
		GameManager gm = 매니저(m_iSide);
		if (m_iButton == Popup.BUTTON_YES) {
			// Go adds a point at once, so the next Go or Stop needs a further gain.
			gm.Go();
			S.G.m_게임백그라운드.Update();
			S.G.m_이펙트매니저.Add(new EffectGo(m_iSide, gm.m_iGo, new Step("fn_턴넘김")));
		} else {
			S.G.m_이펙트매니저.Add(new EffectStop(m_iSide, new Step("fn_게임종료")));
		}
	}

	public void fn_턴넘김() {
		m_iSide = 1 - m_iSide;
		fn_턴시작();
	}

	// ---- the end of a game ----

	public void fn_나가리() {
		S.G.m_b게임진행중 = false;
		S.G.m_i현재승리자 = D.USER.없음;
		// A higher 나가리 count doubles the next game (1 << count) and makes fn_새게임 start with 밀기.
		S.G.m_i나가리횟수++;
		S.G.m_이펙트매니저.Add(new EffectNagari(new Step("fn_나가리끝")));
	}

	public void fn_나가리끝() {
		S.G.fn_세이브파일저장();
		fn_새게임();
	}

	public void fn_게임종료() {
		int w = m_iWinner, l = 1 - w;
		GameManager gw = 매니저(w);
		long score = m_lFixed, scale = 1;
		// A fixed score (총통, 쓰리뻑) skips the multipliers and keeps scale 1.
		if (score == 0) {
			scale = gw.CalcScale(먹은패(w), 먹은패(l), 매니저(l), S.G.m_i나가리횟수);
			score = gw.m_iScore;
		}
		S.G.m_l게임결과점수 = score;
		S.G.m_l게임결과배수 = scale;
		S.G.m_l게임결과총점수 = score * scale;
		// E.g. score 8, scale 4 and stake 100 give 3200.
		long money = S.G.m_l게임결과총점수 * S.G.m_i점당판돈;
		S.G.m_l게임결과획득머니 = w == 유저 ? S.G.fn_Add유저승리머니(money) : S.G.fn_Add컴승리머니(money);
		S.G.m_i현재승리자 = w;
		S.G.m_b유저승리 = w == 유저;
		S.G.m_b컴승리 = w == 컴;
		S.G.m_b게임진행중 = false;

		S.G.m_i게임수기록++;
		if (w == 유저) {
			S.G.m_i승리기록++;
			S.G.m_i연승++;
			S.G.m_i연패 = 0;
			if (S.G.m_l게임결과획득머니 > S.G.m_l최고획득금액) {
				S.G.m_l최고획득금액 = S.G.m_l게임결과획득머니;
				S.G.m_b최고획득금액 = true;
			}
		} else {
			S.G.m_i패배기록++;
			S.G.m_i연패++;
			S.G.m_i연승 = 0;
		}
		if (S.G.fn_컴파산체크()) {
			S.G.m_b컴파산 = true;
			S.G.fn_유저레벨업();
		}
		if (S.G.fn_유저파산체크()) {
			S.G.m_b유저파산 = true;
			S.G.fn_유저머니초기화();
		}
		// The winner leads the next game, and the 나가리 and 밀기 counts start over.
		S.G.m_i현재게임선 = w;
		S.G.m_i나가리횟수 = 0;
		S.G.m_i밀기횟수 = 0;
		S.G.m_게임백그라운드.LabelRefresh();
		S.G.m_게임백그라운드.Update();
		Popup.Show(new DetailPopup(new Step("fn_결과")));
	}

	public void fn_결과() {
		Popup.Show(new GameResultPopup(new Step("fn_결과닫기")));
	}

	public void fn_결과닫기() {
		S.G.fn_두뇌지수업데이트();
		if (m_iButton == Popup.BUTTON_NO) {
			// 첫 판: 지수를 처음 잰다
			S.G.m_b지수측정 = true;
			S.G.fn_세이브파일저장();
			S.SceneManager.CallScene(D.SCENE.메인);
			return;
		}
		S.G.fn_영역별점수토스트();
		// Only this path updates the leaderboard before starting the next game.
		S.MainActivity.RegisterLeaderBoard(S.G.fn_리더보드인덱스(), S.G.fn_현재지수백분단위());
		S.G.fn_세이브파일저장();
		S.G.m_게임백그라운드.fn_등급업데이트();
		fn_새게임();
	}
}

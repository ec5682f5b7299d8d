package com.renvevo.Scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;

import com.renvevo.Assist.S;
import com.renvevo.Game.Card;
import com.renvevo.Game.CardSlotManager;
import com.renvevo.Game.GameManager;
import com.renvevo.Popup_Game.CardSelectPopup;
import com.renvevo.Popup_Game.ChongTongSelectPopup;
import com.renvevo.Popup_Game.DetailPopup;
import com.renvevo.Popup_Game.EarnedMoneyPopup;
import com.renvevo.Popup_Game.GameResultPopup;
import com.renvevo.Popup_Game.ShakeSelectPopup;
import com.renvevo.Popup_Game.StopSelectPopup;
import com.renvevo.TestApp;
import com.vallenix.Framework.Popup_Base;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game of 맞고 played by touches, and the special moves set up through the model. */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	Scene_Game game;

	static Popup_Base top() {
		return S.G.m_팝업매니저.GetTopPopup();
	}

	/** Taps the top popup's Yes (or its only button) or No. */
	static void answer(boolean yes) {
		Popup_Base p = top();
		TestApp.Tap(yes && p.m_spriteYes != null ? p.m_spriteYes : p.m_spriteNo);
		TestApp.Run(50);
	}

	boolean userTurn() {
		return S.G.m_b터치입력가능 && S.G.m_b게임진행중 && game.m_iSide == 1;
	}

	/** Runs the game until a popup is open or the user is to play. */
	void waitUser() {
		for (int i = 0; i < 400 && top() == null && !userTurn(); i++) TestApp.Run(100);
	}

	/** Runs a deal up to the user's first turn (a 총통 of the deal declined). */
	void waitUserAfterDeal() {
		waitUser();
		if (top() instanceof ChongTongSelectPopup) {
			answer(false);
			waitUser();
		}
		assertTrue(userTurn());
	}

	/** The title, a valid age, then scene 3 up to the user's first turn. */
	void startGame() {
		TestApp.Start();
		TestApp.Run(3000);
		S.G.m_i입력나이 = 40;
		S.SceneManager.CallScene(3);
		game = (Scene_Game) S.SceneManager.GetScene();
		waitUserAfterDeal();
	}

	/** A position after the deal: hands, field, taken cards of each side, then the pile's next cards in order. */
	static void setup(int[] user, int[] com, int[] field, int[] userTaken, int[] comTaken, int... pile) {
		CardSlotManager cm = S.G.m_카드매니저;
		cm.Init();
		S.G.m_유저게임매니저.Init();
		S.G.m_컴게임매니저.Init();
		boolean[] used = new boolean[51];
		int[][] lists = {user, com, field, userTaken, comTaken, pile};
		for (int k = 0; k < lists.length; k++) {
			for (int n : lists[k]) {
				used[n] = true;
				Card c = new Card(n);
				if (k == 0) cm.m_UserClosedSlot.AddCard(c);
				else if (k == 1) cm.m_ComClosedSlot.AddCard(c);
				else if (k == 2) cm.m_BadakOpenedSlot.AddCard(c);
				else if (k == 3) cm.m_UserOpenedSlot.AddCard(c);
				else if (k == 4) cm.m_ComOpenedSlot.AddCard(c);
			}
		}
		for (int n = 1; n <= 50; n++) if (!used[n]) cm.m_BadakClosedSlot.add(new Card(n));
		for (int i = pile.length - 1; i >= 0; i--) cm.m_BadakClosedSlot.add(new Card(pile[i]));
	}

	/** Touches the user's hand card of this number. */
	static void play(int cardNum) {
		for (Card c : S.G.m_카드매니저.m_UserClosedSlot.m_CardList) {
			if (c.m_iCardNum == cardNum) {
				TestApp.Tap(c);
				return;
			}
		}
		throw new AssertionError("not in hand: " + cardNum);
	}

	static int count(int[] nums, Iterable<Card> cards) {
		int n = 0;
		for (Card c : cards) for (int x : nums) if (c.m_iCardNum == x) n++;
		return n;
	}

	@Test
	public void wholeFirstGameFromTitleToMenuMovesMoneyRecordsAndMeasuresIndex() throws Exception {
		TestApp.Start();
		TestApp.Run(3000);
		S.G.m_i입력나이 = 40;	// as the title's age dialog stores a valid age
		TestApp.Touch(MotionEvent.ACTION_DOWN, 240, 400);
		TestApp.Touch(MotionEvent.ACTION_UP, 240, 400);
		TestApp.Run(1500);
		assertTrue(S.SceneManager.GetScene() instanceof Scene_Game);
		game = (Scene_Game) S.SceneManager.GetScene();

		long user = 0, com = 0;
		int stake = 0, nagari = 0;
		boolean result = false;
		for (int i = 0; i < 3000 && S.SceneManager.GetScene() == game; i++) {
			Popup_Base p = top();
			if (S.G.m_b게임진행중 && (p == null || p instanceof StopSelectPopup)) {
				user = S.G.fn_Get유저머니();
				com = S.G.fn_Get컴머니();
				stake = S.G.m_i점당판돈;
				nagari = S.G.m_i나가리횟수;
			}
			if (p instanceof GameResultPopup) {
				result = true;
				checkResult(user, com, stake, nagari);
				Field f = GameResultPopup.class.getDeclaredField("m_sprite확인");
				f.setAccessible(true);
				TestApp.Tap((CCNode) f.get(p));
			} else if (p != null) {
				// Stop at the first chance, play on after a 총통; otherwise Yes
				answer(!(p instanceof StopSelectPopup || p instanceof ChongTongSelectPopup));
			} else if (userTurn()) {
				TestApp.Tap(S.G.m_카드매니저.m_UserClosedSlot.GetCardReference(0));
			}
			TestApp.Run(100);
		}
		assertTrue(result);
		assertTrue(S.SceneManager.GetScene() instanceof Scene_Main);
		assertEquals(1, S.G.m_i게임수기록);
		assertEquals(1, S.G.m_i승리기록 + S.G.m_i패배기록);
		assertEquals(S.G.m_b유저승리 ? 1 : 0, S.G.m_i연승);
		assertEquals(S.G.m_b유저승리 ? 0 : 1, S.G.m_i연패);
		assertEquals(0, S.G.m_i나가리횟수);
		assertEquals(S.G.m_i현재승리자, S.G.m_i현재게임선);
		// The first game measures the index
		assertTrue(S.G.m_b지수측정);
		assertTrue(S.G.m_f현재지수 >= 30f);
		assertEquals(S.G.m_f최초지수, S.G.m_f현재지수, 0.001f);
	}

	static void checkResult(long user, long com, int stake, int nagari) {
		int w = S.G.m_i현재승리자;
		GameManager gm = w == 1 ? S.G.m_유저게임매니저 : S.G.m_컴게임매니저;
		assertEquals(w == 1, S.G.m_b유저승리);
		assertEquals(w == 0, S.G.m_b컴승리);
		if (S.G.m_b쓰리뻑) {
			// a third 뻑 wins at once for a fixed score
			assertEquals(1, S.G.m_l게임결과배수);
		} else {
			assertEquals(gm.m_iScore, S.G.m_l게임결과점수);
			assertTrue(gm.m_iScore >= 7);
			assertEquals(gm.m_lScale, S.G.m_l게임결과배수);
			assertEquals(1 << nagari, gm.m_iScaleNagari);
		}
		assertEquals(S.G.m_l게임결과점수 * S.G.m_l게임결과배수, S.G.m_l게임결과총점수);
		long won = Math.min(S.G.m_l게임결과총점수 * stake, w == 1 ? com : user);
		assertEquals(won, S.G.m_l게임결과획득머니);
		if (w == 1) {
			assertEquals(user + won, S.G.fn_Get유저머니());
			assertEquals(S.G.m_b컴파산, com == won);
			assertTrue(S.G.m_b최고획득금액);
			assertEquals(won, S.G.m_l최고획득금액);
		} else if (!S.G.m_b유저파산) {
			assertEquals(user - won, S.G.fn_Get유저머니());
			assertEquals(com + won, S.G.fn_Get컴머니());
		}
	}

	@Test
	public void bbukPaysAtOnceThenBombAndShake() {
		startGame();
		long user = S.G.fn_Get유저머니(), com = S.G.fn_Get컴머니();
		// 첫뻑: 1 onto 2, and the flipped 3 is January too
		setup(new int[] {1, 17, 21}, new int[] {25, 30, 35}, new int[] {2, 40}, new int[0], new int[0], 3, 44, 43);
		play(1);
		waitUser();
		assertTrue(top() instanceof EarnedMoneyPopup);
		answer(true);
		assertEquals(user + 700, S.G.fn_Get유저머니());
		assertEquals(com - 700, S.G.fn_Get컴머니());
		assertEquals(3, S.G.m_카드매니저.m_BadakOpenedSlot.GetCardIDCount(1));
		assertEquals(1, S.G.m_카드매니저.m_BadakOpenedSlot.m_iBbukOwner[1]);
		assertEquals(1, S.G.m_유저게임매니저.m_iBBuk);
		waitUser();
		assertTrue(userTurn());

		// 폭탄: three Marches onto the fourth, one 피 taken from the computer, two dummies in hand
		setup(new int[] {9, 10, 11, 17}, new int[] {25, 30, 35}, new int[] {12, 40}, new int[0], new int[] {4, 7}, 44, 19);
		play(10);
		waitUser();
		assertTrue(userTurn());
		assertEquals(1, S.G.m_유저게임매니저.m_iBomb);
		assertEquals(4, count(new int[] {9, 10, 11, 12}, cardsOf(S.G.m_카드매니저.m_UserOpenedSlot)));
		assertEquals(5, S.G.m_카드매니저.m_UserOpenedSlot.GetCount());
		assertEquals(1, S.G.m_카드매니저.m_ComOpenedSlot.GetCount());
		assertEquals(2, count(new int[] {51}, S.G.m_카드매니저.m_UserClosedSlot.m_CardList));
		// a dummy only flips
		play(51);
		waitUser();
		assertEquals(1, count(new int[] {51}, S.G.m_카드매니저.m_UserClosedSlot.m_CardList));

		// 흔들기: three Februaries, none on the field
		setup(new int[] {5, 6, 7, 17}, new int[] {25, 30, 35}, new int[] {40, 44}, new int[0], new int[0], 19, 23);
		play(5);
		waitUser();
		assertTrue(top() instanceof ShakeSelectPopup);
		answer(true);
		waitUser();
		assertEquals(1, S.G.m_유저게임매니저.m_iShake);
		assertEquals(1, S.G.m_카드매니저.m_BadakOpenedSlot.GetCardIDCount(2));
		assertEquals(2, count(new int[] {6, 7}, S.G.m_카드매니저.m_UserClosedSlot.m_CardList));
	}

	static ArrayList<Card> cardsOf(CCNode node) {
		ArrayList<Card> list = new ArrayList<Card>();
		for (CCNode n : node.getChildren()) if (n instanceof Card) list.add((Card) n);
		return list;
	}

	@Test
	public void chongtongNoPlaysOnAsTwoShakesYesWinsSevenPoints() {
		startGame();
		long user = S.G.fn_Get유저머니();
		setup(new int[] {13, 14, 15, 16, 1, 5}, new int[] {25, 30, 35}, new int[] {40, 44}, new int[0], new int[0], 19, 23);
		game.fn_딜끝();
		TestApp.Run(100);
		assertTrue(top() instanceof ChongTongSelectPopup);
		answer(false);
		TestApp.Run(100);
		assertEquals(2, S.G.m_유저게임매니저.m_iShake);
		assertTrue(userTurn());

		game.fn_딜끝();
		TestApp.Run(100);
		answer(true);
		TestApp.Run(100);
		assertTrue(top() instanceof EarnedMoneyPopup);
		answer(true);
		TestApp.Run(100);
		assertTrue(top() instanceof DetailPopup);
		assertEquals(7, S.G.m_l게임결과점수);
		assertEquals(1, S.G.m_l게임결과배수);
		assertEquals(700, S.G.m_l게임결과획득머니);
		assertEquals(user + 700, S.G.fn_Get유저머니());
		assertTrue(S.G.m_b유저승리);
		assertEquals(1, S.G.m_i게임수기록);
	}

	@Test
	public void nagariDoublesTheNextGame() {
		startGame();
		// one card each, nothing to take: the hands run out with no Stop
		setup(new int[] {1}, new int[] {5}, new int[] {9, 13}, new int[0], new int[0], 17, 21);
		play(1);
		for (int i = 0; i < 20 && S.G.m_i나가리횟수 == 0; i++) TestApp.Run(100);
		assertEquals(1, S.G.m_i나가리횟수);
		assertFalse(S.G.m_b게임진행중);
		waitUserAfterDeal();
		assertEquals(1, S.G.m_i밀기횟수);
		assertEquals(0, S.G.m_i게임수기록);

		// 15 피 taken; 35 takes 36: 17 피 = 8 points, Stop
		int[] pee = {3, 4, 7, 8, 11, 12, 15, 16, 19, 20, 23, 24, 27, 28, 31};
		setup(new int[] {35, 40}, new int[] {25, 30}, new int[] {36, 13}, pee, new int[0], 44, 45);
		play(35);
		waitUser();
		assertTrue(top() instanceof StopSelectPopup);
		answer(false);
		for (int i = 0; i < 30 && !(top() instanceof DetailPopup); i++) TestApp.Run(100);
		assertTrue(top() instanceof DetailPopup);
		assertEquals(2, S.G.m_유저게임매니저.m_iScaleNagari);
		assertEquals(2, S.G.m_유저게임매니저.m_iScalePeeBak);
		assertEquals(8, S.G.m_l게임결과점수);
		assertEquals(4, S.G.m_l게임결과배수);
		assertEquals(3200, S.G.m_l게임결과획득머니);
		assertEquals(0, S.G.m_i나가리횟수);
	}

	@Test
	public void takingFromTheField() {
		startGame();
		CardSlotManager cm = S.G.m_카드매니저;
		int[] com = {25, 30, 35}, none = new int[0];
		// two of the month on the field: the user picks, Yes is the first
		setup(new int[] {1, 17}, com, new int[] {2, 3, 40}, none, none, 44, 46);
		play(1);
		waitUser();
		assertTrue(top() instanceof CardSelectPopup);
		answer(true);
		waitUser();
		assertEquals(2, count(new int[] {1, 2}, cardsOf(cm.m_UserOpenedSlot)));
		assertEquals(1, cm.m_BadakOpenedSlot.GetCardIDCount(1));
		// the computer's 뻑 pile: all four and one 피; one's own (자뻑): two 피
		for (int owner = 0; owner < 2; owner++) {
			setup(new int[] {8, 17}, com, new int[] {5, 6, 7}, none, new int[] {3, 4}, 44, 46);
			cm.m_BadakOpenedSlot.m_iBbukOwner[2] = owner;
			play(8);
			waitUser();
			assertEquals(5 + owner, cm.m_UserOpenedSlot.GetCount());
			assertEquals(1 - owner, cm.m_ComOpenedSlot.GetCount());
		}
		// 따닥 (two on the field, played and flipped of the month), 쪽 (the flipped card takes the played one),
		// 싹쓸이 (the field left empty): all the cards and one 피 each
		int[][] field = {{9, 10, 40}, {40}, {13, 40}};
		int[][] plays = {{11, 12}, {13, 14}, {14, 37}};
		int[] taken = {5, 3, 5};
		for (int k = 0; k < 3; k++) {
			setup(new int[] {plays[k][0], 17}, com, field[k], none, new int[] {3}, plays[k][1], 46);
			play(plays[k][0]);
			waitUser();
			assertEquals("case " + k, taken[k], cm.m_UserOpenedSlot.GetCount());
			assertEquals("case " + k, 0, cm.m_ComOpenedSlot.GetCount());
		}
	}
}

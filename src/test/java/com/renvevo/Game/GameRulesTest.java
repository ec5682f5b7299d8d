/*
 * Builds card positions with UserOpenedSlot.AddCard and checks the counts and scores the slot
 * keeps, GameManager's score, Go and multiplier results, the field's shared slots and the shuffled
 * pile. The slot and pee helpers build positions. score runs UpdateScore on a new GameManager, so
 * no earlier state carries over.
 */
package com.renvevo.Game;

import static org.junit.Assert.*;

import com.renvevo.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scoring, multiplier and field rules, on positions built by AddCard. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	/**
	 * These cards each have a 피 value of 1, and pee(n) takes the first n of them.
	 */
	static final int[] PEE = {3, 4, 7, 8, 11, 12, 15, 16, 19, 20, 23, 24, 27, 28, 31, 32};

	@Before
	public void setUp() {
		// Cards read their image sizes through the director's activity.
		TestApp.Start();
	}

	static UserOpenedSlot slot(int... nums) {
		UserOpenedSlot s = new UserOpenedSlot(1);
		for (int n : nums) s.AddCard(new Card(n));
		return s;
	}

	/**
	 * The extra cards are added first, then n cards with a 피 value of 1.
	 */
	static UserOpenedSlot pee(int n, int... more) {
		UserOpenedSlot s = slot(more);
		for (int i = 0; i < n; i++) s.AddCard(new Card(PEE[i]));
		return s;
	}

	static int score(UserOpenedSlot s) {
		return new GameManager(1).UpdateScore(s);
	}

	@Test
	public void gwang() {
		// Three of these cards score 3, three that include 45 score 2, four score 4, and five
		// score 15.
		assertEquals(0, slot(1, 9).m_iGwangScore);
		assertEquals(3, slot(1, 9, 29).m_iGwangScore);
		assertEquals(2, slot(1, 9, 45).m_iGwangScore);
		assertEquals(4, slot(1, 9, 29, 45).m_iGwangScore);
		assertEquals(15, slot(1, 9, 29, 41, 45).m_iGwangScore);
		assertTrue(slot(45).m_bBiGwang);
	}

	@Test
	public void tenAndGodori() {
		// Four 열끗 score nothing, while a fifth (46) gives m_iTenScore 1.
		UserOpenedSlot s = slot(17, 21, 25, 37);
		assertEquals(4, s.m_iTenCount);
		assertEquals(0, score(s));
		s.AddCard(new Card(46));
		assertEquals(1, s.m_iTenScore);
		GameManager m = new GameManager(1);
		// Cards 5, 13 and 30 score 5 and set m_bGodori; swapping 30 for 33 scores nothing.
		assertEquals(5, m.UpdateScore(slot(5, 13, 30)));
		assertTrue(m.m_bGodori);
		assertEquals(0, score(slot(5, 13, 33)));
	}

	@Test
	public void fiveAndDan() {
		GameManager m = new GameManager(1);
		assertEquals(3, m.UpdateScore(slot(2, 6, 10)));
		assertTrue(m.m_bHongDan);
		assertEquals(3, m.UpdateScore(slot(22, 34, 38)));
		// The same GameManager is reused, so the flags are set again on each UpdateScore, and
		// after the second set only m_bChungDan holds.
		assertTrue(m.m_bChungDan && !m.m_bHongDan);
		assertEquals(3, m.UpdateScore(slot(14, 18, 26)));
		assertTrue(m.m_bChoDan);
		// 47 is a 띠 of no set; 5 띠 score 1, plus the 단.
		UserOpenedSlot s = slot(2, 6, 10, 22, 47);
		assertEquals(5, s.m_iFiveCount);
		assertEquals(1 + 3, score(s));
		// Three 띠 that are not from one set score nothing.
		assertEquals(0, score(slot(2, 6, 14)));
	}

	@Test
	public void peeValues() {
		// The 피 score is the count minus 9, so 9 scores 0 and 10 scores 1.
		assertEquals(0, pee(9).m_iPeeScore);
		assertEquals(1, pee(10).m_iPeeScore);
		assertEquals(2, Card.GetPeeValue(42));
		assertEquals(2, Card.GetPeeValue(48));
		assertEquals(2, Card.GetPeeValue(49));
		assertEquals(3, Card.GetPeeValue(50));
		assertEquals(0, Card.GetPeeValue(1));
		// 7 plain 피 plus 42 (worth 2) plus 50 (worth 3) gives a count of 12 and a score of 3.
		assertEquals(12, pee(7, 42, 50).m_iPeeCount);
		assertEquals(3, pee(7, 42, 50).m_iPeeScore);
		// 49 counts as 2, so 7 plus 2 gives 9.
		assertEquals(9, pee(7, 49).m_iPeeCount);
		assertTrue(new Card(49).m_bBonusPee);
		// 국진 33: 열끗 by default, 쌍피 once chosen.
		UserOpenedSlot s = pee(8, 33);
		assertEquals(1, s.m_iTenCount);
		assertEquals(8, s.m_iPeeCount);
		// Recalc must run after the choice changes. Card 33 then leaves the 열끗 count and adds 2 피,
		// for a count of 10 and a score of 1.
		s.m_bKookjinPee = true;
		s.Recalc();
		assertEquals(0, s.m_iTenCount);
		assertEquals(10, s.m_iPeeCount);
		assertEquals(1, s.m_iPeeScore);
		// 피뺏기 takes the cheapest 피.
		s = slot(42, 3);
		// 3 (worth 1) is taken before 42 (worth 2), which leaves a count of 2. A slot with no 피
		// returns null.
		assertEquals(3, s.TakePee().m_iCardNum);
		assertEquals(2, s.m_iPeeCount);
		assertNull(slot(1).TakePee());
	}

	@Test
	public void goPoints() {
		UserOpenedSlot s = slot(1, 9, 29, 41);
		GameManager m = new GameManager(1);
		// These four cards alone do not allow a Go or Stop choice.
		m.UpdateScore(s);
		assertFalse(m.CanGoStop());
		s.AddCard(new Card(45));
		assertEquals(15, m.UpdateScore(s));
		assertTrue(m.CanGoStop());
		m.Go();
		assertEquals(1, m.m_iGo);
		// The Go point counts, but a new choice needs a new gain.
		assertEquals(16, m.UpdateScore(s));
		assertFalse(m.CanGoStop());
		GameManager loser = new GameManager(0);
		UserOpenedSlot none = slot();
		// m_iScaleGo stays 1 up to two Go, then becomes 2 at three Go and 4 at four.
		int[] expect = {1, 1, 1, 2, 4};
		for (int go = 0; go <= 4; go++) {
			m.m_iGo = go;
			m.CalcScale(s, none, loser, 0);
			assertEquals(expect[go], m.m_iScaleGo);
		}
	}

	@Test
	public void multipliers() {
		GameManager m = new GameManager(1), loser = new GameManager(0);
		UserOpenedSlot mine = pee(10, 1, 9, 29);
		// Mine has 10 피 and three 광. Against an opponent with 5 피 and no 광, both 박 double, for a
		// scale of 4.
		m.CalcScale(mine, pee(5), loser, 0);
		assertEquals(2, m.m_iScalePeeBak);
		assertEquals(2, m.m_iScaleGwangBak);
		assertEquals(4, m.m_lScale);
		// With 6 피 and one 광 on the opposing side, both 박 are gone.
		m.CalcScale(mine, pee(6, 41), loser, 0);
		assertEquals(1, m.m_iScalePeeBak);
		assertEquals(1, m.m_iScaleGwangBak);
		assertEquals(1, m.m_lScale);
		// An empty opposing slot also counts as 피박.
		m.CalcScale(mine, slot(), loser, 0);
		assertEquals(2, m.m_iScalePeeBak);
		// No 피 or 광 score of one's own: no 박.
		m.CalcScale(slot(1, 9), slot(), loser, 0);
		assertEquals(1, m.m_lScale);
		// Six 열끗 give m_iScaleMguri 1, and seven give 2.
		m.CalcScale(slot(5, 13, 17, 21, 25, 30), slot(1), loser, 0);
		assertEquals(1, m.m_iScaleMguri);
		m.CalcScale(slot(5, 13, 17, 21, 25, 30, 37), slot(1), loser, 0);
		assertEquals(2, m.m_iScaleMguri);
		loser.m_iGo = 1;
		m.m_iShake = 2;
		m.m_iBomb = 1;
		// The opponent has one Go, m_iShake is 2 (which gives 4), m_iBomb is 1 (which gives 2),
		// and the last argument 2 gives m_iScaleNagari 4. The empty own slot adds no 박, so 2 × 4 ×
		// 2 × 4 = 64.
		m.CalcScale(slot(), slot(1), loser, 2);
		assertEquals(2, m.m_iScaleGoBak);
		assertEquals(4, m.m_iScaleShake);
		assertEquals(2, m.m_iScaleBomb);
		assertEquals(4, m.m_iScaleNagari);
		assertEquals(1, m.m_iScaleMilgi);
		assertEquals(64, m.m_lScale);
		// Init puts the scales back to 1, as checked here for m_lScale and m_iScaleShake.
		m.Init();
		assertEquals(1, m.m_lScale);
		assertEquals(1, m.m_iScaleShake);
	}

	@Test
	public void fieldMatching() {
		BadakOpenedSlot b = new BadakOpenedSlot();
		assertEquals(-1, b.FindSlotID(1));
		assertEquals(0, b.GetCardIDCount(1));
		// Cards 1 and 5 open separate slots, while 2 and 3 join the slot of 1 and are counted
		// under id 1.
		int s1 = b.AddCard(new Card(1));
		int s2 = b.AddCard(new Card(5));
		assertNotEquals(s1, s2);
		assertEquals(s1, b.FindSlotID(1));
		assertEquals(1, b.GetCardIDCount(1));
		assertEquals(s1, b.AddCard(new Card(2)));
		assertEquals(2, b.GetCardIDCount(1));
		assertEquals(s1, b.AddCard(new Card(3)));
		assertEquals(3, b.GetCardIDCount(1));
		// Set here so the test can see RemoveCards reset it to -1 when the slot empties.
		b.m_iBbukOwner[1] = 0;
		assertEquals(2, b.RemoveCard(2).m_iCardNum);
		assertEquals(2, b.GetCards(1).size());
		// Taking the last two cards frees the slot, leaving only the slot that holds card 5.
		assertEquals(2, b.RemoveCards(1).size());
		assertEquals(-1, b.FindSlotID(1));
		assertEquals(-1, b.m_iBbukOwner[1]);
		assertEquals(1, b.GetCount());
		// A freed slot is reused by the next new month.
		assertEquals(s1, b.AddCard(new Card(9)));
	}

	@Test
	public void shufflePile() {
		CardSlotManager c = new CardSlotManager();
		c.Shuffle();
		// The pile must hold cards 1 to 50, each exactly once.
		assertEquals(50, c.m_BadakClosedSlot.size());
		boolean[] seen = new boolean[51];
		for (Card card : c.m_BadakClosedSlot) seen[card.m_iCardNum] = true;
		for (int n = 1; n <= 50; n++) assertTrue(seen[n]);
		// The top of the pile is the list's last element, which PopPile removes.
		Card top = c.m_BadakClosedSlot.get(49);
		assertSame(top, c.PopPile());
		assertEquals(49, c.m_BadakClosedSlot.size());
		// Index 1 selects the m_User slots and index 0 selects the m_Com ones.
		assertSame(c.m_UserOpenedSlot, c.GetOpenedSlot(1));
		assertSame(c.m_ComClosedSlot, c.GetClosedSlot(0));
	}
}

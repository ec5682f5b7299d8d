package com.renvevo.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.D;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;

/**
 * The cards one side has taken, in four overlapping groups left to right: 광, 열끗, 띠, 피.
 * Side 0 (computer) lies under the computer's info, side 1 (user) above the user's info.
 */
public class UserOpenedSlot extends CCNode {

	/**
	 * Left edge and width of each kind's group; a group's cards close up to fit its width.
	 */
	private final int[] GX = {0, 92, 192, 292};
	private final int[] GW = {90, 98, 98, 188};
	private int m_iY;

	private ArrayList<Card> m_CardList = new ArrayList<Card>();

	public boolean m_bKookjinPee = false;
	public boolean m_bBiGwang;
	public int m_iGwangCount, m_iTenCount, m_iFiveCount, m_iPeeCount;
	public int m_iGwangScore, m_iTenScore, m_iFiveScore, m_iPeeScore;

	public UserOpenedSlot(int _iSide) {
		super();

		setContentSize(480, 800);

		m_iY = _iSide == D.USER.유저 ? 432 : 152;
	}

	public void Init()
	{
		m_CardList.clear();
		removeAllChildren(true);
		m_bKookjinPee = false;
		Recalc();
	}

	public void AddCard(Card pCard)
	{
		m_CardList.add(pCard);

		pCard.ShowCardOpened();
		Cocos2dManager.AddChild(this, pCard, 0, m_iY);

		Recalc();
	}

	public boolean FindCard(int _iCardID)
	{
		for (Card pCard : m_CardList)
		{
			if (pCard.m_iCardID == _iCardID) return true;
		}
		return false;
	}

	/**
	 * Removes the cheapest 피 card (for 피뺏기); null when this side holds no 피.
	 */
	public Card TakePee()
	{
		Card pTake = null;
		for (Card pCard : m_CardList)
		{
			int iPee = GetPee(pCard);
			if (iPee > 0 && (pTake == null || iPee < GetPee(pTake))) pTake = pCard;
		}
		if (pTake != null)
		{
			m_CardList.remove(pTake);
			removeChild(pTake, false);
			Recalc();
		}
		return pTake;
	}

	public int GetCount()
	{
		return m_CardList.size();
	}

	private boolean IsKookjinPee(Card pCard)
	{
		return m_bKookjinPee && pCard.m_iCardNum == 33;
	}

	private int GetPee(Card pCard)
	{
		return IsKookjinPee(pCard) ? 2 : pCard.m_iPee;
	}

	private int GetGroup(Card pCard)
	{
		return IsKookjinPee(pCard) ? Card.KIND_PEE : pCard.m_iKind;
	}

	public int CountOf(int[] cardNums)
	{
		int iCount = 0;
		for (Card pCard : m_CardList)
		{
			for (int n : cardNums)
			{
				if (pCard.m_iCardNum == n) iCount++;
			}
		}
		return iCount;
	}

	public boolean HasGodori()
	{
		return CountOf(new int[] {5, 13, 30}) == 3;
	}

	public boolean HasHongDan()
	{
		return CountOf(new int[] {2, 6, 10}) == 3;
	}

	public boolean HasChungDan()
	{
		return CountOf(new int[] {22, 34, 38}) == 3;
	}

	public boolean HasChoDan()
	{
		return CountOf(new int[] {14, 18, 26}) == 3;
	}

	/**
	 * Recounts every kind and score and lays the groups out again.
	 */
	public void Recalc()
	{
		int[] count = new int[4];
		m_iPeeCount = 0;
		m_bBiGwang = false;
		for (Card pCard : m_CardList)
		{
			count[GetGroup(pCard)]++;
			m_iPeeCount += GetPee(pCard);
			if (pCard.m_iCardNum == 45) m_bBiGwang = true;
		}
		m_iGwangCount = count[Card.KIND_GWANG];
		m_iTenCount = count[Card.KIND_TEN];
		m_iFiveCount = count[Card.KIND_FIVE];

		// 광: three 3 (2 with 비광), four 4, five 15.
		if (m_iGwangCount == 3) m_iGwangScore = m_bBiGwang ? 2 : 3;
		else if (m_iGwangCount == 4) m_iGwangScore = 4;
		else if (m_iGwangCount == 5) m_iGwangScore = 15;
		else m_iGwangScore = 0;
		m_iTenScore = m_iTenCount >= 5 ? m_iTenCount - 4 : 0;
		m_iFiveScore = m_iFiveCount >= 5 ? m_iFiveCount - 4 : 0;
		m_iPeeScore = m_iPeeCount >= 10 ? m_iPeeCount - 9 : 0;

		int[] index = new int[4];
		for (Card pCard : m_CardList)
		{
			int g = GetGroup(pCard);
			int step = count[g] > 1 ? Math.min(14, (GW[g] - 47) / (count[g] - 1)) : 0;
			pCard.setPosition(GX[g] + index[g] * step, Cocos2dManager.ConvertY(this, m_iY));
			index[g]++;
		}
	}
}

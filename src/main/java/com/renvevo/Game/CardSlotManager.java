package com.renvevo.Game;

import com.renvevo.Assist.D;
import com.renvevo.Assist.S;

import java.util.ArrayList;

/**
 * Owns the five card slots and the draw pile. Side 1 is the user, 0 the computer (D.USER).
 * Scene_Game adds the slots to the scene and deals.
 */
public class CardSlotManager {
	public BadakOpenedSlot m_BadakOpenedSlot = new BadakOpenedSlot();
	public UserOpenedSlot m_UserOpenedSlot = new UserOpenedSlot(D.USER.유저);
	public UserOpenedSlot m_ComOpenedSlot = new UserOpenedSlot(D.USER.컴);
	public UserClosedSlot m_UserClosedSlot = new UserClosedSlot(D.USER.유저);
	public UserClosedSlot m_ComClosedSlot = new UserClosedSlot(D.USER.컴);
	/**
	 * The face-down pile; its top is the last card.
	 */
	public ArrayList<Card> m_BadakClosedSlot = new ArrayList<Card>();

	public void Init()
	{
		m_BadakOpenedSlot.Init();
		m_UserOpenedSlot.Init();
		m_ComOpenedSlot.Init();
		m_UserClosedSlot.Init();
		m_ComClosedSlot.Init();
		m_BadakClosedSlot.clear();
	}

	/**
	 * Fills the pile with the 48 month cards and the two bonus cards in random order (Fisher-Yates).
	 */
	public void Shuffle()
	{
		m_BadakClosedSlot.clear();
		for (int n = 1; n <= 50; n++)
		{
			m_BadakClosedSlot.add(new Card(n));
		}
		for (int i = m_BadakClosedSlot.size() - 1; i > 0; i--)
		{
			int j = S.U.GetRandom(0, i);
			Card pCard = m_BadakClosedSlot.get(i);
			m_BadakClosedSlot.set(i, m_BadakClosedSlot.get(j));
			m_BadakClosedSlot.set(j, pCard);
		}
	}

	public Card PopPile()
	{
		if (m_BadakClosedSlot.isEmpty()) return null;
		return m_BadakClosedSlot.remove(m_BadakClosedSlot.size() - 1);
	}

	public UserClosedSlot GetClosedSlot(int _iSide)
	{
		return _iSide == D.USER.유저 ? m_UserClosedSlot : m_ComClosedSlot;
	}

	public UserOpenedSlot GetOpenedSlot(int _iSide)
	{
		return _iSide == D.USER.유저 ? m_UserOpenedSlot : m_ComOpenedSlot;
	}
}

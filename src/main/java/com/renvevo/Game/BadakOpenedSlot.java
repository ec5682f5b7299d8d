package com.renvevo.Game;

import com.vallenix.Manager.Cocos2dManager;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;

/**
 * The field: 12 fixed slots in two rows of 6 between the two taken-card rows, each holding the
 * cards of one month. Cards of a slot overlap, each 10 px right and 4 px down from the last.
 */
public class BadakOpenedSlot extends CCNode {

	private final int[] X = {6, 85, 164, 243, 322, 401, 6, 85, 164, 243, 322, 401};
	private final int[] Y = {238, 238, 238, 238, 238, 238, 334, 334, 334, 334, 334, 334};

	private ArrayList<ArrayList<Card>> m_SlotList = new ArrayList<ArrayList<Card>>();

	/**
	 * Per month: -1 when there is no 뻑 pile, else the side (0/1) that made it.
	 */
	public int[] m_iBbukOwner = new int[13];

	public BadakOpenedSlot() {
		super();

		setContentSize(480, 800);

		for (int i = 0; i < 12; i++)
		{
			m_SlotList.add(new ArrayList<Card>());
		}
		Init();
	}

	public void Init()
	{
		for (ArrayList<Card> list : m_SlotList)
		{
			list.clear();
		}
		removeAllChildren(true);

		for (int i = 0; i < 13; i++)
		{
			m_iBbukOwner[i] = -1;
		}
	}

	/**
	 * Goes to the slot of its month, else to the first empty slot. Returns the slot.
	 */
	public int AddCard(Card pCard)
	{
		int iSlot = FindSlotID(pCard.m_iCardID);
		if (iSlot < 0)
		{
			iSlot = 0;
			while (!m_SlotList.get(iSlot).isEmpty()) iSlot++;
		}
		ArrayList<Card> list = m_SlotList.get(iSlot);
		int n = list.size();
		list.add(pCard);

		pCard.ShowCardOpened();
		Cocos2dManager.AddChild(this, pCard, X[iSlot] + n * 10, Y[iSlot] + n * 4);

		return iSlot;
	}

	public int FindSlotID(int _iCardID)
	{
		for (int i = 0; i < 12; i++)
		{
			ArrayList<Card> list = m_SlotList.get(i);
			if (!list.isEmpty() && list.get(0).m_iCardID == _iCardID) return i;
		}
		return -1;
	}

	public int GetCardIDCount(int _iCardID)
	{
		int iSlot = FindSlotID(_iCardID);
		return iSlot < 0 ? 0 : m_SlotList.get(iSlot).size();
	}

	public ArrayList<Card> GetCards(int _iCardID)
	{
		int iSlot = FindSlotID(_iCardID);
		return iSlot < 0 ? new ArrayList<Card>() : new ArrayList<Card>(m_SlotList.get(iSlot));
	}

	/**
	 * Takes every card of the month; the slot is then free and its 뻑 mark cleared.
	 */
	public ArrayList<Card> RemoveCards(int _iCardID)
	{
		ArrayList<Card> cards = GetCards(_iCardID);
		for (Card pCard : cards)
		{
			RemoveCard(pCard.m_iCardNum);
		}
		return cards;
	}

	/**
	 * Takes one card (of two on the slot); the rest slide back into place. Null when not on the field.
	 */
	public Card RemoveCard(int _iCardNum)
	{
		for (int i = 0; i < 12; i++)
		{
			ArrayList<Card> list = m_SlotList.get(i);
			for (Card pCard : list)
			{
				if (pCard.m_iCardNum == _iCardNum)
				{
					list.remove(pCard);
					removeChild(pCard, false);
					for (int n = 0; n < list.size(); n++)
					{
						list.get(n).setPosition(X[i] + n * 10, Cocos2dManager.ConvertY(this, Y[i] + n * 4));
					}
					if (list.isEmpty()) m_iBbukOwner[pCard.m_iCardID] = -1;
					return pCard;
				}
			}
		}
		return null;
	}

	public int GetSlotX(int _iSlot)
	{
		return X[_iSlot];
	}

	public int GetSlotY(int _iSlot)
	{
		return Y[_iSlot];
	}

	public int GetCount()
	{
		int iCount = 0;
		for (ArrayList<Card> list : m_SlotList)
		{
			iCount += list.size();
		}
		return iCount;
	}

	public boolean IsEmpty()
	{
		return GetCount() == 0;
	}
}

/*
 * Keeps one player's closed hand as Card nodes, where a card's index in m_CardList is its slot
 * index. m_iType 1 lays the cards out face up on either the large grid (X/Y) or the mini row
 * (MX/MY), depending on S.G.m_b유저패미니뷰모드. Any other type lays them face down on the mini row,
 * either pushed down (S.G.m_b컴패숨기기) or at y 0. Adding a card places it at once. Removing one
 * detaches it and re-animates the rest through ViewChange. SetEnableCard and CheckChongTong
 * compare the hand with the opened slots held by S.G.m_카드매니저.
 */
package com.renvevo.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.S;
import com.renvevo.Manager.GameSpeedManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class UserClosedSlot extends CCNode {

	/**
	 * Used only in the hidden face-down layout: 725 - 800 + 8 gives y -67 for every slot.
	 */
	private final int m_iComViewDepth = 8;
	private int m_iType;
	/**
	 * Large-mode slots sit 68 px apart, seven to a row, with indices 7 to 9 on a second row at y
	 * 590. The arrays have ten entries, so an eleventh card's index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final int[] X = {3, 71, 139, 207, 275, 343, 411, 3, 71, 139 };
	public final int[] Y = {695, 695, 695, 695, 695, 695, 695, 590, 590, 590 };
	
	/**
	 * Mini slots form one row 48 px apart, and this table also caps the hand at ten cards.
	 */
	public final int[] MX = {0,48,96,144,192,240,288,336,384,432};
	public final int[] MY = {725,725,725,725,725,725,725,725,725,725};

	/**
	 * Orders cards by ascending m_iCardNum. Collections.sort is stable, so cards with equal
	 * numbers keep their current relative order.
	 */
	private class SortComp implements Comparator<Card>
	{
		@Override
		public int compare(Card lhs, Card rhs)
		{
	    	if (lhs.m_iCardNum < rhs.m_iCardNum ) 
            {
				return -1;
            } 
	    	else if (lhs.m_iCardNum > rhs.m_iCardNum) 
            {
				return 1;
            } 
	    	else 
            {
				return 0;
            }
		}
	}
	
	public ArrayList<Card> m_CardList = new ArrayList<Card>();
	
	public UserClosedSlot(int _iType) {
		super();
		
		setContentSize(480, 800);

		m_iType = _iType;
	}

	public void Init()
	{
		// Clearing both the list and the children keeps the list index and the child set in step.
		m_CardList.clear();
		removeAllChildren(true);
	}

	public void AddCard(Card pCard)
	{
		m_CardList.add(pCard);

    	// The new card's index (size after adding, minus 1) picks its slot. Its rotation and
    	// shadow are reset before it is placed.
    	int n = m_CardList.size() - 1;
    	
    	pCard.setRotation(0);
    	pCard.HideCardShadow();
    	
		if (m_iType == 1)
		{
			pCard.HideCardBack();
			if (S.G.m_b유저패미니뷰모드 == true)
			{
				pCard.ShowCardMiniview();
				
				Cocos2dManager.AddChild(this, pCard, MX[n], MY[n]);

			}
			else
			{
				pCard.ShowCardLarge();
				
				Cocos2dManager.AddChild(this, pCard, X[n], Y[n]);
			}
		}
		else
		{
    		pCard.ShowCardBack();
    		pCard.ShowCardMiniview();
    		
    		if (S.G.m_b컴패숨기기 == true)
    		{
    			Cocos2dManager.AddChild(this, pCard, MX[n], MY[n]-800+m_iComViewDepth);
    		}
    		else
    		{
	    		Cocos2dManager.AddChild(this, pCard, MX[n], 0);
    		}
		}
	}
	
	/**
	 * Returns where the next added card will land, because index n equals the current size and the
	 * formulas match AddCard. A card can therefore be animated to this point before AddCard is
	 * called.
	 */
	public CGPoint GetAddCardPoint()
	{
		CGPoint point;
		
		int n = m_CardList.size();
		
		if (m_iType == 1)
		{
			if (S.G.m_b유저패미니뷰모드 == true)
			{
				point = CGPoint.ccp(MX[n], MY[n]);
			}
			else
			{
				point = CGPoint.ccp(X[n], Y[n]);
			}
		}
		else
		{
    		if (S.G.m_b컴패숨기기 == true)
    		{
    			point = CGPoint.ccp(MX[n], MY[n]-800+m_iComViewDepth);
    		}
    		else
    		{
    			point = CGPoint.ccp(MX[n], 0);
    		}
		}
		
		return point;
	}

	/**
	 * Uses the same formulas for any slot index.
	 */
	public CGPoint GetAddCardPoint(int _n)
	{
		CGPoint point;
		
		if (m_iType == 1)
		{
			if (S.G.m_b유저패미니뷰모드 == true)
			{
				point = CGPoint.ccp(MX[_n], MY[_n]);
			}
			else
			{
				point = CGPoint.ccp(X[_n], Y[_n]);
			}
		}
		else
		{
    		if (S.G.m_b컴패숨기기 == true)
    		{
    			point = CGPoint.ccp(MX[_n], MY[_n]-800+m_iComViewDepth);
    		}
    		else
    		{
    			point = CGPoint.ccp(MX[_n], 0);
    		}
		}
		
		return point;
	}
	
	public Card GetCard(int _n)
	{
		Card pCard = m_CardList.get(_n);
		pCard.ShowCardShadow();
		// Removing from the list shifts later cards down one index. The UpdatePosition call below
		// then moves them into the gap: removing index 2 of 5 sends the old 3 and 4 to slots 2 and
		// 3.
		m_CardList.remove(_n);

		// The cleanup flag false keeps the card's running actions and scheduled work, so the
		// caller can add it to another node.
		removeChild(pCard, false);
		
		pCard.HideCardAttr();
		
		UpdatePosition();
		
		return pCard;
	}
	
	public Card GetCardReference(int _n)
	{
		return m_CardList.get(_n);
	}
	
	/**
	 * Returns the first card whose m_iCardID matches, or null. The method returns right after
	 * removing the card, so the for-each loop never continues over the changed list.
	 */
	public Card GetCardByCardID(int _i)
	{
		for (Card pCard : m_CardList)
		{
			if (pCard.m_iCardID == _i)
			{
				pCard.ShowCardShadow();
				m_CardList.remove(pCard);

				removeChild(pCard, false);

				pCard.HideCardAttr();
				
				UpdatePosition();

				return pCard;
			}
		}
		return null;
	}
	
	public void UpdatePosition()
	{
		ViewChange();
	}
	/**
	 * Animates every card to its slot in the current mode. The duration comes from GameSpeedManager.
	 * Mini mode scales to 0.47, large mode to 0.665.
	 */
	public void ViewChange()
	{		
		Card pCard;

		// One duration serves every card, so they all arrive together.
		float x = GameSpeedManager.ViewModeChange();
		
		// Non-zero types move and scale each card. Type 0 only moves, keeping whatever scale the
		// card already has.
		if (m_iType != 0)
		{
	    	for (int i = 0; i < m_CardList.size(); i++)
	    	{
	    		pCard = m_CardList.get(i);
    			if(S.G.m_b유저패미니뷰모드 == true)
    			{
    				CCMoveTo move1 = CCMoveTo.action(x, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(this, MY[i])));
    				CCScaleTo scale = CCScaleTo.action(x, 0.47f);
    				CCSpawn spawn = CCSpawn.actions(move1, scale);
    				
    				pCard.runAction(spawn);
    			}
    			else
    			{
    				CCMoveTo move1 = CCMoveTo.action(x, CGPoint.ccp(X[i], Cocos2dManager.ConvertY(this, Y[i])));
    				CCScaleTo scale = CCScaleTo.action(x, 0.665f);
    				CCSpawn spawn = CCSpawn.actions(move1, scale);

    				pCard.runAction(spawn);
    			}
	    	}
		}
		else
		{
    		if (S.G.m_b컴패숨기기 == true)
    		{
    	    	for (int i = 0; i < m_CardList.size(); i++)
    	    	{
    	    		pCard = m_CardList.get(i);
    				CCMoveTo move1 = CCMoveTo.action(x, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(this, MY[i]-800+m_iComViewDepth)));
    				
    				pCard.runAction(move1);
    	    	}
    		}
    		else
    		{
    	    	for (int i = 0; i < m_CardList.size(); i++)
    	    	{
    	    		pCard = m_CardList.get(i);
    				CCMoveTo move1 = CCMoveTo.action(x, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(this, 0)));

    				pCard.runAction(move1);
    	    	}
    		}
		}
	}
	
	public void SortCard()
	{
		// After sorting, each pass takes card 0 and adds it back at the end. After n passes the
		// list is back in sorted order, with every card detached and re-added in that order. Each
		// GetCard also starts a ViewChange, and the final UpdatePosition sets the last targets.
		Collections.sort(m_CardList, new SortComp());
    	
		Card pCard;
    	int n = m_CardList.size();
    	for (int i = 0; i < n; i++)
    	{
    		pCard = GetCard(0);
    		AddCard(pCard);
    	}
    	UpdatePosition();
	}
	
	public int GetCardCount()
	{
		return m_CardList.size();
	}
	
	/**
	 * Counts the cards with this ID by a linear scan and returns 0 for an empty hand.
	 */
	public int GetCountCompare(int _iCardID)
	{
		int iCount = 0;
		
		Iterator<Card> iteratorCard = m_CardList.iterator();
		Card pCard;
		while(iteratorCard.hasNext())
		{
			pCard = iteratorCard.next();
			if (pCard.m_iCardID == _iCardID)
			{
				++iCount;
			}
		}
		
		return iCount;
	}
	
	/**
	 * Returns 52 when no card matches.
	 */
	public int GetCardNumCompare(int _iCardID)
	{
		Iterator<Card> iteratorCard = m_CardList.iterator();
		Card pCard;
		while(iteratorCard.hasNext())
		{
			pCard = iteratorCard.next();
			if (pCard.m_iCardID == _iCardID)
			{
				return pCard.m_iCardNum;
			}
		}
		
		return 52;
	}

	/**
	 * Skips the card whose number is _iCardNum, which finds another card sharing that ID. It
	 * returns 52 when there is none.
	 */
	public int GetCardNumCompare(int _iCardID, int _iCardNum)
	{
		Iterator<Card> iteratorCard = m_CardList.iterator();
		Card pCard;
		while(iteratorCard.hasNext())
		{
			pCard = iteratorCard.next();
			if (pCard.m_iCardID == _iCardID && pCard.m_iCardNum != _iCardNum)
			{
				return pCard.m_iCardNum;
			}
		}
		
		return 52;
	}
	public boolean CheckChongTong()
    {
		// Runs only for types other than 0. It sets S.G.m_b총통 and m_i총통카드번호 for the first ID held
		// four times and never resets them to false.
		if (m_iType != 0)
		{
			Iterator<Card> iteratorCard = m_CardList.iterator();
			Card pCard;
			while(iteratorCard.hasNext())
			{
				pCard = iteratorCard.next();
				if (pCard.m_bBonusPee == true || pCard.m_bBombPee == true) continue;
				
				if (GetCountCompare(pCard.m_iCardID) == 4)
				{
					S.G.m_b총통 = true;
					S.G.m_i총통카드번호 = pCard.m_iCardID;
					return true;
				}
			}
		}
		return false;
	}

	
	public void SetAllCardDisable()
	{
		Iterator<Card> iteratorCard = m_CardList.iterator();
		Card pCard;
		while(iteratorCard.hasNext())
		{
			pCard = iteratorCard.next();
			pCard.m_bEnable = false;
		}
	}

	public void SetEnableCard()
	{
		Card pCard;
		Iterator<Card> iteratorCard = m_CardList.iterator();
		while(iteratorCard.hasNext())
		{
			pCard = iteratorCard.next();
			
			// Bonus and bomb cards are always enabled with their flags cleared. The continue also
			// skips ShowCardAttr for them.
			if (pCard.m_bBonusPee == true || pCard.m_bBombPee == true)
			{
				pCard.m_bEnable = true;
				pCard.m_bBeginPae = false;
				pCard.m_bEndPae = false;
				pCard.m_bThreePae = false;
				continue;
			}
			
			int iCount = GetCountCompare(pCard.m_iCardID);
			
			// A card is playable only when its ID has a slot in m_BadakOpenedSlot. Holding 3 or 4
			// of an ID sets m_bThreePae, and holding exactly 2 while the opened slot also holds 2
			// sets m_bSpecialBomb.
			if (S.G.m_카드매니저.m_BadakOpenedSlot.FindSlotID(pCard.m_iCardID) > -1)
			{
				pCard.m_bEnable = true;
			}
			else
			{
				pCard.m_bEnable = false;
			}
			
			if (iCount == 3)
			{
				pCard.m_bThreePae = true;
			}
			else if (iCount == 4)
			{
				pCard.m_bThreePae = true;
			}
			else
			{
				pCard.m_bThreePae = false;
			}

			if (iCount == 2)
			{
				if (S.G.m_카드매니저.m_BadakOpenedSlot.GetCardIDCount(pCard.m_iCardID) == 2)
				{
					pCard.m_bSpecialBomb = true;
				}
				else
				{
					pCard.m_bSpecialBomb = false;
				}
			}
			else
			{
				pCard.m_bSpecialBomb = false;
			}
			
			if (pCard.m_bEnable)
			{
				if (FindCardOpenedSlot(pCard.m_iCardID))
				{
					pCard.m_bBeginPae = false;
					pCard.m_bEndPae = true;
				}
				else
				{
					pCard.m_bBeginPae = true;
					pCard.m_bEndPae = false;
				}
			}
			else
			{
				// A card that can't be played is still marked m_bEndPae when the hand holds two of
				// its ID and either player's opened slot holds that ID.
				if (iCount == 2 && FindCardOpenedSlot(pCard.m_iCardID) == true)
				{
					pCard.m_bBeginPae = false;
					pCard.m_bEndPae = true;
				}
				else
				{
					pCard.m_bBeginPae = false;
					pCard.m_bEndPae = false;
				}
			}
			
			pCard.ShowCardAttr();
		}
	}
	
	public boolean FindCardOpenedSlot(int _i)
	{
		return S.G.m_카드매니저.m_UserOpenedSlot.FindCard(_i) || S.G.m_카드매니저.m_ComOpenedSlot.FindCard(_i);
	}
	/**
	 * Returns the first index in list order whose card reports a hit, so the lower index wins
	 * where cards overlap. It returns -1 when none is hit.
	 */
	public int TouchCheck(float _x, float _y)
	{
		Card pCard;
		
		for (int i = 0; i < m_CardList.size(); i++)
		{
			pCard = m_CardList.get(i);
			if (pCard.TouchCheck(_x, _y)) return i;
		}
		
		return -1;
	}
}

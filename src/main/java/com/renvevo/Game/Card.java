package com.renvevo.Game;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * One card: its face, a back shown over it, a shadow behind it and the attribute marks of a hand
 * card. Content size 100x160; Cocos2dManager.AddChild places it by its top-left corner.
 */
public class Card extends CCNode {

	public static final int KIND_GWANG = 0;
	public static final int KIND_TEN = 1;
	public static final int KIND_FIVE = 2;
	public static final int KIND_PEE = 3;

	private static final int[] GWANG = {1, 9, 29, 41, 45};
	private static final int[] TEN = {5, 13, 17, 21, 25, 30, 33, 37, 46};
	private static final int[] FIVE = {2, 6, 10, 14, 18, 22, 26, 34, 38, 47};

	public int m_iCardNum;
	public int m_iCardID;
	public int m_iKind;
	public int m_iPee;

	public boolean m_bBonusPee = false;
	public boolean m_bBombPee = false;
	public boolean m_bEnable = true;
	public boolean m_bBeginPae = false;
	public boolean m_bEndPae = false;
	public boolean m_bThreePae = false;
	public boolean m_bSpecialBomb = false;

	CCSprite m_spriteCard;
	CCSprite m_spriteBack = CCSprite.sprite("card/back.png");
	CCSprite m_spriteShadow = CCSprite.sprite("card/shadow.png");
	CCSprite m_spriteDim = CCSprite.sprite("card/dim.png");
	CCSprite m_spriteBegin = CCSprite.sprite("card/mark_begin.png");
	CCSprite m_spriteEnd = CCSprite.sprite("card/mark_end.png");
	CCSprite m_spriteThree = CCSprite.sprite("card/mark_three.png");
	CCSprite m_spriteBomb = CCSprite.sprite("card/mark_bomb.png");

	public Card(int iCardNum) {
		super();

		setContentSize(100, 160);

		m_iCardNum = iCardNum;
		// Months 1..12; the bonus cards and the bomb dummy belong to no month.
		m_iCardID = iCardNum <= 48 ? (iCardNum - 1) / 4 + 1 : 0;
		m_bBonusPee = iCardNum == 49 || iCardNum == 50;
		m_bBombPee = iCardNum == 51;
		m_iKind = GetKind(iCardNum);
		m_iPee = GetPeeValue(iCardNum);

		m_spriteCard = CCSprite.sprite(GetFileName(iCardNum));

		AddLayer(m_spriteShadow, 4, -4, -1);
		AddLayer(m_spriteCard, 0, 0, 0);
		AddLayer(m_spriteDim, 0, 0, 1);
		AddLayer(m_spriteBack, 0, 0, 2);
		// Marks: begin/end at the top corner, three and bomb at the bottom.
		AddLayer(m_spriteBegin, 76, 136, 3);
		AddLayer(m_spriteEnd, 76, 136, 3);
		AddLayer(m_spriteThree, 0, 0, 3);
		AddLayer(m_spriteBomb, 76, 0, 3);

		HideCardShadow();
		HideCardBack();
		HideCardAttr();
	}

	private void AddLayer(CCSprite sprite, float x, float y, int z)
	{
		sprite.setAnchorPoint(0, 0);
		sprite.setPosition(x, y);
		addChild(sprite, z);
	}

	public static String GetFileName(int n)
	{
		return String.format("card/%d.png", n);
	}

	private static boolean In(int[] nums, int n)
	{
		for (int i : nums)
		{
			if (i == n) return true;
		}
		return false;
	}

	public static int GetKind(int n)
	{
		if (In(GWANG, n)) return KIND_GWANG;
		if (In(TEN, n)) return KIND_TEN;
		if (In(FIVE, n)) return KIND_FIVE;
		return KIND_PEE;
	}

	/**
	 * 피 value: 쌍피 42, 48 and bonus 49 count 2, bonus 50 counts 3; the bomb dummy and non-피 count 0.
	 */
	public static int GetPeeValue(int n)
	{
		if (GetKind(n) != KIND_PEE || n == 51) return 0;
		if (n == 42 || n == 48 || n == 49) return 2;
		if (n == 50) return 3;
		return 1;
	}

	public void ShowCardShadow()
	{
		m_spriteShadow.setVisible(true);
	}

	public void HideCardShadow()
	{
		m_spriteShadow.setVisible(false);
	}

	public void ShowCardBack()
	{
		m_spriteBack.setVisible(true);
	}

	public void HideCardBack()
	{
		m_spriteBack.setVisible(false);
	}

	public void ShowCardMiniview()
	{
		setScale(0.47f);
	}

	public void ShowCardLarge()
	{
		setScale(0.665f);
	}

	/**
	 * How the field and the taken rows show a card: taken off its old slot, face up at mini scale,
	 * with no shadow or marks.
	 */
	void ShowCardOpened()
	{
		if (getParent() != null) removeFromParentAndCleanup(false);
		setRotation(0);
		HideCardBack();
		HideCardShadow();
		HideCardAttr();
		ShowCardMiniview();
	}

	public void ShowCardAttr()
	{
		m_spriteDim.setVisible(!m_bEnable);
		m_spriteBegin.setVisible(m_bBeginPae);
		m_spriteEnd.setVisible(m_bEndPae);
		m_spriteThree.setVisible(m_bThreePae);
		m_spriteBomb.setVisible(m_bSpecialBomb);
	}

	public void HideCardAttr()
	{
		m_spriteDim.setVisible(false);
		m_spriteBegin.setVisible(false);
		m_spriteEnd.setVisible(false);
		m_spriteThree.setVisible(false);
		m_spriteBomb.setVisible(false);
	}

	public boolean TouchCheck(float x, float y)
	{
		if (!getVisible()) return false;

		CGPoint p1 = convertToWorldSpace(0, 0);
		CGPoint p2 = convertToWorldSpace(100, 160);
		return CGRect.containsPoint(CGRect.make(p1.x, p1.y, p2.x - p1.x, p2.y - p1.y), CGPoint.ccp(x, y));
	}
}

package com.vallenix.Framework;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

/**
 * Text drawn from a strip image of equal-width characters, "0123456789" plus any added with AddChar.
 */
public class CCSpriteNum extends CCNode {
	private CCTexture2D m_Texture;
	private int m_iWidth, m_iHeight, m_iSpacing;
	private String m_sChars = "0123456789";

	public static CCSpriteNum sprite(String stripPath, int charWidth, int charHeight, int spacing) {
		CCSpriteNum num = new CCSpriteNum();
		num.m_Texture = CCTextureCache.sharedTextureCache().addImage(stripPath);
		num.m_iWidth = charWidth;
		num.m_iHeight = charHeight;
		num.m_iSpacing = spacing;
		num.setContentSize(0, charHeight);
		return num;
	}

	/** Characters not in the strip are skipped. */
	public void SetText(String text) {
		removeAllChildren(true);
		float x = 0;
		for (int i = 0; i < text.length(); i++) {
			int index = m_sChars.indexOf(text.charAt(i));
			if (index < 0) continue;
			CCSprite sprite = CCSprite.sprite(m_Texture, CGRect.make(index * m_iWidth, 0, m_iWidth, m_iHeight));
			sprite.setAnchorPoint(0, 0);
			sprite.setPosition(x, 0);
			addChild(sprite);
			x += m_iWidth + m_iSpacing;
		}
		setContentSize(x > 0 ? x - m_iSpacing : 0, m_iHeight);
	}

	/** The strip holds these characters after the ones already known, in this order. */
	public void AddChar(String chars) {
		m_sChars += chars;
	}
}

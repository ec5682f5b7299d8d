package com.vallenix.Manager;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Layout helpers. x and y count from the parent's top-left corner, y downward.
 */
public class Cocos2dManager {
	private static final String FONT = "DroidSans";

	public static CCNode AddChild(CCNode parent, CCNode child) {
		return AddChild(parent, child, 0, 0);
	}

	/** The child's top-left corner goes to (x, y). */
	public static CCNode AddChild(CCNode parent, CCNode child, float x, float y) {
		child.setAnchorPoint(0, 1);
		child.setPosition(x, ConvertY(parent, y));
		parent.addChild(child);
		return child;
	}

	public static CCNode AddChild(CCNode parent, String path, float x, float y) {
		return AddChild(parent, CCSprite.sprite(path), x, y);
	}

	/** The child's centre goes to (x, y). */
	public static CCNode AddChildCenter(CCNode parent, CCNode child, float x, float y) {
		child.setAnchorPoint(0.5f, 0.5f);
		child.setPosition(x, ConvertY(parent, y));
		parent.addChild(child);
		return child;
	}

	/** A y from the parent's top edge as the GL y inside the parent. */
	public static float ConvertY(CCNode parent, float y) {
		return parent.getContentSize().height - y;
	}

	public static CCLabel MakeLabel(String text, CGSize size, CCLabel.TextAlignment align, float fontSize, ccColor3B colour) {
		CCLabel label = CCLabel.makeLabel(text, size, align, FONT, fontSize);
		label.setColor(colour);
		return label;
	}

	public static void ChangeSpriteTexture(CCSprite sprite, String path) {
		sprite.setTexture(CCTextureCache.sharedTextureCache().addImage(path));
	}

	/** Shrinks by scale and grows back, one cycle per duration, for ever. */
	public static CCAction MakeActionScaleDownUpForever(float duration, float scale) {
		return CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(duration / 2, 1 - scale), CCScaleTo.action(duration / 2, 1)));
	}

	/** True when the GL point lies in the node's world box and the node and all its ancestors are visible. */
	public static boolean HitTest(CCNode node, float x, float y) {
		for (CCNode n = node; n != null; n = n.getParent()) {
			if (!n.getVisible()) return false;
		}
		CGSize s = node.getContentSize();
		CGPoint a = node.convertToWorldSpace(0, 0);
		CGPoint b = node.convertToWorldSpace(s.width, s.height);
		return x >= Math.min(a.x, b.x) && x <= Math.max(a.x, b.x) && y >= Math.min(a.y, b.y) && y <= Math.max(a.y, b.y);
	}
}

package com.vallenix.Framework;

import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.nodes.CCNode;

/**
 * The pressed button of a scene or popup: a touch counts as a click when it goes down and up on
 * the same node. The pressed-down look is a smaller scale, undone when the touch goes up.
 */
class ButtonPress {
	private CCNode m_Pressed, m_Down;
	private float m_fScale;

	boolean Down(CCNode node, float x, float y) {
		if (!Cocos2dManager.HitTest(node, x, y)) return false;
		m_Pressed = node;
		return true;
	}

	boolean Up(CCNode node, float x, float y) {
		if (node != m_Pressed) return false;
		m_Pressed = null;
		Effect(node, false);
		return Cocos2dManager.HitTest(node, x, y);
	}

	void Effect(CCNode node, boolean down) {
		if (down) {
			if (m_Down != null) Effect(m_Down, false);
			m_Down = node;
			m_fScale = node.getScale();
			node.setScale(m_fScale * 0.9f);
		} else if (node == m_Down) {
			node.setScale(m_fScale);
			m_Down = null;
		}
	}
}

package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.nodes.CCNode;

/**
 * An effect played through the EffectManager: a full-screen node that starts with onStart and
 * ends with onEnd (often called by name from a CCCallFunc at the end of its action).
 */
public class Effect_Base extends CCNode {
	public Listener m_Listener;
	public float m_x, m_y;
	public boolean m_bStart;

	public Effect_Base() {
		setContentSize(480, 800);
	}

	public void onStart() {
		m_bStart = true;
	}

	/** Removes the effect, lets the manager start the next one, then tells the listener. */
	public void onEnd() {
		removeFromParentAndCleanup(true);
		AceHelper.m_EffectManager.onEffectEnd(this);
		if (m_Listener != null) m_Listener.onComplete();
	}

	public void onPause() {
	}

	public void onResume() {
	}
}

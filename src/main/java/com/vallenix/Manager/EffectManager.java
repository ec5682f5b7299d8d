package com.vallenix.Manager;

import java.util.ArrayList;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Effect_Base;

/**
 * Plays effects one after another on the current scene, above everything but the popups.
 */
public class EffectManager {
	private static final int Z_EFFECT = 900;

	private final ArrayList<Effect_Base> m_Queue = new ArrayList<Effect_Base>();
	private Effect_Base m_Current;

	public void Add(Effect_Base effect) {
		m_Queue.add(effect);
		if (m_Current == null) StartNext();
	}

	/** Called by Effect_Base.onEnd: the next queued effect starts. */
	public void onEffectEnd(Effect_Base effect) {
		if (effect != m_Current) return;
		m_Current = null;
		StartNext();
	}

	private void StartNext() {
		if (m_Queue.isEmpty()) return;
		Effect_Base effect = m_Queue.remove(0);
		m_Current = effect;
		AceHelper.m_SceneManager.GetScene().addChild(effect, Z_EFFECT);
		// onStart may end the effect at once (and start the next one) before it returns.
		effect.onStart();
	}

	public void Pause() {
		if (m_Current != null) m_Current.onPause();
	}

	public void Resume() {
		if (m_Current != null) m_Current.onResume();
	}

	/** Drops the running and queued effects without telling their listeners. */
	public void Reset() {
		if (m_Current != null) m_Current.removeFromParentAndCleanup(true);
		m_Current = null;
		m_Queue.clear();
	}

	public void Destroy() {
		Reset();
	}
}

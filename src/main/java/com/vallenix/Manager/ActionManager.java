package com.vallenix.Manager;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/**
 * Runs actions on nodes and remembers the nodes, so a scene's actions can be paused, resumed or
 * stopped together.
 */
public class ActionManager {
	private final ArrayList<CCNode> m_Nodes = new ArrayList<CCNode>();

	public CCAction RunAction(CCNode node, CCAction action) {
		// Nodes whose actions have all ended are let go.
		for (int i = m_Nodes.size() - 1; i >= 0; i--) {
			if (m_Nodes.get(i).numberOfRunningActions() == 0) m_Nodes.remove(i);
		}
		if (!m_Nodes.contains(node)) m_Nodes.add(node);
		return node.runAction(action);
	}

	public void Pause() {
		for (CCNode n : m_Nodes) n.pauseSchedulerAndActions();
	}

	public void Resume() {
		for (CCNode n : m_Nodes) n.resumeSchedulerAndActions();
	}

	public void Reset() {
		for (CCNode n : m_Nodes) n.stopAllActions();
		m_Nodes.clear();
	}

	public void Destroy() {
		Reset();
	}
}

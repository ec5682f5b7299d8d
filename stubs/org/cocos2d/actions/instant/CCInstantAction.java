// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

// Zero duration: done in its first step.
public abstract class CCInstantAction extends CCFiniteTimeAction {
	private boolean done;

	@Override
	public void startWithTarget(CCNode t) {
		super.startWithTarget(t);
		done = false;
	}

	@Override
	public void step(float dt) {
		done = true;
	}

	@Override
	public boolean isDone() {
		return done;
	}
}

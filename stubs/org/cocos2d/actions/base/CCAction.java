// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

// Stepped by the director each frame with the frame time; stop() is called when it is done.
public abstract class CCAction {
	protected CCNode target;

	public void startWithTarget(CCNode t) {
		target = t;
	}

	public void stop() {
	}

	public abstract boolean isDone();

	public abstract void step(float dt);
}

// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCIntervalAction inner;
	private float elapsed;

	private CCRepeatForever(CCIntervalAction a) {
		inner = a;
	}

	public static CCRepeatForever action(CCIntervalAction a) {
		return new CCRepeatForever(a);
	}

	@Override
	public void startWithTarget(CCNode t) {
		super.startWithTarget(t);
		inner.startWithTarget(t);
		elapsed = 0;
	}

	// When the inner action ends, it restarts and gets the time left over in this step.
	@Override
	public void step(float dt) {
		inner.step(dt);
		elapsed += dt;
		if (inner.isDone()) {
			inner.stop();
			elapsed = Math.max(0, elapsed - inner.getDuration());
			inner.startWithTarget(target);
			inner.step(elapsed);
		}
	}

	@Override
	public boolean isDone() {
		return false;
	}
}

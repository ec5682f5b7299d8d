// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

// Runs the actions side by side; done when all of them are.
public class CCSpawn extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;
	private final boolean[] done;

	private CCSpawn(CCFiniteTimeAction[] list) {
		super(0);
		actions = list;
		done = new boolean[list.length];
		for (CCFiniteTimeAction a : list) duration = Math.max(duration, a.getDuration());
	}

	public static CCSpawn actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
		CCFiniteTimeAction[] list = new CCFiniteTimeAction[rest.length + 1];
		list[0] = first;
		System.arraycopy(rest, 0, list, 1, rest.length);
		return new CCSpawn(list);
	}

	@Override
	public void startWithTarget(CCNode t) {
		super.startWithTarget(t);
		for (int i = 0; i < actions.length; i++) {
			actions[i].startWithTarget(t);
			done[i] = false;
		}
	}

	/**
	 * Each action gets the whole dt and is stopped once it is done; the spawn's own stop() stops
	 * none of them, unlike cocos2d's, which stops both.
	 */
	@Override
	public void step(float dt) {
		for (int i = 0; i < actions.length; i++) {
			if (done[i]) continue;
			actions[i].step(dt);
			if (actions[i].isDone()) {
				actions[i].stop();
				done[i] = true;
			}
		}
	}

	@Override
	public boolean isDone() {
		for (boolean d : done) if (!d) return false;
		return true;
	}
}

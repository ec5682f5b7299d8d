// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

// Runs the actions one after another. The time left over when one ends goes to the next in
// the same step, so an instant action after a finished one runs at once.
public class CCSequence extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;
	private int current;
	private boolean started;
	private float elapsed;

	private CCSequence(CCFiniteTimeAction[] list) {
		super(0);
		actions = list;
		for (CCFiniteTimeAction a : list) duration += a.getDuration();
	}

	public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
		CCFiniteTimeAction[] list = new CCFiniteTimeAction[rest.length + 1];
		list[0] = first;
		System.arraycopy(rest, 0, list, 1, rest.length);
		return new CCSequence(list);
	}

	@Override
	public void startWithTarget(CCNode t) {
		super.startWithTarget(t);
		current = 0;
		started = false;
	}

	@Override
	public void step(float dt) {
		while (current < actions.length) {
			CCFiniteTimeAction a = actions[current];
			if (!started) {
				a.startWithTarget(target);
				started = true;
				elapsed = 0;
			}
			a.step(dt);
			elapsed += dt;
			if (!a.isDone()) return;
			a.stop();
			current++;
			started = false;
			dt = Math.max(0, elapsed - a.getDuration());
		}
	}

	@Override
	public boolean isDone() {
		return current >= actions.length;
	}

	@Override
	public void stop() {
		if (started && current < actions.length) actions[current].stop();
	}
}

// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
	private final float end;
	private float startX, startY;

	private CCScaleTo(float d, float s) {
		super(d);
		end = s;
	}

	public static CCScaleTo action(float d, float s) {
		return new CCScaleTo(d, s);
	}

	@Override
	public void startWithTarget(CCNode t) {
		super.startWithTarget(t);
		startX = t.getScaleX();
		startY = t.getScaleY();
	}

	@Override
	public void update(float t) {
		target.setScaleX(startX * (1 - t) + end * t);
		target.setScaleY(startY * (1 - t) + end * t);
	}
}

// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
	protected CGPoint start, end;

	protected CCMoveTo(float d, CGPoint p) {
		super(d);
		end = CGPoint.ccp(p.x, p.y);
	}

	public static CCMoveTo action(float d, CGPoint p) {
		return new CCMoveTo(d, p);
	}

	@Override
	public void startWithTarget(CCNode t) {
		super.startWithTarget(t);
		start = t.getPosition();
	}

	// Written so that t = 1 lands exactly on the end point.
	@Override
	public void update(float t) {
		target.setPosition(start.x * (1 - t) + end.x * t, start.y * (1 - t) + end.y * t);
	}
}

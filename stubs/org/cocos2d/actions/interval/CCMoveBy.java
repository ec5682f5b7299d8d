// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCMoveTo {
	private final CGPoint delta;

	private CCMoveBy(float d, CGPoint delta) {
		super(d, delta);
		this.delta = CGPoint.ccp(delta.x, delta.y);
	}

	public static CCMoveBy action(float d, CGPoint delta) {
		return new CCMoveBy(d, delta);
	}

	@Override
	public void startWithTarget(CCNode t) {
		super.startWithTarget(t);
		end = CGPoint.ccp(start.x + delta.x, start.y + delta.y);
	}
}

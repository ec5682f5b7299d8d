// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCRGBAProtocol;

// Fades a CCRGBAProtocol target (a sprite or a colour layer) to the given opacity.
public class CCFadeTo extends CCIntervalAction {
	private final int to;
	private int from;

	protected CCFadeTo(float d, int opacity) {
		super(d);
		to = opacity;
	}

	public static CCFadeTo action(float d, int opacity) {
		return new CCFadeTo(d, opacity);
	}

	@Override
	public void startWithTarget(CCNode t) {
		super.startWithTarget(t);
		from = startOpacity(((CCRGBAProtocol) t).getOpacity());
	}

	int startOpacity(int current) {
		return current;
	}

	@Override
	public void update(float t) {
		((CCRGBAProtocol) target).setOpacity(Math.round(from * (1 - t) + to * t));
	}
}

// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.interval;

// Opacity 0 -> 255 whatever it was before.
public class CCFadeIn extends CCFadeTo {
	private CCFadeIn(float d) {
		super(d, 255);
	}

	public static CCFadeIn action(float d) {
		return new CCFadeIn(d);
	}

	@Override
	int startOpacity(int current) {
		return 0;
	}
}

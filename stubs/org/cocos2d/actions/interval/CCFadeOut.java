// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.interval;

// Opacity 255 -> 0 whatever it was before.
public class CCFadeOut extends CCFadeTo {
	private CCFadeOut(float d) {
		super(d, 0);
	}

	public static CCFadeOut action(float d) {
		return new CCFadeOut(d);
	}

	@Override
	int startOpacity(int current) {
		return 255;
	}
}

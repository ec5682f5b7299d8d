// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.actions.interval;

import java.util.ArrayList;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

// Shows the animation's frames on the target sprite in equal slices of the duration.
public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation;
	private final boolean restore;
	private CCTexture2D original;

	private CCAnimate(float d, CCAnimation anim, boolean restoreOriginalFrame) {
		super(d);
		animation = anim;
		restore = restoreOriginalFrame;
	}

	public static CCAnimate action(float duration, CCAnimation anim, boolean restoreOriginalFrame) {
		return new CCAnimate(duration, anim, restoreOriginalFrame);
	}

	@Override
	public void startWithTarget(CCNode t) {
		super.startWithTarget(t);
		original = ((CCSprite) t).getTexture();
	}

	@Override
	public void update(float t) {
		ArrayList<CCTexture2D> frames = animation.frames();
		CCTexture2D tex = frames.get(Math.min(frames.size() - 1, (int) (t * frames.size())));
		if (((CCSprite) target).getTexture() != tex) ((CCSprite) target).setTexture(tex);
	}

	// At the end the sprite keeps the last frame, or gets its texture from before the animation back.
	@Override
	public void stop() {
		if (restore) ((CCSprite) target).setTexture(original);
	}
}

// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

// Touch-enabled layers of the running scene get the events of CCGLSurfaceView.
public class CCLayer extends CCNode {
	private boolean touchEnabled;

	protected CCLayer() {
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public void setIsTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public boolean ccTouchesBegan(MotionEvent e) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent e) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent e) {
		return false;
	}

	public boolean ccTouchesCancelled(MotionEvent e) {
		return false;
	}
}

// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.opengl;

import java.util.ArrayList;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/**
 * This is a plain View here, whereas the engine's class is a GLSurfaceView with its own render
 * thread.
 */
public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	// Hands the event to every touch-enabled layer of the running scene that is visible and running.
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		ArrayList<CCLayer> layers = new ArrayList<CCLayer>();
		CCNode scene = CCDirector.sharedDirector().getRunningScene();
		if (scene != null) collect(scene, layers);
		for (CCLayer l : layers) {
			if (!l.isTouchEnabled() || !l.getVisible() || !l.isRunning()) continue;
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: l.ccTouchesBegan(e); break;
			case MotionEvent.ACTION_MOVE: l.ccTouchesMoved(e); break;
			case MotionEvent.ACTION_UP: l.ccTouchesEnded(e); break;
			case MotionEvent.ACTION_CANCEL: l.ccTouchesCancelled(e); break;
			default: break;
			}
		}
		return true;
	}

	private static void collect(CCNode n, ArrayList<CCLayer> out) {
		if (n instanceof CCLayer) out.add((CCLayer) n);
		for (CCNode c : n.getChildren()) collect(c, out);
	}
}

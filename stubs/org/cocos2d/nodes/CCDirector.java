// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.nodes;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

// Frames tick on the main Looper every animation interval while a scene runs and the
// director is not paused; scene changes take effect at once.
public class CCDirector {
	private static CCDirector instance;
	private final ArrayList<CCScene> scenes = new ArrayList<CCScene>();
	private CCGLSurfaceView view;
	private CGSize winSize = CGSize.make(480, 800);
	private double interval = 1.0 / 60;
	private boolean paused;
	private Handler handler;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			CCScene s = getRunningScene();
			if (paused || s == null) return;
			ArrayList<CCNode> nodes = new ArrayList<CCNode>();
			((CCNode) s).collect(nodes);
			for (CCNode n : nodes) n.tick((float) interval);
			schedule();
		}
	};

	public static CCDirector sharedDirector() {
		if (instance == null) instance = new CCDirector();
		return instance;
	}

	private void schedule() {
		if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
		handler.removeCallbacks(frame);
		if (!paused && getRunningScene() != null) handler.postDelayed(frame, Math.max(1, (long) (interval * 1000)));
	}

	public void attachInView(CCGLSurfaceView v) {
		view = v;
	}

	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	public void setScreenSize(float w, float h) {
		winSize = CGSize.make(w, h);
	}

	public CGSize winSize() {
		return CGSize.make(winSize.width, winSize.height);
	}

	public void setLandscape(boolean landscape) {
	}

	public void setDisplayFPS(boolean display) {
	}

	public void setAnimationInterval(double seconds) {
		interval = seconds;
		schedule();
	}

	public void runWithScene(CCScene s) {
		pushScene(s);
	}

	public void pushScene(CCScene s) {
		if (getRunningScene() != null) getRunningScene().onExit();
		scenes.add(s);
		s.onEnter();
		schedule();
	}

	public void popScene() {
		CCScene old = scenes.remove(scenes.size() - 1);
		old.onExit();
		old.cleanup();
		if (getRunningScene() != null) getRunningScene().onEnter();
		schedule();
	}

	public void replaceScene(CCScene s) {
		CCScene old = scenes.set(scenes.size() - 1, s);
		old.onExit();
		old.cleanup();
		s.onEnter();
		schedule();
	}

	public CCScene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void pause() {
		paused = true;
		schedule();
	}

	public void resume() {
		paused = false;
		schedule();
	}

	public boolean getIsPaused() {
		return paused;
	}

	public void end() {
		if (getRunningScene() != null) getRunningScene().onExit();
		scenes.clear();
		schedule();
	}

	// View pixels (y down) -> work size (y up); a view not laid out yet counts as 480x800.
	public CGPoint convertToGL(CGPoint p) {
		int w = view.getWidth(), h = view.getHeight();
		if (w == 0 || h == 0) return CGPoint.ccp(p.x, winSize.height - p.y);
		return CGPoint.ccp(p.x * winSize.width / w, winSize.height - p.y * winSize.height / h);
	}
}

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
// director is not paused.
public class CCDirector {
	private static CCDirector instance;
	private final ArrayList<CCScene> scenes = new ArrayList<CCScene>();
	private CCGLSurfaceView view;
	/**
	 * A fixed default until setScreenSize is called, whereas the engine takes the window size from
	 * its surface view.
	 */
	private CGSize winSize = CGSize.make(480, 800);
	private double interval = 1.0 / 60;
	private boolean paused;
	private Handler handler;
	// As in the engine, a scene change takes effect at the start of the next frame.
	private CCScene running, next;
	private boolean cleanupRunning;
	/**
	 * Frames run on the main thread through a Handler, whereas the engine steps its scenes on the
	 * GL render thread.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (paused) return;
			if (next != null) setNextScene();
			CCScene s = running;
			if (s == null) return;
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
		if (!paused && (running != null || next != null)) handler.postDelayed(frame, Math.max(1, (long) (interval * 1000)));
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

	/**
	 * This is empty here, whereas the engine's director switches the screen orientation.
	 */
	public void setLandscape(boolean landscape) {
	}

	/**
	 * This is empty here, whereas the engine can draw a frame-rate counter.
	 */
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
		scenes.add(s);
		setNext(s, false);
	}

	public void popScene() {
		scenes.remove(scenes.size() - 1);
		setNext(scenes.isEmpty() ? null : scenes.get(scenes.size() - 1), true);
	}

	private void setNext(CCScene s, boolean cleanup) {
		next = s;
		cleanupRunning = cleanup;
		if (s == null) setNextScene();
		schedule();
	}

	private void setNextScene() {
		if (running != null) {
			running.onExit();
			if (cleanupRunning) running.cleanup();
		}
		running = next;
		next = null;
		if (running != null) running.onEnter();
	}

	public CCScene getRunningScene() {
		return running;
	}

	public void pause() {
		paused = true;
		schedule();
	}

	public void resume() {
		paused = false;
		schedule();
	}

	public void end() {
		if (running != null) running.onExit();
		running = next = null;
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

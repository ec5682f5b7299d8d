package com.renvevo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import com.renvevo.Activity.AppStartActivity;
import com.renvevo.Assist.AppSet;
import com.renvevo.Assist.G;
import com.renvevo.Assist.S;
import com.renvevo.Manager.SceneManager;
import com.vallenix.ads.VideoAds;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as the launcher does, with the singletons of an earlier test in the same JVM dropped. */
public final class TestApp {
	/** The launch of the last Start(), for recreate(). */
	public static ActivityController<AppStartActivity> Controller;

	public static AppStartActivity Start() {
		try {
			for (Class<?> c : new Class<?>[] { G.class, AppSet.class, VideoAds.class }) {
				Field f = c.getDeclaredField("m_instance");
				f.setAccessible(true);
				f.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		SceneManager.GetInstance().Destroy();
		CCDirector.sharedDirector().end();
		Controller = Robolectric.buildActivity(AppStartActivity.class).setup();
		return Controller.get();
	}

	/** Writes set.pref ("key=value" lines) before Start() loads it. */
	public static void Pref(String lines) throws IOException {
		try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "set.pref"))) {
			out.write(lines.getBytes("UTF-8"));
		}
	}

	/** Lets the director's frames run on the main looper. */
	public static void Run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A tap (down and up) at the centre of a node, in view pixels (convertToGL inverted: the view may have any size). */
	public static void Tap(CCNode node) {
		CGPoint p = node.convertToWorldSpace(node.getContentSize().width / 2, node.getContentSize().height / 2);
		CGPoint o = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(0, 0));
		CGPoint u = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(1, 1));
		float x = (p.x - o.x) / (u.x - o.x), y = (p.y - o.y) / (u.y - o.y);
		Touch(MotionEvent.ACTION_DOWN, x, y);
		Touch(MotionEvent.ACTION_UP, x, y);
	}

	public static void Touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		S.SceneManager.onTouchEvent(e);
		e.recycle();
	}
}

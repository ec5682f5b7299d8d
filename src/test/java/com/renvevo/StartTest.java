/*
 * Launches the app through TestApp under Robolectric and checks which scene runs and the values
 * loaded from set.pref into S.G. The first test pops the title scene to find the loading scene
 * still running beneath it. The second taps through to scene ID 2, recreates the activity, and
 * expects the same path again.
 */
package com.renvevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import com.renvevo.Assist.S;
import com.renvevo.Scene.Scene_Loading;
import com.renvevo.Scene.Scene_Logo;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start, and the README's start command: the app runs, and what it shows is printed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startRunsLoadingThenTitleWithSavedData() throws Exception {
		File pref = new File(RuntimeEnvironment.getApplication().getFilesDir(), "set.pref");
		try (FileOutputStream out = new FileOutputStream(pref)) {
			// Written before Start(), whose launch reads set.pref; both keys are checked against
			// S.G below.
			out.write("m_i유저레벨=5\nm_i입력나이=40\n".getBytes("UTF-8"));
		}
		TestApp.Start();
		// Three seconds of frames on the main looper, long enough for the asserts below to find
		// Scene_Logo running.
		TestApp.Run(3000);

		System.out.println("running scene: " + S.SceneManager.GetScene().getClass().getSimpleName());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// getLatestDialog gives null when no dialog was ever shown, so both checks guard the
		// print.
		if (dialog != null && dialog.isShowing()) {
			TextView message = dialog.findViewById(android.R.id.message);
			System.out.println("dialog shown: " + (message == null ? dialog : message.getText()));
		}

		assertTrue(S.SceneManager.GetScene() instanceof Scene_Logo);
		assertEquals(5, S.G.m_i유저레벨);
		assertEquals(40, S.G.m_i입력나이);
		// The title scene was pushed over the loading scene, which runs again below it.
		CCDirector.sharedDirector().popScene();
		TestApp.Run(100);
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof Scene_Loading);
	}

	@Test
	public void recreatedActivityStartsAgainAndLeadsToMenu() throws Exception {
		TestApp.Pref("m_i유저레벨=5\nm_i입력나이=40\nm_b지수측정=true\n");
		TestApp.Start();
		TestApp.Run(1000);
		TestApp.Tap(S.SceneManager.GetScene());
		TestApp.Run(1000);
		assertEquals(2, S.SceneManager.GetSceneID());

		// recreate() rebuilds the activity without going through TestApp.Start(), so the
		// singletons are not reset; the same flow must still reach Scene_Logo and scene ID 2.
		TestApp.Controller.recreate();
		TestApp.Run(3000);
		assertTrue(S.SceneManager.GetScene() instanceof Scene_Logo);
		assertEquals(5, S.G.m_i유저레벨);
		TestApp.Tap(S.SceneManager.GetScene());
		TestApp.Run(1000);
		assertEquals(2, S.SceneManager.GetSceneID());
	}
}

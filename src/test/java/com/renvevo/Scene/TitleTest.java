/*
 * Robolectric tests of the title scene, scene 1. Tapping the title without a stored age opens an
 * age dialog. Bad answers are refused with a toast, and a valid age is stored with the current
 * year, then leads through a thanks dialog to scene 3. A stored adult age skips the dialog and
 * goes to scene 2 when the index is measured, otherwise to scene 3. The privacy sprite starts a
 * VIEW intent instead. The back key saves set.pref, schedules three alarms and kills the process.
 */
package com.renvevo.Scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import com.renvevo.Activity.AppStartActivity;
import com.renvevo.Assist.S;
import com.renvevo.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The title scene's tap (age check), privacy button and back key. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	static AppStartActivity title() {
		AppStartActivity a = TestApp.Start();
		// Waits until the title scene is up and taking touches.
		TestApp.Run(1000);
		return a;
	}

	/** Taps the title and answers the age dialog; returns the dialog shown after the answer. */
	static AlertDialog answer(String age) {
		// Tapping the whole scene node counts as tapping the title.
		TestApp.Tap(S.SceneManager.GetScene());
		// The dialog's view is cast to EditText to type the answer.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText(age);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.Run(100);
		// For a valid age this is the follow-up dialog; the refused cases ignore it and read the
		// toast.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void ageCheckRefusesBadInputThenStoresAgeAndStartsGame() {
		title();
		// Empty input, a non-digit character and an age under 18 are each refused with their own
		// toast.
		String[][] refused = { { "", "나이가 입력되지 않았습니다." }, { "4o", "숫자만 입력 가능합니다." },
				{ "17", "이 게임은 18세 미만의 청소년은 이용할 수 없습니다." } };
		for (String[] r : refused) {
			answer(r[0]);
			assertEquals(r[1], ShadowToast.getTextOfLatestToast());
			// A refused answer stores neither the age nor the year.
			assertEquals(0, S.G.m_i입력나이);
			assertEquals(0, S.G.m_i입력년도);
		}
		// 18 is the lowest age this test sees accepted.
		AlertDialog thanks = answer("18");
		assertEquals(18, S.G.m_i입력나이);
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), S.G.m_i입력년도);
		assertEquals("감사합니다!", shadowOf(thanks).getTitle());
		thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After OK, a second is enough to reach scene 3.
		TestApp.Run(1000);
		assertEquals(3, S.SceneManager.GetSceneID());
	}

	@Test
	public void storedAdultAgeSkipsDialogToMenuOrGame() throws Exception {
		// A stored age of 18 with the index already measured.
		TestApp.Pref("m_i입력나이=18\nm_b지수측정=true\n");
		title();
		TestApp.Tap(S.SceneManager.GetScene());
		TestApp.Run(1000);
		assertEquals(2, S.SceneManager.GetSceneID());
		// With the flag cleared and the title shown again, the same tap goes to the game instead.
		S.G.m_b지수측정 = false;
		S.SceneManager.CallScene(1);
		TestApp.Run(1000);
		TestApp.Tap(S.SceneManager.GetScene());
		TestApp.Run(1000);
		assertEquals(3, S.SceneManager.GetSceneID());
		// The age dialog never appears in this test.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void privacyButtonOpensBrowserInsteadOfAgeCheck() {
		AppStartActivity a = title();
		TestApp.Tap(((Scene_Logo) S.SceneManager.GetScene()).spritePrivacy);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// Only the host of the opened link is checked.
		assertEquals("privacy.example", i.getData().getHost());
		// The privacy tap must not also open the age dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backKeySavesRegistersAlarmsAndEnds() throws Exception {
		AppStartActivity a = title();
		// A distinctive level, so the saved file shows the save happened.
		S.G.m_i유저레벨 = 7;
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		String saved = new String(Files.readAllBytes(new File(a.getFilesDir(), "set.pref").toPath()), "UTF-8");
		// The save writes one key=value line per field.
		assertTrue(saved.contains("m_i유저레벨=7\n"));
		AlarmManager am = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
		// Back schedules the same three reminders that pausing does.
		assertEquals(3, shadowOf(am).getScheduledAlarms().size());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}

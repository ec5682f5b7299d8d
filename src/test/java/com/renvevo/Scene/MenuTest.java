/*
 * Robolectric tests of the main menu, scene 2. menu(pref) seeds preference lines, starts the app
 * and calls scene 2. menu() re-enters the scene so values changed on S.G are read again. The tests
 * cover the index, grade and change labels, the daily decay applied on entry, the first-visit
 * guide popup, the start, leaderboard and settings buttons, and the back-key exit dialog.
 * Confirming that dialog writes set.pref and kills the process.
 */
package com.renvevo.Scene;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;

import com.renvevo.Activity.AppStartActivity;
import com.renvevo.Assist.S;
import com.renvevo.Popup.GuidePopup;
import com.renvevo.Popup.OptionPopup;
import com.renvevo.TestApp;
import com.vallenix.Assist.AceHelper;
import com.vallenix.googleplayservice.GooglePlayGameService;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The menu and its exit prompt. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * An adult age plus the guide flag, so menus built from this skip the first-visit guide popup
	 * that the test at the help popup expects without the flag.
	 */
	static final String ADULT = "m_i입력나이=40\nm_b설명팝업=true\n";
	AppStartActivity a;

	Scene_Main menu(String pref) throws Exception {
		// Prefs must be written before Start so the values load with the app.
		TestApp.Pref(pref);
		a = TestApp.Start();
		TestApp.Run(100);
		return menu();
	}

	static Scene_Main menu() {
		S.SceneManager.CallScene(2);
		// Gives the scene time to build before its sprites and labels are read.
		TestApp.Run(100);
		return (Scene_Main) S.SceneManager.GetScene();
	}

	void back() {
		// Goes through the activity's onKeyDown, the same entry the system back key uses.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static CCNode field(Object o, String name) throws Exception {
		// Reads a private sprite by reflection; a wrong name throws NoSuchFieldException.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (CCNode) f.get(o);
	}

	@Test
	public void menuShowsIndexGradeAndChange() throws Exception {
		// 125.05 splits into integer part 125 and two-digit decimal 5, and the change from the
		// first index, 125.05 − 100, shows as "▲ 25.05".
		Scene_Main m = menu(ADULT + "m_i유저레벨=4\nm_f최초지수=100\nm_f체크지수=125.05\nm_f현재지수=125.05\nm_f최대지수=130\n");
		assertEquals(2, S.G.m_i등급);
		assertEquals("menu/label_2.png", m.spriteGrade.getTexture().name());
		assertEquals(125, m.integerPart);
		assertEquals(5, m.decimalPart);
		assertEquals(3, m.fontDecimal.getChildren().size());
		assertEquals("▲ 25.05", m.labelChange.getString());
		assertEquals("나이 : 40세", m.labelAge.getString());
		assertEquals("게임레벨 : 레벨 4", m.labelLevel.getString());
		assertEquals("나의 최고수치 : 130.00", m.labelBest.getString());
		// With first index 140 and current 130.29, the change 130.29 − 140 = −9.71 shows as "▼
		// 9.71", and the decimal part is 29.
		S.G.m_f최초지수 = 140;
		S.G.m_f현재지수 = S.G.m_f체크지수 = 130.29f;
		m = menu();
		assertEquals(29, m.decimalPart);
		assertEquals("▼ 9.71", m.labelChange.getString());
	}

	@Test
	public void dailyDecayAppliesOncePerDay() throws Exception {
		// Two whole days plus one minute ago, so exactly two day steps are due.
		long twoDaysAgo = System.currentTimeMillis() - 2 * 86400000L - 60000;
		menu(ADULT + "m_f점수=50\nm_f체크지수=125\nm_f현재지수=125\nm_l실행일=" + twoDaysAgo + "\n");
		// Each elapsed day multiplies the score by 0.95: 50 → 47.5 → 45.125.
		assertEquals(50 * 0.95f * 0.95f, S.G.m_f점수, 0.001f);
		// The index drops from 125 to about 112.81, and the toast reports the difference, −12.19.
		assertEquals(112.81f, S.G.m_f현재지수, 0.01f);
		assertTrue(ShadowToast.showedToast("두뇌건강지수 -12.19"));
		// The run date moves forward by whole days, not to now, so the spare minute is kept.
		assertEquals(twoDaysAgo + 2 * 86400000L, S.G.m_l실행일);
		// Entering again on the same day must leave the score unchanged.
		menu();
		assertEquals(50 * 0.95f * 0.95f, S.G.m_f점수, 0.001f);
	}

	@Test
	public void helpPopupOnFirstVisitOnlyAndBackClosesIt() throws Exception {
		// Without the guide flag the first visit opens GuidePopup.
		menu("m_i입력나이=40\n");
		assertTrue(S.G.m_팝업매니저.GetTopPopup() instanceof GuidePopup);
		back();
		assertFalse(S.G.m_팝업매니저.IsPopup());
		// Back closes the popup without also raising the exit dialog.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("당신의 두뇌건강지수가 측정되었습니다.", ShadowToast.getTextOfLatestToast());
		menu();
		assertFalse(S.G.m_팝업매니저.IsPopup());
	}

	@Test
	public void startButtonGoesToGame() throws Exception {
		TestApp.Tap(menu(ADULT).spriteStart);
		TestApp.Run(100);
		assertEquals(3, S.SceneManager.GetSceneID());
	}

	@Test
	public void leaderboardSignsInFirstThenShowsAgeBand() throws Exception {
		Scene_Main m = menu(ADULT);
		// Clears the recorded board so the first tap's lack of one can be seen.
		GooglePlayGameService.m_sShownBoard = null;
		// While signed out, the first tap only signs in and shows no board.
		TestApp.Tap(m.spriteLeaderboard);
		assertTrue(S.MainActivity.isGoogleLogin());
		assertNull(GooglePlayGameService.m_sShownBoard);
		TestApp.Tap(m.spriteLeaderboard);
		// The second tap shows the board the activity returns for 3.
		assertEquals(S.MainActivity.GetLeaderBoardID(3), GooglePlayGameService.m_sShownBoard);
	}

	@Test
	public void settingsToggleSoundAndCycleSpeed() throws Exception {
		TestApp.Tap(menu(ADULT).spriteSettings);
		OptionPopup p = (OptionPopup) S.G.m_팝업매니저.GetTopPopup();
		CCNode on = field(p, "m_sprite사운드ON"), off = field(p, "m_sprite사운드OFF");
		TestApp.Tap(on);
		// Tapping ON turns off both effects and music and hides the ON sprite.
		assertFalse(AceHelper.m_bSound || AceHelper.m_bBGM || on.getVisible());
		TestApp.Tap(off);
		assertTrue(AceHelper.m_bSound && AceHelper.m_bBGM && on.getVisible() && !off.getVisible());
		String[] speed = { "FAST", "MEDI", "SLOW", "FAST" };
		// Each tap on the visible speed sprite swaps it for the next one (FAST → MEDI → SLOW →
		// FAST) and sets the speed to 2, 1, then 3.
		int[] next = { 2, 1, 3 };
		for (int i = 0; i < 3; i++) {
			TestApp.Tap(field(p, "m_sprite속도" + speed[i]));
			assertEquals(next[i], AceHelper.m_iGameSpeed);
			assertTrue(field(p, "m_sprite속도" + speed[i + 1]).getVisible() && !field(p, "m_sprite속도" + speed[i]).getVisible());
		}
		// Back closes the option popup without raising the exit dialog.
		back();
		assertFalse(S.G.m_팝업매니저.IsPopup());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void exitPromptCancelKeepsAppAndConfirmSaves() throws Exception {
		menu(ADULT);
		// The file the save writes; the marker line m_iSaveVer=117 shows whether a save happened.
		File pref = new File(a.getFilesDir(), "set.pref");
		back();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestApp.Run(100);
		assertFalse(d.isShowing() || ShadowProcess.wasKilled(Process.myPid()));
		// Cancel closes the dialog, leaves the process alive and writes no save.
		assertFalse(new String(Files.readAllBytes(pref.toPath()), "UTF-8").contains("m_iSaveVer=117"));
		back();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.Run(100);
		// Confirm writes the save before the process is killed.
		assertTrue(new String(Files.readAllBytes(pref.toPath()), "UTF-8").contains("m_iSaveVer=117"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}

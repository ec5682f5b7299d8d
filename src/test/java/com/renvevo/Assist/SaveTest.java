/*
 * Saves a set of game and option values with fn_세이브파일저장, checks the text written to set.pref, then
 * starts the app again and expects each value back.
 */
package com.renvevo.Assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvevo.TestApp;
import com.vallenix.Assist.AceHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** set.pref written by fn_세이브파일저장 is read back by the next start. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	@Test
	public void savedValuesComeBackAfterRestart() throws Exception {
		TestApp.Start();
		String uid = AceHelper.m_sUID;
		assertNotNull(uid);
		S.G.m_i유저레벨 = 12;
		S.G.m_i점당판돈 = 600;
		// This amount is added to the money held after a fresh start. The restart expects
		// 123456799012, which is this amount plus the 10000 held before the add.
		S.G.fn_Add유저머니(123456789012L);
		S.G.m_f점수 = 51.25f;
		S.G.m_b지수측정 = true;
		S.G.m_l실행일 = 1500000000000L;
		AceHelper.m_bSound = false;
		AceHelper.m_bMessageAlarm = false;
		AceHelper.m_iGameSpeed = 1;
		S.G.fn_세이브파일저장();

		String text = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "set.pref").toPath()),
				StandardCharsets.UTF_8);
		assertTrue(text, text.contains("m_i유저레벨=12\n"));

		// These are flipped after the save, so the restart must take the options from the file
		// instead of keeping the values in memory.
		AceHelper.m_bSound = true;
		AceHelper.m_bMessageAlarm = true;
		AceHelper.m_iGameSpeed = 3;
		TestApp.Start();
		// The same UID must survive the restart, so a new start does not create another one.
		assertEquals(uid, AceHelper.m_sUID);
		assertEquals(12, S.G.m_i유저레벨);
		assertEquals(600, S.G.m_i점당판돈);
		assertEquals(123456799012L, S.G.fn_Get유저머니());
		assertEquals(51.25f, S.G.m_f점수, 0f);
		assertTrue(S.G.m_b지수측정);
		assertEquals(1500000000000L, S.G.m_l실행일);
		assertFalse(AceHelper.m_bSound);
		assertFalse(AceHelper.m_bMessageAlarm);
		assertEquals(1, AceHelper.m_iGameSpeed);
		assertEquals(117, AceHelper.m_iSaveVer);
	}
}

/*
 * Robolectric tests of the audio paths. SoundPlayManager effects must reach the shared SoundPool
 * only while AceHelper.m_bSound is on. Volume keys dispatched to the start activity must move
 * STREAM_MUSIC one step per press. The app's audio focus listener must pause the cocos2d
 * SoundEngine on loss and keep it paused across a pause and resume until focus comes back.
 */
package com.renvevo.Manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renvevo.TestApp;
import com.renvevo.Activity.AppStartActivity;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Sound;

import kr.caramel.gostop_brain.R;

import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sound effects follow the sound setting; volume keys; audio focus pauses and resumes music. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	@Test
	public void effectsPlayOnlyWithSoundOn() {
		TestApp.Start();
		AceHelper.m_bSound = true;
		SoundPlayManager.fn_버튼();
		// The shadow records played resources by id, so this checks the button effect
		// specifically.
		assertTrue(shadowOf(Sound.m_SoundPool).wasResourcePlayed(R.raw.eff_button));
		// Clearing the record means the next assertion only sees what the second call played.
		shadowOf(Sound.m_SoundPool).clearPlayed();
		AceHelper.m_bSound = false;
		SoundPlayManager.fn_버튼();
		assertFalse(shadowOf(Sound.m_SoundPool).wasResourcePlayed(R.raw.eff_button));
	}

	@Test
	public void volumeKeysAdjustMusicStream() {
		AppStartActivity activity = TestApp.Start();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Starting at 7 keeps both steps away from the stream's limits: one up gives 8, then two
		// down give 6.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void focusLossPausesMusicUntilFocusComesBack() {
		AppStartActivity activity = TestApp.Start();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Takes the listener from the last focus request the app made during start, so the test
		// calls the app's own handler directly.
		AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
		assertTrue(Sound.m_bLostAudioFocus);
		assertTrue(SoundEngine.sharedEngine().isPaused());
		// Coming back to the app while another app holds the focus leaves the music paused.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
		// A resume alone must not restart the music while the focus-lost flag is set.
		assertTrue(SoundEngine.sharedEngine().isPaused());
		// Gaining focus is the only step in this test that clears the flag and unpauses the
		// engine.
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertFalse(Sound.m_bLostAudioFocus);
		assertFalse(SoundEngine.sharedEngine().isPaused());
	}
}

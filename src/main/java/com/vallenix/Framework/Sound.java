package com.vallenix.Framework;

import android.media.SoundPool;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.AppManager;

import java.util.HashMap;

import org.cocos2d.sound.SoundEngine;

/**
 * Sound effects through a SoundPool (each raw resource loaded once), background music through the
 * engine's SoundEngine.
 */
public class Sound {
	public static boolean m_bLostAudioFocus;
	public static SoundPool m_SoundPool;
	private static final HashMap<Integer, Integer> m_SoundIDs = new HashMap<Integer, Integer>();

	public static void PlayEffect(int resId) {
		if (!AceHelper.m_bSound) return;
		if (m_SoundPool == null) {
			m_SoundPool = new SoundPool.Builder().setMaxStreams(4).build();
			m_SoundIDs.clear();
		}
		Integer soundId = m_SoundIDs.get(resId);
		if (soundId == null) {
			soundId = m_SoundPool.load(AppManager.GetMainContext(), resId, 1);
			m_SoundIDs.put(resId, soundId);
		}
		m_SoundPool.play(soundId, 1, 1, 1, 0, 1);
	}

	public static void PauseBgm() {
		SoundEngine.sharedEngine().pauseSound();
	}

	/** Only when music is on and the app has the audio focus. */
	public static void ResumeBgm() {
		if (AceHelper.m_bBGM && !m_bLostAudioFocus) SoundEngine.sharedEngine().resumeSound();
	}

	public static void StopBgm() {
		SoundEngine.sharedEngine().stopSound();
	}
}

/*
 * Holds framework-wide settings and manager references as static fields, so all code in the
 * process shares one copy, and each field stays at its Java default (null, 0 or false) until
 * something assigns it.
 */
package com.vallenix.Assist;

import com.vallenix.Interface.SceneManager_Interface;
import com.vallenix.Manager.ActionManager;
import com.vallenix.Manager.EffectManager;
import com.vallenix.Manager.PopupManager;

/**
 * The settings and managers the framework shares with the game. The activity fills them in.
 */
public class AceHelper {
	public static float SCREEN_WIDTH, SCREEN_HEIGHT;
	public static boolean ALARM_ENABLE;

	public static SceneManager_Interface m_SceneManager;
	public static PopupManager m_PopupManager;
	public static ActionManager m_ActionManager;
	public static EffectManager m_EffectManager;

	public static String m_sUID;
	public static int m_iSaveVer;
	public static boolean m_bMessageAlarm, m_bSound, m_bBGM, m_bVibrate, m_bReview;
	/**
	 * This is the only field here with an initial value, so it reads 3 before anything assigns it.
	 */
	public static int m_iGameSpeed = 3;
	public static boolean m_bLoadSaveFile;
	public static int m_iButtonSoundResID, m_iPopupSoundResID;
}

// Stand-in for Google Play games services: sign-in state, best score per leaderboard, the board shown.
package com.vallenix.googleplayservice;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayGameService {
	public static Map<String, Long> m_Scores = new HashMap<String, Long>();
	public static String m_sShownBoard;
	static Activity m_Activity;
	static boolean m_bLogin;

	public static void onCreate(Activity act, int clients) {
		m_Activity = act;
		m_bLogin = false;
	}

	public static void Login() {
		m_bLogin = true;
		((BaseGameActivity) m_Activity).onSignInSucceeded();
	}

	public static void LogOut() {
		m_bLogin = false;
	}

	public static boolean isLogin() {
		return m_bLogin;
	}

	public static void RegisterLeaderBoardScore(String id, long score) {
		Long best = m_Scores.get(id);
		if(best == null || score > best)
			m_Scores.put(id, score);
	}

	// "" stands for the list of all leaderboards.
	public static void ShowLeaderBoard() {
		if(m_bLogin)
			m_sShownBoard = "";
	}

	public static void ShowLeaderBoard(String id) {
		if(m_bLogin)
			m_sShownBoard = id;
	}
}

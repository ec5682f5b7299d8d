// Stand-in for the Google Play games base activity: holds the game helper and the sign-in callbacks.
package com.vallenix.googleplayservice;

import android.app.Activity;

public abstract class BaseGameActivity extends Activity {
	GameHelper m_GameHelper = new GameHelper();

	public GameHelper getGameHelper() {
		return m_GameHelper;
	}

	public abstract void onSignInFailed();
	public abstract void onSignInSucceeded();
}

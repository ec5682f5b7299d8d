// Stand-in for the IGAWorks LiveOps notices: no-ops, no notice is ever shown.
package com.vallenix.igaworks;

import android.content.Intent;

public class LiveOps {
	private static LiveOps m_instance;
	public static LiveOps GetInstance() {
		if(m_instance == null)
			m_instance = new LiveOps();
		return m_instance;
	}

	public void onCreate(String key, int value) {
	}

	public void onResume() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void ShowNotiPopup(String space) {
	}
}

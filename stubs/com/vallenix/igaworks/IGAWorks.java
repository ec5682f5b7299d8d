// Stand-in for the IGAWorks analytics library: no-ops.
package com.vallenix.igaworks;

import android.app.Activity;

public class IGAWorks {
	private static IGAWorks m_instance;
	public static IGAWorks GetInstance() {
		if(m_instance == null)
			m_instance = new IGAWorks();
		return m_instance;
	}

	public void onCreate(Activity act, String uid) {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}

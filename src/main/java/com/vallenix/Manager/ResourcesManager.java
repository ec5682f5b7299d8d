/*
 * A lazily created single instance that holds the app's Resources. Destroy drops both the
 * Resources and the instance, so the next GetInstance builds a new, empty one.
 */
package com.vallenix.Manager;

import android.content.res.Resources;

public class ResourcesManager {
	private static ResourcesManager m_instance;
	private Resources m_Resources;

	public static ResourcesManager GetInstance() {
		if (m_instance == null) {
			m_instance = new ResourcesManager();
		}
		return m_instance;
	}

	public void SetResources(Resources resources) {
		m_Resources = resources;
	}

	public void Destroy() {
		m_Resources = null;
		m_instance = null;
	}
}

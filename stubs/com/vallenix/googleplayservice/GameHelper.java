// Stand-in for the Google Play games helper: keeps its settings only.
package com.vallenix.googleplayservice;

public class GameHelper {
	public boolean m_bConnectOnStart;

	public void setConnectOnStart(boolean connect) {
		m_bConnectOnStart = connect;
	}
}

// Stand-in for the Tnk ad SDK's listener.
package com.tnkfactory.ad;

public interface TnkAdListener {
	void onLoad();
	void onShow();
	void onClose(int type);
	void onFailure(int error);
}

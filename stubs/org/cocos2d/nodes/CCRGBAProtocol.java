// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

public interface CCRGBAProtocol {
	void setOpacity(int opacity);

	int getOpacity();

	void setColor(ccColor3B color);

	ccColor3B getColor();
}

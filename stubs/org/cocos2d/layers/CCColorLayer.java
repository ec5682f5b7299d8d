// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.layers;

import org.cocos2d.nodes.CCRGBAProtocol;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer implements CCRGBAProtocol {
	private ccColor3B color;
	private int opacity;

	public static CCColorLayer node(ccColor4B c) {
		CCColorLayer l = new CCColorLayer();
		l.color = ccColor3B.ccc3(c.r, c.g, c.b);
		l.opacity = c.a;
		return l;
	}

	public void setOpacity(int o) {
		opacity = o;
	}

	public int getOpacity() {
		return opacity;
	}

	public void setColor(ccColor3B c) {
		color = ccColor3B.ccc3(c.r, c.g, c.b);
	}

	public ccColor3B getColor() {
		return ccColor3B.ccc3(color.r, color.g, color.b);
	}
}

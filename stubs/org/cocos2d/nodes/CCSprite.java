// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode implements CCRGBAProtocol {
	private CCTexture2D texture;
	private int opacity = 255;
	private ccColor3B color = ccColor3B.ccc3(255, 255, 255);

	protected CCSprite() {
		setAnchorPoint(0.5f, 0.5f);
	}

	public static CCSprite sprite(String assetPath) {
		return sprite(CCTextureCache.sharedTextureCache().addImage(assetPath));
	}

	public static CCSprite sprite(CCTexture2D tex) {
		CCSprite s = new CCSprite();
		s.setTexture(tex);
		return s;
	}

	/**
	 * Only the rect's size is kept here, whereas the engine also uses the rect as the sprite's
	 * region of the texture.
	 */
	public static CCSprite sprite(CCTexture2D tex, CGRect rect) {
		CCSprite s = new CCSprite();
		s.texture = tex;
		s.setContentSize(rect.size);
		return s;
	}

	// The content size follows the texture.
	public void setTexture(CCTexture2D tex) {
		texture = tex;
		setContentSize(tex.getWidth(), tex.getHeight());
	}

	public CCTexture2D getTexture() {
		return texture;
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

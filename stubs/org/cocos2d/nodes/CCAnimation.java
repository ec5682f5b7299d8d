// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.opengl.CCTexture2D;

public class CCAnimation {
	private final String name;
	private final ArrayList<CCTexture2D> frames = new ArrayList<CCTexture2D>();

	private CCAnimation(String name) {
		this.name = name;
	}

	public static CCAnimation animation(String name) {
		return new CCAnimation(name);
	}

	public void addFrame(String assetPath) {
		frames.add(CCTextureCache.sharedTextureCache().addImage(assetPath));
	}

	public ArrayList<CCTexture2D> frames() {
		return frames;
	}

	public String name() {
		return name;
	}
}

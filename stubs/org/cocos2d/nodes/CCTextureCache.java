// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.nodes;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static CCTextureCache instance;
	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		if (instance == null) instance = new CCTextureCache();
		return instance;
	}

	// The size comes from the PNG or JPEG header of the asset; missing art throws.
	public CCTexture2D addImage(String assetPath) {
		CCTexture2D t = textures.get(assetPath);
		if (t != null) return t;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(assetPath)) {
			DataInputStream d = new DataInputStream(new BufferedInputStream(in));
			int w, h;
			if (d.readUnsignedShort() == 0x8950) {
				d.skipBytes(14); // rest of the signature, IHDR length and type
				w = d.readInt();
				h = d.readInt();
			} else {
				while (true) { // JPEG: walk the segments to SOF0..SOF2
					while (d.readUnsignedByte() != 0xFF) ;
					int m;
					do m = d.readUnsignedByte(); while (m == 0xFF);
					int len = d.readUnsignedShort();
					if (m >= 0xC0 && m <= 0xC2) {
						d.readUnsignedByte();
						h = d.readUnsignedShort();
						w = d.readUnsignedShort();
						break;
					}
					d.skipBytes(len - 2);
				}
			}
			t = new CCTexture2D(assetPath, w, h);
		} catch (IOException e) {
			throw new RuntimeException("Cannot read image asset " + assetPath, e);
		}
		textures.put(assetPath, t);
		return t;
	}

}

/*
 * Fills two static lists with three hit-effect frames each, in frame order 0 to 2, taken from the
 * shared cocos2d texture cache, and empties both lists on unload.
 */
package com.renvevo.Manager;

import java.util.ArrayList;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;

public class GameSpriteManager {
	
	public static ArrayList<CCTexture2D> m_spriteEffectHit1 = new ArrayList<CCTexture2D>();
	public static ArrayList<CCTexture2D> m_spriteEffectHit2 = new ArrayList<CCTexture2D>();
	
	
	/**
	 * Each call appends, so loading twice without UnloadGameSprite leaves six entries per list.
	 */
	public static void LoadGameSprite() {
		m_spriteEffectHit1.add( CCTextureCache.sharedTextureCache().addImage("effect/hit_0.png") );
		m_spriteEffectHit1.add( CCTextureCache.sharedTextureCache().addImage("effect/hit_1.png") );
		m_spriteEffectHit1.add( CCTextureCache.sharedTextureCache().addImage("effect/hit_2.png") );

		m_spriteEffectHit2.add( CCTextureCache.sharedTextureCache().addImage("effect/hit2_0.png") );
		m_spriteEffectHit2.add( CCTextureCache.sharedTextureCache().addImage("effect/hit2_1.png") );
		m_spriteEffectHit2.add( CCTextureCache.sharedTextureCache().addImage("effect/hit2_2.png") );
	}
	
	public static void UnloadGameSprite() {
		// Only the list entries are dropped; the textures remain in CCTextureCache.
		m_spriteEffectHit1.clear();
		m_spriteEffectHit2.clear();
		
	}
}

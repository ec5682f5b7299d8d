// Stand-in for the cocos2d-android engine's SoundEngine: a state holder, nothing is played.
package org.cocos2d.sound;

public class SoundEngine {
	private static SoundEngine instance;
	private boolean paused, stopped;

	public static SoundEngine sharedEngine() {
		if (instance == null) instance = new SoundEngine();
		return instance;
	}

	/**
	 * This resets the two flags only, whereas the engine releases the sounds it has loaded.
	 */
	public void realesAllSounds() {
		paused = false;
		stopped = false;
	}

	public void realesAllEffects() {
		paused = false;
		stopped = false;
	}

	public void pauseSound() {
		paused = true;
	}

	public void resumeSound() {
		paused = false;
	}

	public void stopSound() {
		stopped = true;
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}
}

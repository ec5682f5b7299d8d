package com.vallenix.Framework;

/** Told when an effect has ended. */
public interface Listener {
	void onComplete();
}

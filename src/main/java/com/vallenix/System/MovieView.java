package com.vallenix.System;

/**
 * The video view of the framework. The game never plays a movie, so there is nothing to free.
 */
public class MovieView {
	public void Destroy() {
	}
}

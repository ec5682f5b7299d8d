/*
 * Static holders: AppStartActivity.onCreate fills MainActivity, G, U, SceneManager and
 * ResourcesManager at its start, and they are null before that.
 */
package com.renvevo.Assist;

import com.vallenix.Assist.U;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.renvevo.Activity.AppStartActivity;
import com.renvevo.Manager.SceneManager;

public final class S {
	public static ResourcesManager ResourcesManager;
	public static AppStartActivity MainActivity;						
	public static G G;
	public static SceneManager SceneManager;
	public static U U;
	
	public static MovieView MovieView;		
}

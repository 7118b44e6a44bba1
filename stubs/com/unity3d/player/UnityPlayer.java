// Stand-in for Unity's UnityPlayer, as the engine is not rebuilt: the host sets the activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	/**
	 * Stays null until a test assigns it, unlike Unity, which sets it.
	 */
	public static Activity currentActivity;
}

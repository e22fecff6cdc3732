package com.meldavik.love_frames;

/**
 * Keys of the values that the app keeps in its preferences.
 */
public class Var {
	/** How many times the menu has been created or resumed. */
	public static final String AD_COUNT = "AD_COUNT";
}

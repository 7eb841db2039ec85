package org.cocos2dx.utils;

/**
 * The screen's size in pixels, set by Sky when it starts.
 */
public class DeviceInfo {
	/**
	 * Both are 0 until Sky.onCreate, and ResViewMgr divides them by the design size.
	 */
	public static int ScreenWidth;
	public static int ScreenHeight;
}

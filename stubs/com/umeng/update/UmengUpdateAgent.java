/*
 * Stand-in for the UMeng SDK's UmengUpdateAgent: it sends nothing anywhere and keeps what it was told,
 * so that a run can see it.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static boolean updateOnlyWifi = true;
	// The context that last asked for an update check.
	public static Context updateContext;
	public static UmengUpdateListener listener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void update(Context context) {
		updateContext = context;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}
}

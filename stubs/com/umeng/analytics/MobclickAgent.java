/*
 * Stand-in for the UMeng SDK's MobclickAgent: it sends nothing anywhere and keeps what it was told,
 * so that a run can see it.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static long sessionContinueMillis;
	public static Context onlineConfigContext;
	// The context whose session is on, null while paused.
	public static Context resumed;

	public static void setSessionContinueMillis(long millis) {
		sessionContinueMillis = millis;
	}

	public static void updateOnlineConfig(Context context) {
		onlineConfigContext = context;
	}

	public static void onResume(Context context) {
		resumed = context;
	}

	public static void onPause(Context context) {
		resumed = null;
	}
}

/*
 * Stand-in for the UMeng SDK's UMGameAgent: it sends nothing anywhere and keeps what it was told,
 * so that a run can see it.
 */
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {
	public static boolean debugMode;
	public static Context initContext;
	// The context whose session is on, null while paused.
	public static Context resumed;
	// The last pay reported.
	public static double payMoney;
	public static double payCoin;
	public static int paySource;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context context) {
		initContext = context;
	}

	public static void onResume(Context context) {
		resumed = context;
	}

	public static void onPause(Context context) {
		resumed = null;
	}

	public static void pay(double money, double coin, int source) {
		payMoney = money;
		payCoin = coin;
		paySource = source;
	}
}

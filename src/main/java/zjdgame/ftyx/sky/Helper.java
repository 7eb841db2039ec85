package zjdgame.ftyx.sky;

import android.content.Context;
import android.content.SharedPreferences;

public class Helper {
	public static final String PREFS = "sky";
	public static final String DIAMOND = "diamond";

	/**
	 * Adds count diamonds to the player's, kept in the app's preferences.
	 */
	public static void runAddDiamond(String count) {
		SharedPreferences prefs = Sky.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// count must be a decimal integer, or parseInt throws and nothing is stored; commit writes
		// at once.
		prefs.edit().putInt(DIAMOND, prefs.getInt(DIAMOND, 0) + Integer.parseInt(count)).commit();
	}
}

package zjdgame.ftyx.sky.recharge;

/**
 * The game's recharge state, shared with the dialogs.
 */
public class SDKRecharge {
	// Diamonds given on top of a purchase; 0 until the game sets it.
	public static int give_money = 0;
	// True while a recharge waits for its result.
	public static boolean isRecharge = false;
	// The recharge way that the game uses now.
	public static int recharge_type;

	/**
	 * Sets only this class's recharge_type; Sky.recharge_type is a separate field.
	 */
	public static void change_recharge_type(int type) {
		recharge_type = type;
	}
}

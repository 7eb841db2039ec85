/*
 * The game's activity, which on create publishes itself, the screen size and the phone's operator,
 * Android ID and Wi-Fi address in static fields for the helpers, before it starts pay, dialog and
 * UMeng setup. It then asks WebGetUtils for a recharge way, passing itself as the handler, and the
 * answer returns through getRechargeWay. Resume and pause are forwarded to UMengUtils.
 */
package zjdgame.ftyx.sky;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.DeviceInfo;
import org.cocos2dx.utils.DialogUtil;
import org.cocos2dx.utils.PayActivity;
import org.cocos2dx.utils.PayHandle;
import org.cocos2dx.utils.UMengUtils;
import org.cocos2dx.utils.WebGetUtils;

public class Sky extends Cocos2dxActivity implements WebGetUtils.WebGetHandler {
	public static Context context;
	// The recharge way that the order server names for this phone.
	public static int recharge_type;
	public static PayHandle mPayHandler;
	// The SIM's MCC+MNC, such as 46000.
	public static String operator;
	public static String UserID;
	public static String phoneIP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		DisplayMetrics dm = getResources().getDisplayMetrics();
		DeviceInfo.ScreenWidth = dm.widthPixels;
		DeviceInfo.ScreenHeight = dm.heightPixels;

		operator = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimOperator();
		UserID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		int ip = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getIpAddress();
		phoneIP = (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);

		mPayHandler = new PayHandle();
		PayActivity.init();
		DialogUtil.onCreate(this);
		UMengUtils.onCreate(this);
		WebGetUtils.getAddress(phoneIP, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UMengUtils.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMengUtils.onPause(this);
	}

	/**
	 * The order server's answer: the number of a recharge way, or "false" when it gave none.
	 */
	@Override
	public void getRechargeWay(String resultCode) {
		// "false" keeps the earlier way; any other answer must be a whole number, spaces around it
		// allowed, or parseInt throws.
		if (!"false".equals(resultCode))
			recharge_type = Integer.parseInt(resultCode.trim());
	}
}

/*
 * Checks what Sky's start leaves in static fields on an 800 x 480 dp screen. The SIM operator,
 * Android ID and Wi-Fi address are set beforehand through Robolectric shadows. A later "false"
 * answer from the order server must keep the recharge way.
 */
package zjdgame.ftyx.sky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.InetAddress;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.DeviceInfo;
import org.cocos2dx.utils.DialogUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class SkyTest {

	@Test
	public void startSetsWhatTheGameReads() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// These must be set before start, since onCreate reads each of them only once.
		shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("46001");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		// Sky turns the packed address back into the same dotted text, as the assertion at 633
		// checks.
		shadowOf(wifi).setInetAddress(InetAddress.getByName("198.51.100.7"));
		shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);

		Sky sky = SkyStarter.start().get();

		assertEquals(SkyStarter.WAY, Sky.recharge_type);
		assertSame(sky, Sky.context);
		assertSame(sky, Cocos2dxActivity.getContext());
		// At the default density 800 dp is 800 px, and DeviceInfo holds pixels.
		assertEquals(800, DeviceInfo.ScreenWidth);
		assertEquals(480, DeviceInfo.ScreenHeight);
		assertEquals("46001", Sky.operator);
		assertEquals("a1b2", Sky.UserID);
		assertEquals("198.51.100.7", Sky.phoneIP);
		DialogUtil.showTipDia("你好");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void falseKeepsTheRechargeWay() throws Exception {
		Sky sky = SkyStarter.start().get();
		// Called directly, after the server's answer has already set the way.
		sky.getRechargeWay("false");
		assertEquals(SkyStarter.WAY, Sky.recharge_type);
	}
}

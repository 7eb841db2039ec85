/*
 * Tests PayActivity.pay against the SkyPay stub, which answers every pay with a message to
 * Sky.mPayHandler. An unpaid answer shows the ZYF_101 text and adds no diamonds. A paid one adds
 * diamonds to the preferences, shows a toast and reports the pay to UMGameAgent with a source
 * chosen by the SIM operator. Failure messages posted straight to the handler show their error
 * code's text.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.*;
import static zjdgame.ftyx.sky.SkyStarter.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.skymobi.pay.sdk.SkyPayServer;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zjdgame.ftyx.sky.Helper;
import zjdgame.ftyx.sky.R;
import zjdgame.ftyx.sky.Sky;
import zjdgame.ftyx.sky.SkyStarter;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private Sky sky;

	@Before
	public void start() throws Exception {
		sky = SkyStarter.start().get();
	}

	@After
	public void unpaid() {
		// The stub's paid flag is static, so it is set back to unpaid for the tests that follow.
		SkyPayServer.setPaidForTest(false);
	}

	private void pay600() {
		// The stub echoes the price 600 as pay_price, which the game turns into 6 yuan and 60
		// diamonds.
		PayActivity.pay(sky, "3", "pass", "10001", "7002", "1", "1.0", "600", "300024",
				"daiji_xxx", "3", "0", "Sky", "1001", "42");
	}

	private int diamonds() {
		return sky.getSharedPreferences(Helper.PREFS, Context.MODE_PRIVATE).getInt(Helper.DIAMOND, 0);
	}

	private String statusText() {
		Dialog dialog = DialogUtil.rechargeTipDialog;
		return dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.dia_recharge_tip_text1)).getText().toString() : null;
	}

	@Test
	public void unpaidShowsZYF101AndAddsNoDiamond() throws Exception {
		pay600();
		waitFor(() -> statusText() != null);
		assertEquals(sky.getString(R.string.ZYF_101), statusText());
		assertEquals(0, diamonds());
	}

	@Test
	public void paidAddsDiamondsAndReportsThePayByOperator() throws Exception {
		SkyPayServer.setPaidForTest(true);
		String[] operators = { "46000", "46001", "46003" };
		// The expected UMeng source for each operator: 46000 gives 5, 46001 gives 6, 46003 gives
		// 7.
		int[] sources = { 5, 6, 7 };
		for (int i = 0; i < operators.length; i++) {
			Sky.operator = operators[i];
			UMGameAgent.paySource = 0;
			pay600();
			waitFor(() -> UMGameAgent.paySource != 0);
			assertEquals(sources[i], UMGameAgent.paySource);
			assertEquals(6, UMGameAgent.payMoney, 0);
			assertEquals(60, UMGameAgent.payCoin, 0);
		}
		// Three paid pays of 60 diamonds each, added to the stored count: 3 x 60 = 180.
		assertEquals(180, diamonds());
		assertEquals("付费成功6元，获得60钻石", ShadowToast.getTextOfLatestToast());
		assertNull(statusText());
	}

	@Test
	public void failedResultShowsItsCodeOrTheUnknownOne() throws Exception {
		// 1000 is the stub's message code for answers to the app; here the answer carries error
		// code 508.
		Sky.mPayHandler.obtainMessage(1000, "msg_code=101&error_code=508").sendToTarget();
		waitFor(() -> statusText() != null);
		assertEquals(sky.getString(R.string.ZYF_508), statusText());

		// 777 has no text of its own, so the text falls back to ZYF_13999.
		Sky.mPayHandler.obtainMessage(1000, "msg_code=101&error_code=777").sendToTarget();
		waitFor(() -> statusText().equals(sky.getString(R.string.ZYF_13999)));
	}
}

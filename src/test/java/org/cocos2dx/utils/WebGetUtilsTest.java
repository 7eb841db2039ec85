/*
 * Tests WebGetUtils against the loopback order server. GetOrderID hands each request a new numeric
 * id, or "false" for an empty user. CheckOrder hands back whether the id was issued to that user,
 * with the count passed through. With the server stopped, the recharge-failed dialog shows and the
 * handler gets nothing. The handler records each answer on a queue that the test reads in order.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.*;
import static zjdgame.ftyx.sky.SkyStarter.waitFor;

import android.widget.TextView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zjdgame.ftyx.sky.R;
import zjdgame.ftyx.sky.Sky;
import zjdgame.ftyx.sky.SkyStarter;

@RunWith(RobolectricTestRunner.class)
public class WebGetUtilsTest {
	// what reached the handler, in order
	private final LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<String>();
	private final WebGetUtils.WebGetHanlder handler = new WebGetUtils.WebGetHanlder() {
		@Override
		public void GetOrderID(String orderID) {
			answers.add(orderID);
		}

		@Override
		public void CheckOrderID(String result, int cnt) {
			answers.add(result + " " + cnt);
		}
	};

	@Before
	public void start() throws Exception {
		SkyStarter.start();
	}

	@After
	public void serverBack() throws Exception {
		// One test stops the server, and SkyStarter keeps it in a static field, so it is started
		// again for later tests.
		SkyStarter.startServer();
	}

	private String answer() throws InterruptedException {
		// Waits up to ten seconds; null means nothing reached the handler in that time.
		String answer = answers.poll(10, TimeUnit.SECONDS);
		assertNotNull("no answer", answer);
		return answer;
	}

	@Test
	public void getOrderIdHandsANewIdOrFalse() throws Exception {
		WebGetUtils.GetOrderID(Sky.UserID, 3, handler);
		String first = answer();
		WebGetUtils.GetOrderID(Sky.UserID, 3, handler);
		String second = answer();
		assertTrue(first.matches("\\d+"));
		// Ids come from a counter that rises by one per order, so two requests never get the same
		// id.
		assertNotEquals(first, second);

		// An empty user id gets no order, and the handler receives "false".
		WebGetUtils.GetOrderID("", 3, handler);
		assertEquals("false", answer());
	}

	@Test
	public void checkOrderHandsTheAnswerAndCountOn() throws Exception {
		WebGetUtils.GetOrderID(Sky.UserID, 3, handler);
		String orderID = answer();
		WebGetUtils.CheckOrder(orderID, 2, handler);
		assertEquals("true 2", answer());
		// Ids start from the clock in milliseconds, so "1" was never issued, and the answer is
		// false.
		WebGetUtils.CheckOrder("1", 5, handler);
		assertEquals("false 5", answer());
	}

	@Test
	public void noServerShowsTheRechargeFailedDialog() throws Exception {
		SkyStarter.stopServer();
		WebGetUtils.GetOrderID(Sky.UserID, 3, handler);
		waitFor(() -> DialogUtil.rechargeTipDialog.isShowing());
		assertEquals("本次充值失败！囧！可能因为网络故障，或者您当前话费余额不足。",
				((TextView) DialogUtil.rechargeTipDialog.findViewById(R.id.dia_recharge_tip_text1)).getText().toString());
		// The failure goes to the dialog, not to the handler.
		assertTrue(answers.isEmpty());
	}
}

/*
 * Stand-in for the SkyPay billing SDK's SkyPayServer. It signs orders and answers each pay with
 * a result message to the Handler given to init. No SMS is sent and nobody is charged: it
 * answers unpaid (pay_status 101) unless a test's own call to setPaidForTest has set it to pay.
 */
package com.skymobi.pay.sdk;

import android.app.Activity;
import android.os.Handler;

import java.math.BigInteger;
import java.security.MessageDigest;

public class SkyPayServer {
	private static final int MSG_WHAT_TO_APP = 1000;
	private static final SkyPayServer instance = new SkyPayServer();
	private static boolean paid = false;
	private Handler handler;

	public static SkyPayServer getInstance() {
		return instance;
	}

	/** For tests only: whether the next pays succeed. */
	public static void setPaidForTest(boolean pay) {
		paid = pay;
	}

	public void init(Handler handler) {
		this.handler = handler;
	}

	/** The signer's fields as key=value pairs joined with "&", then the MD5 of them and the password. */
	public String getSignOrderString(SkyPaySignerInfo info) {
		String pairs = "merchantId=" + info.merchantId + "&appId=" + info.appId
				+ "&notifyAddress=" + info.notifyAddress + "&appName=" + info.appName
				+ "&appVersion=" + info.appVersion + "&payType=" + info.payType
				+ "&price=" + info.price + "&orderId=" + info.orderId;
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest((pairs + "&key=" + info.merchantPasswd).getBytes("UTF-8"));
			return pairs + "&merchantSign=" + String.format("%032x", new BigInteger(1, md5));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void startActivityAndPay(Activity activity, String orderInfo) {
		String price = "0";
		for (String pair : orderInfo.split("&")) {
			if (pair.startsWith("price="))
				price = pair.substring("price=".length());
		}
		handler.obtainMessage(MSG_WHAT_TO_APP,
				"msg_code=100&pay_status=" + (paid ? 102 : 101) + "&pay_price=" + price).sendToTarget();
	}
}

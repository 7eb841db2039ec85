/*
 * Handles payment results that arrive as `Message` objects with what 1000 and a string body of
 * `&`-joined `key=value` pairs. It turns the body into a map and branches on `msg_code`. With
 * `msg_code` 100 it reads `pay_status`: 101 shows a tip dialog, and 102 shows a toast, credits
 * diamonds through `Helper.runAddDiamond` and records the payment with `UMGameAgent` for the
 * current operator. Any other `msg_code` shows a dialog chosen by `error_code`, falling back to
 * the 13999 message.
 */
package org.cocos2dx.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

import zjdgame.ftyx.sky.Helper;
import zjdgame.ftyx.sky.R;
import zjdgame.ftyx.sky.Sky;

public class PayHandle extends Handler {
	/**
	 * Keys looked up in the map parsed from the message body.
	 */
	public static final String STRING_MSG_CODE = "msg_code";
	public static final String STRING_PAY_STATUS = "pay_status";
	public static final String STRING_CHARGE_STATUS = "3rdpay_status";
	public static final String STRING_PAY_PRICE = "pay_price";
	public static final String STRING_ERROR_CODE = "error_code";

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Messages with any other what value are ignored after the superclass call.
		if (msg.what == 1000) {
			String retInfo = (String) msg.obj;
			Map<String, String> map = new HashMap<String, String>();
			// Rebuilt on every message; maps a numeric status or error code to a string resource
			// shown by `DialogUtil.showRechargeTipDialog`.
			Map<Integer, Integer> errMap = new HashMap<Integer, Integer>();
			errMap.put(101, R.string.ZYF_101);
			errMap.put(508, R.string.ZYF_508);
			errMap.put(600, R.string.ZYF_600);
			errMap.put(601, R.string.ZYF_601);
			errMap.put(602, R.string.ZYF_602);
			errMap.put(603, R.string.ZYF_603);
			errMap.put(604, R.string.ZYF_604);
			errMap.put(605, R.string.ZYF_605);
			errMap.put(606, R.string.ZYF_606);
			errMap.put(801, R.string.ZYF_801);
			errMap.put(802, R.string.ZYF_802);
			errMap.put(803, R.string.ZYF_803);
			errMap.put(804, R.string.ZYF_804);
			errMap.put(805, R.string.ZYF_805);
			errMap.put(806, R.string.ZYF_806);
			errMap.put(200, R.string.ZYF_200);
			errMap.put(201, R.string.ZYF_201);
			errMap.put(202, R.string.ZYF_202);
			errMap.put(203, R.string.ZYF_203);
			errMap.put(204, R.string.ZYF_204);
			errMap.put(205, R.string.ZYF_205);
			errMap.put(206, R.string.ZYF_206);
			errMap.put(207, R.string.ZYF_207);
			errMap.put(208, R.string.ZYF_208);
			errMap.put(209, R.string.ZYF_209);
			errMap.put(210, R.string.ZYF_210);
			errMap.put(300, R.string.ZYF_300);
			errMap.put(301, R.string.ZYF_301);
			errMap.put(302, R.string.ZYF_302);
			errMap.put(303, R.string.ZYF_303);
			errMap.put(304, R.string.ZYF_304);
			errMap.put(305, R.string.ZYF_305);
			errMap.put(401, R.string.ZYF_401);
			errMap.put(402, R.string.ZYF_402);
			errMap.put(403, R.string.ZYF_403);
			errMap.put(404, R.string.ZYF_404);
			errMap.put(501, R.string.ZYF_501);
			errMap.put(502, R.string.ZYF_502);
			errMap.put(503, R.string.ZYF_503);
			errMap.put(504, R.string.ZYF_504);
			errMap.put(505, R.string.ZYF_505);
			errMap.put(506, R.string.ZYF_506);
			errMap.put(1001, R.string.ZYF_1001);
			errMap.put(1002, R.string.ZYF_1002);
			errMap.put(1009, R.string.ZYF_1009);
			errMap.put(1101, R.string.ZYF_1101);
			errMap.put(1200, R.string.ZYF_1200);
			errMap.put(13999, R.string.ZYF_13999);

			// Splitting on either separator makes tokens alternate key, value, so
			// "msg_code=100&pay_status=102&pay_price=600" gives six tokens and three entries; an
			// odd token count throws at `keyValues[i + 1]`.
			String[] keyValues = retInfo.split("&|=");
			for (int i = 0; i < keyValues.length; i += 2) {
				map.put(keyValues[i], keyValues[i + 1]);
			}
			// `msg_code` must be present, since `Integer.parseInt(null)` throws
			// `NumberFormatException`.
			if (Integer.parseInt(map.get(STRING_MSG_CODE)) == 100) {

				if (map.get(STRING_PAY_STATUS) != null) {
					// When `pay_status` is present, `pay_price` must be too, or its parse throws.
					int payStatus = Integer.parseInt(map
							.get(STRING_PAY_STATUS));
					int payPrice = Integer.parseInt(map
							.get(STRING_PAY_PRICE));
					int errorCode = 1;
					if (map.get(STRING_ERROR_CODE) != null) {
						errorCode = Integer.parseInt(map
								.get(STRING_ERROR_CODE));
					}

					switch (payStatus) {

					case 101:
						// Only code 101 is looked up here, so this always shows the text for 101.
						DialogUtil.showRechargeTipDialog(errMap.get(payStatus));
						break;
					case 102:
						// Price is in hundredths of a yuan and integer-divided: `pay_price` 600
						// gives "6元" and 60 diamonds, while 650 gives 6 yuan and 65 diamonds.
						Toast.makeText(Sky.context, "付费成功" + payPrice / 100 + "元，获得"+(payPrice/10)+"钻石", Toast.LENGTH_LONG)
								.show();
						Log.i("AAA", "支付成功了啊！");
						Helper.runAddDiamond("" + payPrice / 10);
						// Operator codes outside the listed ones, or a null operator, still credit
						// diamonds but record no payment event.
						if (Sky.operator != null) {
							if (Sky.operator.equals("46000")
									|| Sky.operator.equals("46002")
									|| Sky.operator.equals("46007"))
								UMGameAgent.pay(payPrice / 100,
										payPrice / 10, 5);
							else if (Sky.operator.equals("46001"))
								UMGameAgent.pay(payPrice / 100,
										payPrice / 10, 6);
							else if (Sky.operator.equals("46003"))
								UMGameAgent.pay(payPrice / 100,
										payPrice / 10, 7);
						}
						break;
					default:
						break;
					}
				}
			} else {
				// This branch requires `error_code`; if it is absent, parsing throws.
				int errorCode = Integer.parseInt(map
						.get(STRING_ERROR_CODE));
				// Codes without an entry fall back to the 13999 message.
				if (errMap.get(errorCode) != null)
					DialogUtil.showRechargeTipDialog(errMap.get(errorCode));
				else
					DialogUtil.showRechargeTipDialog(errMap
							.get(13999));
			}
		}
	}
}

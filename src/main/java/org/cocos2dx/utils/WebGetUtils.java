/*
 * Makes three HTTP GET calls, each on a new thread: create an order, check an order and look up
 * recharge ways by IP. Each call hands its result string to a callback interface. A non-200 status
 * yields "false", and a protocol or IO exception shows the failure dialog without calling the
 * callback. Callbacks run on the worker thread, so callers must move any UI work to the main
 * thread. Base URLs come from system properties with defaults and are fixed when the class loads.
 */
package org.cocos2dx.utils;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import zjdgame.ftyx.sky.Sky;

/**
 * 远程的http服务
 */
public class WebGetUtils {
	/**
	 * Receives the reply body of `getAddress`.
	 */
	public interface WebGetHandler
	{
		public void getRechargeWay(String resultCode);
	}
	/**
	 * Receives results of `GetOrderID` and `CheckOrder`.
	 */
	public interface WebGetHanlder {
		public void GetOrderID(String orderID);

		public void CheckOrderID(String result, int cnt);
	}

	// The system properties sky.order.server and sky.way.server point the calls at another server.
	private static final String WEB_SERVER_URL = System.getProperty("sky.order.server", "http://203.0.113.10:4321");
	/**
	 * Built once at class load, so a property set after first use of the class has no effect.
	 */
	public static final String WEB_SERVER_URL_GETORDERS = WEB_SERVER_URL + "/v1/user/generate_orders";
	public static final String WEB_SERVER_URL_GETADDRESS=System.getProperty("sky.way.server", "HTTP://PAY.GAMEHOST.EXAMPLE") + "/RECHARGEWAY/GETWAY.ASHX?IP=";
	/**
	 * Passes the reply's `userInfo.uid` when the JSON `ret` is 101, and "false" for any other
	 * `ret`. On a `JSONException` the raw body is passed on unchanged. Example:
	 * `{"ret":101,"userInfo":{"uid":"42"}}` yields "42".
	 */
	public static void GetOrderID(final String UserID, final int channelID,
			final WebGetHanlder webGetHanlder) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					HttpResponse response = new DefaultHttpClient()
							.execute(new HttpGet(WEB_SERVER_URL_GETORDERS + "?uid="
									+ UserID + "&channelID=" + channelID));
					String strResult = "false";
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						strResult = EntityUtils.toString(response.getEntity());
						// Carriage returns are stripped so the body parses and logs as plain
						// lines.
						strResult = strResult.replaceAll("\r", "");
						Log.e("msg", strResult);
						try {
							JSONObject reply = (JSONObject) new JSONTokener(strResult)
									.nextValue();
							int ret = reply.getInt("ret");
							if (ret == 101) {
								JSONObject userInfo = reply
										.getJSONObject("userInfo");
								strResult = userInfo.getString("uid");
								Log.e("msg", strResult);
							} else
								strResult = "false";
						} catch (JSONException e) {
							e.printStackTrace();
						}

					} else
						strResult = "false";
					webGetHanlder.GetOrderID(strResult);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					// On failure the callback is never called, so a caller waiting on it gets
					// nothing.
					DialogUtil.showRechargeTipDialog(DialogUtil.RechargeTipDialog.onfalse);
				} catch (IOException e) {
					e.printStackTrace();
					DialogUtil.showRechargeTipDialog(DialogUtil.RechargeTipDialog.onfalse);
				}
			}
		}).start();
	}

	public static final String WEB_SERVER_URL_CHECKORDER = WEB_SERVER_URL + "/v1/user/recharge_query";

	/**
	 * Passes the raw reply body, or "false", back together with `cnt`, which is returned
	 * unchanged.
	 */
	public static void CheckOrder(final String orderID, final int cnt,
			final WebGetHanlder webGetHanlder) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					HttpResponse response = new DefaultHttpClient()
							.execute(new HttpGet(WEB_SERVER_URL_CHECKORDER + "?orderID="
									+ orderID + "&uid=" + Sky.UserID));
					String strResult;
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						strResult = EntityUtils.toString(response.getEntity());
						strResult = strResult.replaceAll("\r", "");
						Log.e("msg", strResult);
					} else
						strResult = "false";
					webGetHanlder.CheckOrderID(strResult, cnt);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					DialogUtil.showRechargeTipDialog(DialogUtil.RechargeTipDialog.onfalse);
				} catch (IOException e) {
					e.printStackTrace();
					DialogUtil.showRechargeTipDialog(DialogUtil.RechargeTipDialog.onfalse);
				}
			}
		}).start();
	}
	/**
	 * The IP is appended directly after the "IP=" query parameter, and the raw body, or "false",
	 * goes to `getRechargeWay`.
	 */
	public static void getAddress(final String ip,final WebGetHandler webGetHandler)
	{		
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String url = WEB_SERVER_URL_GETADDRESS + ip;
					Log.e("getRechargeType",url);
					HttpResponse response = new DefaultHttpClient()
							.execute(new HttpGet(url));
					String strResult;
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						strResult = EntityUtils.toString(response.getEntity());
						strResult = strResult.replaceAll("\r", "");
						Log.e("msg", strResult);
					} else
						strResult = "false";
					webGetHandler.getRechargeWay(strResult);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					DialogUtil.showRechargeTipDialog(DialogUtil.RechargeTipDialog.onfalse);
				} catch (IOException e) {
					e.printStackTrace();
					DialogUtil.showRechargeTipDialog(DialogUtil.RechargeTipDialog.onfalse);
				}
			}
		}).start();
	}
}

/*
 * Stand-in for the SkyPay billing SDK's SkyPaySignerInfo: what an order is signed with.
 */
package com.skymobi.pay.sdk;

public class SkyPaySignerInfo {
	String merchantPasswd, merchantId, appId, notifyAddress, appName, appVersion, payType, price, orderId;

	public void setMerchantPasswd(String merchantPasswd) { this.merchantPasswd = merchantPasswd; }
	public void setMerchantId(String merchantId) { this.merchantId = merchantId; }
	public void setAppId(String appId) { this.appId = appId; }
	public void setNotifyAddress(String notifyAddress) { this.notifyAddress = notifyAddress; }
	public void setAppName(String appName) { this.appName = appName; }
	public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
	public void setPayType(String payType) { this.payType = payType; }
	public void setPrice(String price) { this.price = price; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
}

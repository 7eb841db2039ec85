/*
 * Starts a payment through the SkyPayServer SDK. init copies Sky.mPayHandler into a static field.
 * pay registers that handler with the server, fills the signing details for merchant, app, price
 * and order, builds an order string around the signed string and launches the SDK's pay screen.
 * init must run before pay so the server receives Sky's handler, and mOrderInfo keeps the last
 * order string built.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.skymobi.pay.sdk.SkyPayServer;
import com.skymobi.pay.sdk.SkyPaySignerInfo;

import zjdgame.ftyx.sky.Sky;

public class PayActivity {

    // 支付内容，用于得到签名结果之后针对数据块的再处理
    private static final String ORDER_INFO_PAY_METHOD = "payMethod";
    private static final String ORDER_INFO_SYSTEM_ID = "systemId";
    private static final String ORDER_INFO_CHANNEL_ID = "channelId";
    private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
    private static final String ORDER_INFO_GAME_TYPE = "gameType";
    private static final String ORDER_INFO_NOTIFY_ADDRESS = "notifyAddress";
    private static final String ORDER_INFO_PRODUCT_NAME = "productName";
    private static final String ORDER_INFO_ORDER_DESC = "orderDesc";
    // 支付结果处理抽象接口实现
    private static PayHandle mPayHandler = null;
    private static PackageManager packageManager = null;
    private static PackageInfo packInfo = null;

	private static String mOrderInfo = null;
	private static SkyPayServer mSkyPayServer = null;
	
    public PayActivity() {
    }
    
    public static void init(){
    	mPayHandler = Sky.mPayHandler;
    	
    }

    public static void pay(Activity activity,	String payMethod, String merchantPasswd, 
    		String merchantId, String appId, String payPointNum,
    		String appVersion,	String price, String systemId, 
    		String channelId, String payType, String gameType,
    		String appName, String myOrderID, String myUserId){
    	// 调用SKYPAY 相关API

        mSkyPayServer = SkyPayServer.getInstance();
        // The server is fetched and given the handler on every call, even when the merchant check
        // below fails.
        mSkyPayServer.init(mPayHandler);

        // Without both merchant id and password, no order is built and no pay screen opens.
        if (merchantId != null && merchantPasswd != null) {
            // 订单号：3_订单id_用户id
            String orderId = "3" + "_" + myOrderID + "_" + myUserId;
            // orderId has the form 3_order_user, so order 1001 and user 42 give 3_1001_42.
            Log.i("AAA", "__orderId:" + orderId);
            // 支付结果通知地址
            String notifyAddress = "http://pay.example/sky/notify.ashx";

            // 签名要素
            SkyPaySignerInfo skyPaySignerInfo = new SkyPaySignerInfo();

            skyPaySignerInfo.setMerchantPasswd(merchantPasswd);
            skyPaySignerInfo.setMerchantId(merchantId);
            skyPaySignerInfo.setAppId(appId);
            skyPaySignerInfo.setNotifyAddress(notifyAddress);
            skyPaySignerInfo.setAppName(appName);
            skyPaySignerInfo.setAppVersion(appVersion);
            skyPaySignerInfo.setPayType(payType);
            skyPaySignerInfo.setPrice(price);
            skyPaySignerInfo.setOrderId(orderId);

            // 支付请求参数
            String orderDesc = "本次充值N.NN元。";
            String signOrderInfo = mSkyPayServer.getSignOrderString(skyPaySignerInfo);
            // Unsigned key=value pairs joined by & come first, including the fixed orderDesc text,
            // and the SDK's signed string is appended last.
            mOrderInfo = ORDER_INFO_PAY_METHOD + "="
                    + payMethod + "&" + ORDER_INFO_SYSTEM_ID + "="
                    + systemId + "&" + ORDER_INFO_CHANNEL_ID + "="
                    + channelId + "&" + ORDER_INFO_PAY_POINT_NUM + "="
                    + payPointNum + "&" + ORDER_INFO_GAME_TYPE + "=" + gameType
                    + "&" + ORDER_INFO_ORDER_DESC + "=" + orderDesc + "&" + signOrderInfo;
            Log.i("AAA", "mOrderInfo:" + mOrderInfo);
            // Launches the SDK pay flow from the given activity with the full order string.
            mSkyPayServer.startActivityAndPay(activity, mOrderInfo);
        }
    	
    }

}

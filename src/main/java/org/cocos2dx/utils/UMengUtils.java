/*
 * Sets up the Umeng services the game uses: the update check, the feedback agent and its reply
 * sync, analytics session settings and the game analytics agent. `onCreate` must run first,
 * because it stores the `FeedbackAgent` that `startFeedbackActivity` later uses. `onResume` and
 * `onPause` forward activity lifecycle events to both analytics agents. Static fields hold the
 * feedback agent and a retry counter shared across retried `onCreate` calls. Named string
 * constants label payment options by channel and amount.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

import zjdgame.ftyx.sky.R;

public class UMengUtils {
	/**
	 * Stays null until `onCreate` runs its setup branch.
	 */
	private static FeedbackAgent agent;
	/**
	 * Number of delayed re-runs of `onCreate` already made; shared by all calls.
	 */
	static int count = 0;
	static boolean isfirst;

	public static void onCreate(final Context act) {
		// Allows update checks on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// Both flags are fixed locals: a -1 in either would select the retry branch, and
		// `umengUpdate` 1 picks `UmengUpdateAgent` over the branch that only logs version data.
		long forceUpdate = 0;

		long umengUpdate = 1;

		// 判断是否能更新
		if (forceUpdate != -1 && umengUpdate != -1) {
			Log.e("UMengUtils", "更新检测");

			isfirst = false;
			if (umengUpdate == 1) {
				Log.e("UMengUtils", "选择友盟的更新！");
				UmengUpdateAgent.update(act);

			} else {

				Log.e("UMengUtils", "选择自己的更新！");
				Log.e("UMengUtils", "自己的更新方式是否为强制更新:" + forceUpdate);
				// 当前版本
				float current_versionID = 1.0f;
				// 最新版本
				float server_versionID = 1.0f;
				Log.e("UMengUtils", "客户端自己版本：----------->"
						+ current_versionID);
				String current_apkName = act.getPackageName();
				Log.e("UMengUtils", "客户端自己的包名：----------->" + current_apkName);

				Log.e("UMengUtils", "服务器版本：" + server_versionID);

			}
			// The listener only logs; its switch has no case but default, so every status is
			// ignored.
			UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

				@Override
				public void onUpdateReturned(int updateStatus,
						UpdateResponse updateInfo) {
					Log.e("onUpdateReturned", "onUpdateReturned");
					switch (updateStatus) {
					default:
						break;
					}
				}
			});
			agent = new FeedbackAgent(act);
			Conversation defaultConversation = agent
					.getDefaultConversation();
			// When developer replies arrive, a long toast tells the user; user replies are
			// ignored.
			defaultConversation.sync(new Conversation.SyncListener() {

				@Override
				public void onSendUserReply(List<Reply> userReplies) {

				}

				@Override
				public void onReceiveDevReply(List<DevReply> devReplies) {
					if (devReplies != null && devReplies.size() > 0) {
						Toast.makeText(act, act.getString(R.string.umeng_fb_notification_ticker_text),
								Toast.LENGTH_LONG).show();
					}

				}
			});
			// Sets the session continuation time to 60 000 ms, one minute.
			MobclickAgent.setSessionContinueMillis(1000 * 60);
			MobclickAgent.updateOnlineConfig(act);
			// 设置SDK 是否为调试模式(调试模式会产生很多日志)

			UMGameAgent.setDebugMode((act.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

			// 初始化游戏SDK
			UMGameAgent.init(act);
		} else {
			System.out.println("友盟重新初始化。。。");
			// 一秒后重试初始化，最多重试几次
			Handler handler = new Handler(act.getMainLooper());
	        handler.postDelayed(new Runnable() {
	            @Override
	            public void run() {
	            	if (count<=6){
	            		onCreate(Cocos2dxActivity.getContext());
	            		count++;
	            	}
	            }
	        }, 1000);
		}
	}

	/**
	 * Does nothing until `onCreate` has created the agent.
	 */
	public static void startFeedbackActivity() {
		if (agent != null)
			agent.startFeedbackActivity();
	}

	/**
	 * Call from the activity's `onResume`, paired with `onPause`, so both agents see matching
	 * lifecycle events.
	 */
	public static void onResume(Activity act) {
		MobclickAgent.onResume(act);
		UMGameAgent.onResume(act);
	}

	public static void onPause(Activity act) {
		MobclickAgent.onPause(act);
		UMGameAgent.onPause(act);
	}

	/**
	 * Display labels naming a payment channel and an amount; the card entries carry no amount.
	 */
	public static final String DIANXIN_2_YUAN = "电信2元";
	public static final String DIANXIN_4_YUAN = "电信4元";
	public static final String DIANXIN_CHONGZHIKA = "电信充值卡";
	public static final String LIANTONG_2_YUAN = "联通2块";
	public static final String LIANTONG_5_YUAN = "联通5块";
	public static final String LIANTONG_10_YUAN = "联通10元";
	public static final String LIANTONG_CHONGZHIKA = "联通值卡";
	public static final String YIDONG_2_YUAN = "移动2块";
	public static final String YIDONG_5_YUAN = "移动5块";
	public static final String YIDONG_10_YUAN = "移动10块";
	public static final String YIDONG_30_YUAN = "移动30块";
	public static final String YIDONG_CHONGZHIKA = "移动充值卡";
	public static final String ZIJINDAOKA = "示例卡";
	public static final String ZHIFUBAO_1_YUAN = "支付宝1元";
	public static final String ZHIFUBAO_2_YUAN = "支付宝2元";
	public static final String ZHIFUBAO_5_YUAN = "支付宝5块";
	public static final String ZHIFUBAO_10_YUAN = "支付宝10块";
	public static final String ZHIFUBAO_20_YUAN = "支付宝20元";
	public static final String ZHIFUBAO_30_YUAN = "支付宝30块";
	public static final String ZHIFUBAO_50_YUAN = "支付宝50块";
	public static final String ZHIFUBAO_100_YUAN = "支付宝100块";

	public static void runUpdate(String DLXmlName) {

	}
}

/*
 * Keeps one shared instance each of a tip box, a full-screen wait spinner, a recharge status box
 * and a recharge confirmation box, and offers static methods that fill them and show them.
 * onCreate must run first with the activity, because every static helper dereferences fields that
 * only onCreate assigns. Several helpers post their work to the UI thread of Sky.context through
 * runOnUiThread. The recharge dialogs share SDKRecharge's static state: give_money shapes their
 * texts, the status box sets isRecharge, and the confirm box's buttons call change_recharge_type.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.ScheduledFuture;

import org.cocos2dx.dialog.DialogUniversalFullScreen;
import org.cocos2dx.dialog.DialogUniversalWrapContent;
import org.cocos2dx.res.ResViewMgr;

import zjdgame.ftyx.sky.R;
import zjdgame.ftyx.sky.Sky;
import zjdgame.ftyx.sky.recharge.SDKRecharge;

public class DialogUtil {
	static TipDia 			tipDia = null;
	static WaitDialog 		waitDialog =null;
	static RechargeTipDialog rechargeTipDialog = null;
	static RechargeTipOKDialog rechargeTipOKDialog = null;
	
	private static ScheduledFuture<?> scheduledTask = null;

	public static void onCreate(Activity mact){
		tipDia = new TipDia(mact);
		Log.e("TipDia", "create");
		waitDialog = new WaitDialog(mact);
		Log.e("WaitDialog", "create");
		rechargeTipDialog = new RechargeTipDialog(mact);
		Log.e("RechargeTipDialog", "create");
		rechargeTipOKDialog = new RechargeTipOKDialog(mact);
		Log.e("RechargeTipOKDialog", "create");
	
	}
	/**
	 * Cancelable dialog with one text view and an OK image that dismisses it. Both show overloads
	 * overwrite the text before showing, so one instance serves every tip.
	 */
	static class TipDia extends DialogUniversalWrapContent{
		private TextView  dia_textView ;
		public TipDia(Context context) {
			super(context, R.layout.dia_tip,true);

			dia_textView  = (TextView)this.findViewById(R.id.dia_textView);
			ImageView okbutton = (ImageView)this.findViewById(R.id.okbutton);
			ResViewMgr.viewScaleOperate(this.findViewById(R.id.bg),true);
			okbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			
		}
		@Override
		public void onBackPressed() {
			super.onBackPressed();
		}
		
		/**
		 * resid is a string resource id, resolved by TextView.setText(int).
		 */
		public void show(int resid){
			dia_textView.setText(resid);
			this.show();
		}
		
		public void show(String text){
			dia_textView.setText(text);
			this.show();
		}
	}
	/**
	 * These wrappers call the dialog on the caller's thread, unlike the wait and recharge helpers,
	 * which post to the UI thread.
	 */
	public static void showTipDia(int resid){
		tipDia.show(resid);
	}
	public static void showTipDia(String text){
		tipDia.show(text);
	}
	public static void dismissTipDia(){
		tipDia.dismiss();
	}


	/**
	 * Non-cancelable full-screen overlay whose background is sized to the screen and which spins
	 * wait_ainim with the wait_rotate animation while shown.
	 */
	static class WaitDialog extends DialogUniversalFullScreen{
		Animation animation;
		ImageView wait_anim;
		View wait_bj;
	    public WaitDialog(Context context) {
			super(context, R.layout.dia_waitting, false);
			wait_bj   = this.findViewById(R.id.wait_bj);
	    	// The layout params are changed in place and then set again so the view picks up the
	    	// screen size.
	    	wait_bj.getLayoutParams().width = DeviceInfo.ScreenWidth;
	    	wait_bj.getLayoutParams().height =  DeviceInfo.ScreenHeight;
	    	wait_bj.setLayoutParams(wait_bj.getLayoutParams());
	    	animation = AnimationUtils.loadAnimation(context, R.anim.wait_rotate);  //加载动画文件
			wait_anim = (ImageView)this.findViewById(R.id.wait_ainim);
			ResViewMgr.viewScaleOperate(wait_bj, true);
	    	
		}
	    /**
	     * The rotation starts and the dialog shows on Sky.context's UI thread, and Sky.context
	     * must be an Activity for the cast to succeed.
	     */
	    public void showWait(){
	    	
	    	((Activity)Sky.context).runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
			    	wait_anim.startAnimation(animation);
			    	show();
				}
			});
	    	
	    }
	    /**
	     * Runs on the caller's thread; the rotation is cleared and then the dialog is dismissed.
	     */
	    public void stopWait(){
	    	wait_anim.clearAnimation();
	    	dismiss();
	    }
	    @Override
	    public boolean isShowing() {
	    	return super.isShowing();
	    }
		
	}
	public static void showWaitDialog(){
			waitDialog.showWait();
	}
	public static void dismissWaitDialog(){
		waitDialog.stopWait();
	}
	/**
	 * id goes straight to RechargeTipDialog.show, so it may be one of that class's state constants
	 * or a string resource id.
	 */
	public static void showRechargeTipDialog(final int id){
		((Activity)Sky.context).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
		    	rechargeTipDialog.show(id);
			}
		});
	
	}
	/**
	 * Non-cancelable purchase confirmation priced in yuan, with a confirm image and a cancel
	 * image. Each dismisses the dialog and then hands SDKRecharge.change_recharge_type a type:
	 * Sky.recharge_type on confirm, 1 on cancel.
	 */
	public static class RechargeTipOKDialog  extends DialogUniversalWrapContent implements View.OnClickListener{
		/**
		 * Price in yuan from the last show call.
		 */
		public int yuan;
		TextView dia_recharge_tip_ok_title		;
		TextView dia_recharge_tip_ok_text1		;
		TextView dia_recharge_tip_ok_text2		;
		TextView dia_recharge_tip_ok_text3		;
		ImageView dia_recharge_tip_ok_btn_true	;
		ImageView dia_recharge_tip_ok_btn_false	;
		static boolean wahaha = false;
	    public RechargeTipOKDialog(Context context) {
			super(context, R.layout.dia_recharge_tip_ok, false);
			
			dia_recharge_tip_ok_title 	= (TextView)this.findViewById(R.id.dia_recharge_tip_ok_title);
			dia_recharge_tip_ok_text1 	= (TextView)this.findViewById(R.id.dia_recharge_tip_ok_text1);
			dia_recharge_tip_ok_text2 	= (TextView)this.findViewById(R.id.dia_recharge_tip_ok_text2);
			dia_recharge_tip_ok_text3 	= (TextView)this.findViewById(R.id.dia_recharge_tip_ok_text3);
			dia_recharge_tip_ok_btn_true	= (ImageView)this.findViewById(R.id.dia_recharge_tip_ok_btn_true);
			dia_recharge_tip_ok_btn_false	= (ImageView)this.findViewById(R.id.dia_recharge_tip_ok_btn_false);
			
			dia_recharge_tip_ok_btn_true  .setOnClickListener(this);
			dia_recharge_tip_ok_btn_false .setOnClickListener(this);
			
			ResViewMgr.viewScaleOperate(this.findViewById(R.id.dia_recharge_tip_ok), true);
			
		}
	    public void setTitle(String title){
	    	dia_recharge_tip_ok_title.setText(title);
	    }

	    /**
	     * Diamonds offered are yuan*10, so yuan 6 gives texts for 60 diamonds at 6 yuan and an X60
	     * badge. A positive SDKRecharge.give_money adds that bonus to the first line. The title is
	     * reset on every call, replacing any value set through DialogUtil.setTitle.
	     */
	    public void show(int yuan){
	    	this.yuan = yuan;
		    if(SDKRecharge.give_money > 0){
				dia_recharge_tip_ok_text1.setText("购买"+yuan*10+"钻石,资费"+yuan+"元,额外赠送您"+SDKRecharge.give_money+"钻石,取消不扣费，确定购买？");
		    }else{
		    	dia_recharge_tip_ok_text1.setText("推荐购买"+yuan*10+"钻石,资费"+yuan+"元,取消不扣费，确定购买？");
		    }

			dia_recharge_tip_ok_text2.setText("信息费"+yuan+"元，需发送1条短信，"+yuan+"元/条（不含通信费）。点击确定购买");
			dia_recharge_tip_ok_text3.setText("X"+yuan*10);
			setTitle("充值提示");
	    	super.show();
	    }
		@Override
		public void onClick(View v) {
			// Both branches dismiss before switching the recharge type; clicks from any other view
			// id are ignored.
			switch (v.getId()) {
			case R.id.dia_recharge_tip_ok_btn_true:
				dismiss();
				
				SDKRecharge.change_recharge_type(Sky.recharge_type);
				Log.e("RechargeTipOKDialog", "RechargeTipOKDialog");
				break;
			case R.id.dia_recharge_tip_ok_btn_false:
				dismiss();
				SDKRecharge.change_recharge_type(1);
				break;
			
			}
		}
	}
	/**
	 * Non-cancelable status box for a recharge, with a title, two text lines and one know button
	 * that dismisses it.
	 */
	public static class RechargeTipDialog extends DialogUniversalWrapContent implements View.OnClickListener{
		/**
		 * Field initializers run after the superclass constructor, which has already set the
		 * dia_recharge_tip layout, so these lookups find their views before the constructor body
		 * uses them.
		 */
		LinearLayout dia_recharge_tip_btn_LinearLayout=(LinearLayout)this.findViewById(R.id.dia_recharge_tip_btn_linearLayout);
		TextView dia_recharge_tip_title	=(TextView)this.findViewById(R.id.dia_recharge_tip_title);
		TextView dia_recharge_tip_text1	=(TextView)this.findViewById(R.id.dia_recharge_tip_text1);
		TextView dia_recharge_tip_text2	=(TextView)this.findViewById(R.id.dia_recharge_tip_text2);
		ImageView dia_recharge_tip_btn_know	=(ImageView)this.findViewById(R.id.dia_recharge_tip_btn_know);
		 
	    public RechargeTipDialog(Context context) {
			super(context, R.layout.dia_recharge_tip, false);
			
			
			dia_recharge_tip_btn_know.setOnClickListener(this);
			
			ResViewMgr.viewScaleOperate(this.findViewById(R.id.dia_recharge_tip), true);
			
		}
	    /**
	     * State codes for show; any other int passed to show is treated as a string resource id.
	     */
	    public static final int onWait = 0;
	    public static final int onfalse = 1;
	    public static final int ontrue = 2;
	    public static final int oncheck = 3;
	    public void setTitle(String title){
	    	dia_recharge_tip_title.setText(title);
	    }

	    /**
	     * Each state rewrites the bold flag and the texts and makes the button row visible. ontrue
	     * leaves the title and texts as last set, which lets setRechargeTipDialogText fill in the
	     * success message before calling it.
	     */
	    public void show(int id){
	    	
	    	switch (id) {
			case onWait:{
				// onWait marks a recharge as in progress in SDKRecharge.isRecharge. The other
				// three named states clear it, and the default branch leaves it unchanged.
				SDKRecharge.isRecharge = true;
				dia_recharge_tip_text1.getPaint().setFakeBoldText(true);
				dia_recharge_tip_text1.setText("您的请求已提交，系统正在处理！请耐心等待...");
				dia_recharge_tip_text2.setText("提示：话费不足、卡号类型限制、超过日限/月限等可能导致购买失败");
				
				dia_recharge_tip_btn_LinearLayout.setVisibility(View.VISIBLE);
				dia_recharge_tip_btn_know.setVisibility(View.VISIBLE);
				break;
			}
			case onfalse:{
				SDKRecharge.isRecharge = false;
				dia_recharge_tip_text1.getPaint().setFakeBoldText(false);
				dia_recharge_tip_title.setText("提示");
				dia_recharge_tip_text1.setText("本次充值失败！囧！可能因为网络故障，或者您当前话费余额不足。");
				dia_recharge_tip_text2.setText("去试试别的充值方式吧！");
				dia_recharge_tip_btn_LinearLayout.setVisibility(View.VISIBLE);
				dia_recharge_tip_btn_know.setVisibility(View.VISIBLE);
				break;
			}
			case ontrue:{
				SDKRecharge.isRecharge = false;
				dia_recharge_tip_text1.getPaint().setFakeBoldText(false);
				dia_recharge_tip_btn_LinearLayout.setVisibility(View.VISIBLE);
				dia_recharge_tip_btn_know.setVisibility(View.VISIBLE);
				break;
			}
			case oncheck:{
				SDKRecharge.isRecharge = false;
				dia_recharge_tip_text1.getPaint().setFakeBoldText(false);
				// The message quotes the current title twice, so the title must be set before an
				// oncheck call for the message to read correctly.
				dia_recharge_tip_text1.setText("不好意思，您非"+dia_recharge_tip_title.getText()+"用户，所以无法进行"+dia_recharge_tip_title.getText()+"短信充值噢！");
				dia_recharge_tip_text2.setText("去试试别的充值方式吧！");
				dia_recharge_tip_btn_LinearLayout.setVisibility(View.VISIBLE);
				dia_recharge_tip_btn_know.setVisibility(View.VISIBLE);
				break;
			}
				
			default:
				dia_recharge_tip_text1.getPaint().setFakeBoldText(false);
				dia_recharge_tip_title.setText("提示");
				// Here id is used as a string resource id, not a state code.
				dia_recharge_tip_text1.setText(id);
				dia_recharge_tip_text2.setText("");
				dia_recharge_tip_btn_LinearLayout.setVisibility(View.VISIBLE);
				dia_recharge_tip_btn_know.setVisibility(View.VISIBLE);
				break;
			}
	    	// Shows only when hidden, so a later state call on an open dialog just updates its
	    	// text in place.
	    	if(!this.isShowing()){
	    		super.show();
	    	}
	    }
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dia_recharge_tip_btn_know:
				Log.e("dia_recharge_tip_btn_know", "dia_recharge_tip_btn_know");
				dismiss();
				break;
			
			}
		}
	    public void setText(String text1,String text2){
	    	dia_recharge_tip_text1.setText(text1);
	    	dia_recharge_tip_text2.setText(text2);
	    }
	}
	/**
	 * Sets the same title on both recharge dialogs, but the confirm box replaces it with its own
	 * title on every show.
	 */
	public static void setTitle(String title){
		rechargeTipDialog.setTitle(title);
		rechargeTipOKDialog.setTitle(title);
	}
	/**
	 * Fills the success texts from the purchase time, price, diamonds gained and new total, and
	 * names the give_money bonus when it is positive. It then shows the box in the ontrue state,
	 * which keeps these texts.
	 */
	public static void setRechargeTipDialogText(final Integer totalIntegral, final Integer Integral,final String datatime, final Integer Price){
	((Activity)Sky.context).runOnUiThread(new Runnable() {
		
		@Override
		public void run() {
			if(SDKRecharge.give_money > 0){
				rechargeTipDialog.setText(
						"您在"+datatime+",成功充值"+String.valueOf(Price)+"元",
						"获得钻石"+String.valueOf(Integral)+"钻石,赠送您"+SDKRecharge.give_money+"钻石,您现在共有"+String.valueOf(totalIntegral)+"钻石！"
				);
			}else{
				rechargeTipDialog.setText(
						"您在"+datatime+",成功充值"+String.valueOf(Price)+"元",
						"获得钻石"+String.valueOf(Integral)+"钻石,您现在共有"+String.valueOf(totalIntegral)+"钻石！"
				);
			}
			// This already runs on the UI thread, and showRechargeTipDialog posts again, so the
			// show happens on a later pass of that same thread.
			showRechargeTipDialog(RechargeTipDialog.ontrue);
			Log.e("showRechargeTipDialog", "show");
		}
	});
		
	}

	/**
	 * An open confirm box is dismissed on the caller's thread before the new show is posted, so it
	 * reopens with the new price.
	 */
	public static void showRechargeTipOKDialog(final int yuan){
		if(rechargeTipOKDialog.isShowing()){
			rechargeTipOKDialog.dismiss();
		}
		((Activity)Sky.context).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				rechargeTipOKDialog.show(yuan);
			}
		});
	}
}

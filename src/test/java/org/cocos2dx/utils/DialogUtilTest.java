/*
 * Robolectric tests of DialogUtil's tip, wait, recharge-status and purchase-confirmation dialogs
 * on a 400 x 240 dp screen, checked by their texts, scaled sizes and buttons. Each test first
 * starts Sky through SkyStarter, which brings up the order server and waits until its recharge way
 * has arrived, so the dialogs exist and the confirm button has a way to take. Where a dialog or
 * text changes only after the main looper runs, the test polls with waitFor.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.*;
import static zjdgame.ftyx.sky.SkyStarter.waitFor;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zjdgame.ftyx.sky.R;
import zjdgame.ftyx.sky.SkyStarter;
import zjdgame.ftyx.sky.recharge.SDKRecharge;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h240dp")
public class DialogUtilTest {

	@Before
	public void start() throws Exception {
		SkyStarter.start();
		// give_money is static and one test sets it to 10, so it is reset to keep every test on
		// the no-bonus texts.
		SDKRecharge.give_money = 0;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void tipShowsItsTextScaledAndOkClosesIt() {
		DialogUtil.showTipDia("网络不给力");
		assertEquals("网络不给力", text(DialogUtil.tipDia, R.id.dia_textView));
		// The same method also takes a string resource id and shows that resource's text.
		DialogUtil.showTipDia(R.string.ZYF_508);
		assertEquals("支付失败（错误码508）", text(DialogUtil.tipDia, R.id.dia_textView));
		// drawn for 800 x 480, shown on 400 x 240: the button's 120 x 48 frame is halved, the dialog keeps its width
		View ok = DialogUtil.tipDia.findViewById(R.id.okbutton);
		assertEquals(60, ((View) ok.getParent()).getLayoutParams().width);
		// The scale is min(400 / 800, 240 / 480) = 0.5, the same on both axes.
		assertEquals(400, DialogUtil.tipDia.findViewById(R.id.bg).getLayoutParams().width);

		ok.performClick();
		assertFalse(DialogUtil.tipDia.isShowing());
	}

	@Test
	public void waitDialogFillsTheScreenSpinsAndOnlyDismissCloses() throws Exception {
		DialogUtil.showWaitDialog();
		waitFor(() -> DialogUtil.waitDialog.isShowing());
		// At the default density 1 dp is 1 px, so the wait window covers the whole 400 x 240
		// screen.
		assertEquals(400, DialogUtil.waitDialog.getWindow().getAttributes().width);
		assertEquals(240, DialogUtil.waitDialog.getWindow().getAttributes().height);
		Animation spin = DialogUtil.waitDialog.wait_anim.getAnimation();
		assertTrue(spin instanceof RotateAnimation);
		assertEquals(Animation.INFINITE, spin.getRepeatCount());

		// Back does not close the wait dialog; only dismissWaitDialog does, and it also takes the
		// spinning animation off the view.
		DialogUtil.waitDialog.onBackPressed();
		assertTrue(DialogUtil.waitDialog.isShowing());
		DialogUtil.dismissWaitDialog();
		assertFalse(DialogUtil.waitDialog.isShowing());
		assertNull(DialogUtil.waitDialog.wait_anim.getAnimation());
	}

	@Test
	public void rechargeStatusShowsEachStateAndKnowClosesIt() throws Exception {
		Dialog dialog = DialogUtil.rechargeTipDialog;
		// Showing the wait state marks a recharge as pending; the failed state at 255 clears the
		// flag again, which is what the next wait looks for.
		DialogUtil.showRechargeTipDialog(DialogUtil.RechargeTipDialog.onWait);
		waitFor(() -> dialog.isShowing());
		assertTrue(SDKRecharge.isRecharge);
		assertEquals("您的请求已提交，系统正在处理！请耐心等待...", text(dialog, R.id.dia_recharge_tip_text1));

		DialogUtil.showRechargeTipDialog(DialogUtil.RechargeTipDialog.onfalse);
		waitFor(() -> !SDKRecharge.isRecharge);
		assertEquals("提示", text(dialog, R.id.dia_recharge_tip_title));
		assertEquals("本次充值失败！囧！可能因为网络故障，或者您当前话费余额不足。", text(dialog, R.id.dia_recharge_tip_text1));

		// The title given here is put into both places of the oncheck message, so "移动" appears
		// twice in the expected text.
		DialogUtil.setTitle("移动");
		DialogUtil.showRechargeTipDialog(DialogUtil.RechargeTipDialog.oncheck);
		waitFor(() -> text(dialog, R.id.dia_recharge_tip_text1).startsWith("不好意思"));
		assertEquals("不好意思，您非移动用户，所以无法进行移动短信充值噢！", text(dialog, R.id.dia_recharge_tip_text1));
		assertEquals("去试试别的充值方式吧！", text(dialog, R.id.dia_recharge_tip_text2));

		dialog.findViewById(R.id.dia_recharge_tip_btn_know).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void successTextsNameTheBonusOnlyWhenThereIsOne() throws Exception {
		Dialog dialog = DialogUtil.rechargeTipDialog;
		// Arguments are the diamond total, the diamonds bought, the time and the money: 160, 60
		// and 6 here. With give_money at 0 the second line has no bonus part.
		DialogUtil.setRechargeTipDialogText(160, 60, "2026-12-12 10:00", 6);
		waitFor(() -> dialog.isShowing());
		assertEquals("您在2026-12-12 10:00,成功充值6元", text(dialog, R.id.dia_recharge_tip_text1));
		assertEquals("获得钻石60钻石,您现在共有160钻石！", text(dialog, R.id.dia_recharge_tip_text2));

		SDKRecharge.give_money = 10;
		// The total is passed in, not summed: 230 is shown as given, beside the 60 bought and the
		// 10 given on top.
		DialogUtil.setRechargeTipDialogText(230, 60, "2026-12-12 10:05", 6);
		waitFor(() -> text(dialog, R.id.dia_recharge_tip_text2).contains("赠送"));
		assertEquals("获得钻石60钻石,赠送您10钻石,您现在共有230钻石！", text(dialog, R.id.dia_recharge_tip_text2));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void confirmationConfirmTakesTheServersWayAndCancelWayOne() throws Exception {
		Dialog dialog = DialogUtil.rechargeTipOKDialog;
		// 6 is the money; the texts show 60 diamonds for it, as "X60" in the third line.
		DialogUtil.showRechargeTipOKDialog(6);
		waitFor(() -> dialog.isShowing());
		assertEquals("充值提示", text(dialog, R.id.dia_recharge_tip_ok_title));
		assertEquals("推荐购买60钻石,资费6元,取消不扣费，确定购买？", text(dialog, R.id.dia_recharge_tip_ok_text1));
		assertEquals("信息费6元，需发送1条短信，6元/条（不含通信费）。点击确定购买", text(dialog, R.id.dia_recharge_tip_ok_text2));
		assertEquals("X60", text(dialog, R.id.dia_recharge_tip_ok_text3));

		// Confirming takes the way that the order server answered at start, WAY, and closes the
		// dialog.
		dialog.findViewById(R.id.dia_recharge_tip_ok_btn_true).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(SkyStarter.WAY, SDKRecharge.recharge_type);

		DialogUtil.showRechargeTipOKDialog(6);
		waitFor(() -> dialog.isShowing());
		// Cancelling closes the dialog too, but sets recharge way 1 instead.
		dialog.findViewById(R.id.dia_recharge_tip_ok_btn_false).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, SDKRecharge.recharge_type);
	}
}

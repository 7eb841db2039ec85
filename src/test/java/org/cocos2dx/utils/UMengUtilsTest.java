/*
 * Checks UMengUtils against the UMeng stubs: a developer reply that waits in the shared
 * conversation when Sky starts is shown as a toast, and resume, pause and the feedback screen
 * reach the agents.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.*;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.DevReply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zjdgame.ftyx.sky.R;
import zjdgame.ftyx.sky.Sky;
import zjdgame.ftyx.sky.SkyStarter;

@RunWith(RobolectricTestRunner.class)
public class UMengUtilsTest {

	@Test
	public void developerReplyAtTheSyncShowsTheToast() throws Exception {
		SkyStarter.start();
		// With no reply waiting, the sync on start shows no toast.
		assertEquals(0, ShadowToast.shownToastCount());

		// The stub keeps one static conversation for all agents, so a reply added through a
		// throwaway agent is seen when Sky starts again.
		new FeedbackAgent(null).getDefaultConversation().devReplies.add(new DevReply("谢谢反馈"));
		Sky sky = SkyStarter.start().get();
		assertEquals(sky.getString(R.string.umeng_fb_notification_ticker_text), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sessionAndFeedbackCallsReachTheSdk() throws Exception {
		ActivityController<Sky> controller = SkyStarter.start();
		Sky sky = controller.get();
		assertSame(sky, MobclickAgent.resumed);
		controller.pause();
		assertNull(MobclickAgent.resumed);
		assertNull(UMGameAgent.resumed);
		controller.resume();
		assertSame(sky, UMGameAgent.resumed);

		int before = FeedbackAgent.feedbackActivityStarts;
		UMengUtils.startFeedbackActivity();
		assertEquals(before + 1, FeedbackAgent.feedbackActivityStarts);
	}
}

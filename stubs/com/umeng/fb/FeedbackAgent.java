/*
 * Stand-in for the UMeng SDK's FeedbackAgent: it sends nothing anywhere and keeps what it was told,
 * so that a run can see it.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {
	// The user's one conversation, as the SDK keeps it across agents.
	private static final Conversation defaultConversation = new Conversation();
	// How often the feedback screen was asked for.
	public static int feedbackActivityStarts;

	public FeedbackAgent(Context context) {
	}

	public Conversation getDefaultConversation() {
		return defaultConversation;
	}

	public void startFeedbackActivity() {
		feedbackActivityStarts++;
	}
}

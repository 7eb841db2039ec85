/*
 * Stand-in for the UMeng SDK's Conversation: it sends nothing anywhere and keeps what it was told,
 * so that a run can see it.
 */
package com.umeng.fb.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
	// The developer's replies that wait for the next sync.
	public final List<DevReply> devReplies = new ArrayList<DevReply>();

	public interface SyncListener {
		void onReceiveDevReply(List<DevReply> replies);

		void onSendUserReply(List<Reply> replies);
	}

	/** Hands the waiting developer replies to the listener; they are then received. */
	public void sync(SyncListener listener) {
		List<DevReply> received = new ArrayList<DevReply>(devReplies);
		devReplies.clear();
		listener.onReceiveDevReply(received);
	}
}

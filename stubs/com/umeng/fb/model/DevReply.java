/*
 * Stand-in for the UMeng SDK's DevReply.
 */
package com.umeng.fb.model;

public class DevReply extends Reply {
	public DevReply(String content) {
		super(content);
	}
}

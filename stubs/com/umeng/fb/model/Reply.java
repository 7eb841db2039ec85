/*
 * Stand-in for the UMeng SDK's Reply.
 */
package com.umeng.fb.model;

public class Reply {
	public final String content;

	public Reply(String content) {
		this.content = content;
	}
}

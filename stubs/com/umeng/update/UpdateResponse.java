/*
 * Stand-in for the UMeng SDK's UpdateResponse.
 */
package com.umeng.update;

public class UpdateResponse {
}

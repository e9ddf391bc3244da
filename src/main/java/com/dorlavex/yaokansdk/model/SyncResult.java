/*
 * Holds the reply to a batch remote sync: the user id, the message id, the command and the array
 * of WanDevice results, all read and written without checks.
 */
package com.dorlavex.yaokansdk.model;

import java.util.Arrays;

/**
 * 批量同步遥控器信息的返回结果
 *
 */
public class SyncResult {

	/**
	 * 用户在某设备上的唯一识别码
	 */
	private String uid;
	/**
	 * 批量同步遥控器的结果集合
	 */
	private WanDevice[] data;
	/**
	 * 唯一识别码
	 */
	private String messageId;

	/**
	 * 用户对应的操作指令
	 */
	private String cmd;

	public String getCmd() {
		return cmd;
	}

	public WanDevice[] getData() {
		return data;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getUid() {
		return uid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setData(WanDevice[] data) {
		this.data = data;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Arrays.toString prints each WanDevice through its own toString, and prints "null" when data
	 * is unset.
	 */
	@Override
	public String toString() {
		return "SyncResult{" +
				"uid='" + uid + '\'' +
				", data=" + Arrays.toString(data) +
				", messageId='" + messageId + '\'' +
				", cmd='" + cmd + '\'' +
				'}';
	}
}

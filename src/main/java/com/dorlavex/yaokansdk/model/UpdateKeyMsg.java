/*
 * Tags a key press with the remote id, the key id and a message id taken from the clock; code_type
 * starts at 2.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 区别按键的id，由哪台设备在何时发出的指令
 *
 */
public class UpdateKeyMsg {
	/**
	 * 遥控器id
	 */
	private String rc_id;
	/**
	 * 按键id
	 */
	private String key;
	/**
	 * 唯一表示
	 */
	private String message_id;
	/**
	 * 指令在服务是的类型
	 */
	private int code_type = 2;

	public UpdateKeyMsg(String rc_id, String key) {
		super();
		this.rc_id = rc_id;
		this.key = key;
		// message_id is the current time in milliseconds as decimal text, so two messages built in
		// the same millisecond share an id.
		message_id = System.currentTimeMillis() + "";
	}

	public int getCode_type() {
		return code_type;
	}

	public String getKey() {
		return key;
	}

	public String getMessage_id() {
		return message_id;
	}

	public String getRc_id() {
		return rc_id;
	}

	public void setCode_type(int code_type) {
		this.code_type = code_type;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public void setRc_id(String rc_id) {
		this.rc_id = rc_id;
	}
}

/*
 * Holds the reply to registering a remote: the box's match code, the registered type as text such
 * as "004", and a change message. All three are plain strings set and read without checks, and
 * toString prints all three.
 */
package com.dorlavex.yaokansdk.model;

public class RegisterResult {

	/**
	 * 小白盒给出匹配结果
	 */
	private String code;
	/**
	 * 注册的遥控器的类型，比如：004
	 */
	private String type;
	/**
	 * 对变化提示，详细变化参见对应码的说明
	 */
	private String massage;

	public String getCode() {
		return code;
	}

	public String getMassage() {
		return massage;
	}

	public String getType() {
		return type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMassage(String massage) {
		this.massage = massage;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "RegisterResult{" +
				"code='" + code + '\'' +
				", type='" + type + '\'' +
				", massage='" + massage + '\'' +
				'}';
	}
}

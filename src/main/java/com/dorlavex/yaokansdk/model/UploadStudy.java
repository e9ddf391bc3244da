/*
 * Holds one learned infrared code for upload: the server-issued key, the code as hex text in src,
 * and its encode type as an int.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 控制方式为红外学习上传自主学习内容
 *
 */
public class UploadStudy {

	/**
	 * 服务器生成的唯一标识
	 */
	private String key;
	/**
	 * 16进制的学习编码
	 */
	private String src;
	/**
	 * 学习码的类型
	 */
	private int encode;

	public int getEncode() {
		return encode;
	}

	public String getKey() {
		return key;
	}

	public String getSrc() {
		return src;
	}

	public void setEncode(int encode) {
		this.encode = encode;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setSrc(String src) {
		this.src = src;
	}
}

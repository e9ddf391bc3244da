/*
 * Carries one message received from the server: intType picks matching (TYPE_TDQ, the default) or
 * control (TYPE_CL), data holds the payload text, and zip is reduced to one of those same two
 * constants.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 收到服务器的数据时，数据内容转换的实体类
 *
 */
public class ReceiveData {

	/**
	 * 通讯类型为匹配电器
	 */
	public final static int TYPE_TDQ = 1;
	/**
	 * 通讯类型为控制电器
	 */
	public final static int TYPE_CL = 2;

	private int intType = TYPE_TDQ;

	private String type;

	private String data;

	private int zip;

	/**
	 * This constructor leaves type null and zip 0 until their setters are called.
	 */
	public ReceiveData(int type, String data) {
		super();
		this.intType = type;
		this.data = data;
	}

	public ReceiveData() {
	}

	public String getData() {
		return data;
	}

	public int getIntType() {
		return intType;
	}

	public String getType() {
		return type;
	}

	public int getZip() {
		return zip;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setIntType(int intType) {
		this.intType = intType;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Maps the code text to an int: "01", "03" or "05" give 1 (TYPE_TDQ), and anything else,
	 * including null, gives 2 (TYPE_CL); for example "02" yields 2.
	 */
	public void setZip(String zip) {
		if ("01".equals(zip) || "03".equals(zip) || "05".equals(zip)) {
			this.zip = ReceiveData.TYPE_TDQ;
		} else {
			this.zip = ReceiveData.TYPE_CL;
		}
	}

	@Override
	public String toString() {
		return "ReceiveData{" +
				"type='" + type + '\'' +
				", data='" + data + '\'' +
				", zip=" + zip +
				'}';
	}
}

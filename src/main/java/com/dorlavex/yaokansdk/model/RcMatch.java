/*
 * Holds one code-library entry returned when matching an appliance, as a Gson-mapped bean with
 * eleven fields whose getters and setters read and write them directly, with no checks. Each
 * field's JSON key is the same as its field name, so the bean maps one-to-one onto the snake_case
 * keys in the response. When a key is absent, numeric fields stay 0 and text fields stay null.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 匹配电器时，码库的结构
 *
 */
public class RcMatch {

	@Expose
	@SerializedName("be_rc_type")
	private int be_rc_type;
	@Expose
	@SerializedName("be_rmodel")
	private String be_rmodel;
	@Expose
	@SerializedName("bid")
	private int bid;
	@Expose
	@SerializedName("codeset")
	private int codeset;
	@Expose
	@SerializedName("en")
	private String en;
	@Expose
	@SerializedName("encode")
	private int encode;
	@Expose
	@SerializedName("order_no")
	private int order_no;
	@Expose
	@SerializedName("rc_id")
	private String rc_id;
	@Expose
	@SerializedName("rdesc")
	private String rdesc;
	@Expose
	@SerializedName("rmodel")
	private String rmodel;
	@Expose
	@SerializedName("zh")
	private String zh;

	public int getBe_rc_type() {
		return be_rc_type;
	}

	public String getBe_rmodel() {
		return be_rmodel;
	}

	public int getBid() {
		return bid;
	}

	public int getCodeset() {
		return codeset;
	}

	public String getEn() {
		return en;
	}

	public int getEncode() {
		return encode;
	}

	public int getOrder_no() {
		return order_no;
	}

	public String getRc_id() {
		return rc_id;
	}

	public String getRdesc() {
		return rdesc;
	}

	public String getRmodel() {
		return rmodel;
	}

	public String getZh() {
		return zh;
	}

	public void setBe_rc_type(int be_rc_type) {
		this.be_rc_type = be_rc_type;
	}

	public void setBe_rmodel(String be_rmodel) {
		this.be_rmodel = be_rmodel;
	}

	public void setBid(int bid) {
		this.bid = bid;
	}

	public void setCodeset(int codeset) {
		this.codeset = codeset;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public void setEncode(int encode) {
		this.encode = encode;
	}

	public void setOrder_no(int order_no) {
		this.order_no = order_no;
	}

	public void setRc_id(String rc_id) {
		this.rc_id = rc_id;
	}

	public void setRdesc(String rdesc) {
		this.rdesc = rdesc;
	}

	public void setRmodel(String rmodel) {
		this.rmodel = rmodel;
	}

	public void setZh(String zh) {
		this.zh = zh;
	}

}

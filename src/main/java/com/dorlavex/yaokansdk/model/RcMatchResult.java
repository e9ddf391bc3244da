/*
 * Wraps a match response: a total count plus the array of RcMatch entries under "result". The
 * array stays null if the key is missing, so check it before iterating.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 匹配遥控器时返回的json
 *
 */
public class RcMatchResult {
	@Expose
	@SerializedName("total")
	private int total;

	@Expose
	@SerializedName("result")
	private RcMatch[] result;

	public RcMatch[] getResult() {
		return result;
	}

	public int getTotal() {
		return total;
	}

	public void setResult(RcMatch[] result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}

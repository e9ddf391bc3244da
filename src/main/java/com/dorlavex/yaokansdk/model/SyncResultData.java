/*
 * Records one sync outcome: whether it succeeded and the int did it refers to, with toString for
 * logging.
 */
package com.dorlavex.yaokansdk.model;

public class SyncResultData {

	/**
	 * true表示同步的结果为成功，false为失败
	 */
	private boolean result;
	/**
	 * 唯一表示id
	 */
	private int did;

	public int getDid() {
		return did;
	}

	public boolean getResult() {
		return result;
	}

	public void setDid(int did) {
		this.did = did;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "SyncResultData{result=" + result + ", did=" + did + "}";
	}
}

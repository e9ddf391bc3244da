/*
 * Reports the outcome of network provisioning. result and cancel tell whether it succeeded and
 * whether the user stopped it, errcode holds the failure code, and did, ip and mac describe the
 * device once it succeeds. It is a plain holder with no checks, where the flags default to false
 * and errcode to 0.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 配网结果对象
 *
 */
public class SmartConfigResult {

	/**
	 * 配网结果成功标志，为true时，代表配网成功，如果为false则代表配网失败
	 */
	private boolean result;

	/**
	 * 是否取消配网的标志，如果为true则代表是用户侧主动取消配网的结果，如果为false，则代表非用户主动取消配网的结果
	 */
	private boolean cancel;

	/**
	 * 配网结果的错误码
	 */
	private int errcode;

	/**
	 * 配网成功后，IOT设备返回的设备名称
	 */
	private String did;

	/**
	 * 配网成功的IOT设备返回的IP地址
	 */
	private String ip;

	/**
	 * 配网成功的IOT设备返回的mac
	 */
	private String mac;

	public String getDid() {
		return did;
	}

	public int getErrcode() {
		return errcode;
	}

	public String getIp() {
		return ip;
	}

	public String getMac() {
		return mac;
	}

	public boolean isCancel() {
		return cancel;
	}

	public boolean isResult() {
		return result;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
}

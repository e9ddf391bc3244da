/*
 * Pairs the BaseResult fields with a list of RemoteControl objects mapped from the JSON key
 * "list".
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RemoteControlList extends BaseResult {

	@Expose
	private List<RemoteControl> list;

	public List<RemoteControl> getList() {
		return list;
	}

	public void setList(List<RemoteControl> list) {
		this.list = list;
	}

}

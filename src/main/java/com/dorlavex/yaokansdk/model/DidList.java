/*
 * Builds a status query body made of the cmd "query_status" and a list of device ids. Each
 * constructor fills the list while skipping null or empty dids.
 */
package com.dorlavex.yaokansdk.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求设备状态需要发送的did
 */

public class DidList {

    private String cmd = "query_status";
    private List<String> data = new ArrayList<>();

    /**
     * A null or empty did leaves data empty.
     */
    public DidList(String did) {
        if (!TextUtils.isEmpty(did)) {
            data.add(did);
        }
    }

    public String getCmd() {
        return cmd;
    }

    public List<String> getData() {
        return data;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    /**
     * The device itself must be non-null, because getDid is called on it directly.
     */
    public DidList(YkDevice device) {
        if (!TextUtils.isEmpty(device.getDid())) {
            data.add(device.getDid());
        }
    }

    /**
     * The list and its devices must be non-null. For example, three devices, one of them with an
     * empty did, yield two entries in their original order.
     */
    public DidList(List<YkDevice> deviceList) {
        for (YkDevice device : deviceList) {
            if (!TextUtils.isEmpty(device.getDid())) {
                data.add(device.getDid());
            }
        }
    }
}

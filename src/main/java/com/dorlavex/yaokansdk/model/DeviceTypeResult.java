/*
 * Gson target for the device type reply: an array of DeviceType entries plus a total count, each
 * with a plain getter and setter.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 设备类型结果
 */

public class DeviceTypeResult {

    /**
     * total is read separately and is not checked against the length of this array.
     */
    @SerializedName("result")
    @Expose
    private DeviceType[] result;

    @SerializedName("total")
    @Expose
    private int total;

    public DeviceType[] getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(DeviceType[] result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

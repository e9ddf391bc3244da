/*
 * Gson target for one device type entry, mapped from the JSON keys name, rf and tid.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 设备类型信息
 */

public class DeviceType {
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Read as an int straight from the "rf" key, with no conversion to boolean.
     */
    @SerializedName("rf")
    @Expose
    private int rf;

    @SerializedName("tid")
    @Expose
    private int tid;

    public String getName() {
        return name;
    }

    public int getRf() {
        return rf;
    }

    public int getTid() {
        return tid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRf(int rf) {
        this.rf = rf;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }
}

/*
 * Gson target for the area list reply: an array of Area entries plus a total count, each with a
 * plain getter and setter.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 地区接口返回结果
 */

public class AreaResult {

    @SerializedName("result")
    @Expose
    private Area[] result;

    @SerializedName("total")
    @Expose
    private int total;

    public Area[] getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(Area[] result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

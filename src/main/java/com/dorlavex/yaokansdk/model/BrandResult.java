/*
 * Gson target for the brand list reply: an array of Brand entries plus a total count, each with a
 * plain getter and setter.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 品牌结果
 */

public class BrandResult {
    @SerializedName("result")
    @Expose
    private Brand[] result;

    @SerializedName("total")
    @Expose
    private int total;

    public Brand[] getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(Brand[] result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

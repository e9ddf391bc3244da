package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 品牌信息: one brand of a device type (BrandResult); bid is what the matching calls take.
 */
public class Brand {
    @Expose
    @SerializedName("bid")
    private int bid;

    @Expose
    @SerializedName("name")
    private String name;

    public int getBid() {
        return bid;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Brand{bid=" + bid + ", name='" + name + "'}";
    }
}

package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 地区信息: one province or city of the cloud's area list (AreaResult). Its id is the parent id
 * of the next level (Yaokan.getArea) and the area id of the operator lookup.
 */
public class Area {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Area{id=" + id + ", name='" + name + "'}";
    }
}

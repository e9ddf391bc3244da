/*
 * Holds one hub as both a LitePal row and a Gson object: each exposed field maps to a JSON key,
 * the setters update reachability, version and name in place, and the save and delete methods come
 * from LitePalSupport.
 */
package com.dorlavex.yaokansdk.model;

import com.dorlavex.litepal.crud.LitePalSupport;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 遥控中心设备: one IR hub, stored with LitePal (looked up by mac or did) and sent to listeners in
 * DeviceOnline/DeviceOffline messages. did is the hub's cloud id (16 characters), mac its Wi-Fi
 * MAC in upper case without colons; lan and online are the hub's current reachability.
 */
public class YkDevice extends LitePalSupport {

    private int id;

    @Expose
    @SerializedName("did")
    private String did;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("productId")
    private String productId;

    @Expose
    @SerializedName("mac")
    private String mac;

    /**
     * Defaults to "0", so a hub built by either constructor, or parsed from JSON without "rf",
     * keeps "0" until setRf runs.
     */
    @Expose
    @SerializedName("rf")
    private String rf = "0";

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("lan")
    private boolean lan;

    private boolean online;

    public YkDevice() {
    }

    /**
     * Leaves rf at "0", version and model null, and lan and online false.
     */
    public YkDevice(String did, String name, String productId, String mac) {
        this.did = did;
        this.name = name;
        this.productId = productId;
        this.mac = mac;
    }

    public int getId() {
        return id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getRf() {
        return rf;
    }

    public void setRf(String rf) {
        this.rf = rf;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isLan() {
        return lan;
    }

    public void setLan(boolean lan) {
        this.lan = lan;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Leaves out id and productId.
     */
    @Override
    public String toString() {
        return "YkDevice{" +
                "did='" + did + '\'' +
                ", name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                ", rf='" + rf + '\'' +
                ", version='" + version + '\'' +
                ", model='" + model + '\'' +
                ", lan=" + lan +
                ", online=" + online +
                '}';
    }
}

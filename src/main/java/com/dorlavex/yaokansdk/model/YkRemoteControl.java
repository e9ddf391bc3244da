/*
 * Holds one remote as a LitePal row that Gson can also fill: the exposed fields map to the JSON
 * keys named here, and the int fields bid, tid and type stay 0 when their key is missing.
 */
package com.dorlavex.yaokansdk.model;

import com.dorlavex.litepal.crud.LitePalSupport;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 遥控器: a remote control kept with LitePal by DBUtils (upserted by rid): which hub (did, mac)
 * drives it, its device type (tid), brand (bid, brand) and model.
 */
public class YkRemoteControl extends LitePalSupport {

    private int id;

    @Expose
    @SerializedName("rid")
    private String rid;

    @Expose
    @SerializedName("bid")
    private int bid;

    @Expose
    @SerializedName("brand")
    private String brand;

    /**
     * The key "be_rmodel" sits beside "rmodel"; both are kept as given, and neither is derived
     * from the other.
     */
    @Expose
    @SerializedName("be_rmodel")
    private String beRmodel;

    /**
     * did and mac both name the hub; neither is checked against the other here.
     */
    @Expose
    @SerializedName("did")
    private String did;

    @Expose
    @SerializedName("mac")
    private String mac;

    /**
     * Read from "tid", whereas RcDevice reads "t_id", so the same JSON does not fill both classes'
     * type id.
     */
    @Expose
    @SerializedName("tid")
    private int tid;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("rmodel")
    private String rmodel;

    /**
     * An int apart from tid, read from the key "type".
     */
    @Expose
    @SerializedName("type")
    private int type;

    public int getId() {
        return id;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBeRmodel() {
        return beRmodel;
    }

    public void setBeRmodel(String beRmodel) {
        this.beRmodel = beRmodel;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRmodel() {
        return rmodel;
    }

    public void setRmodel(String rmodel) {
        this.rmodel = rmodel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

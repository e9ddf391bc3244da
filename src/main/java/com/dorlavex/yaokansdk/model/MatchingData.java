/*
 * Holds one entry with bid, cmd, gid, orderNo and rid, each bound to a JSON key of the same name.
 * MatchingResult carries an array of these.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchingData {

    /**
     * When Gson parses a reply that lacks a key, the int fields stay 0 and the strings stay null.
     * A 0 here can therefore mean the key was absent.
     */
    @Expose
    @SerializedName("bid")
    private int bid;

    @Expose
    @SerializedName("cmd")
    private String cmd;

    @Expose
    @SerializedName("gid")
    private int gid;

    @Expose
    @SerializedName("orderNo")
    private int orderNo;

    @Expose
    @SerializedName("rid")
    private String rid;

    public int getBid() {
        return bid;
    }

    public String getCmd() {
        return cmd;
    }

    public int getGid() {
        return gid;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public String getRid() {
        return rid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}

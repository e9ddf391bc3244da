/*
 * Holds one device's online flag keyed by its did.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 设备在线状态结果
 */


public class DidResult {
    private String did;
    private boolean online;

    public String getDid() {
        return did;
    }

    public boolean getOnline() {
        return online;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}

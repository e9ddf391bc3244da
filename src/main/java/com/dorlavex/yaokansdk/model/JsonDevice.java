/*
 * Bean for a device described by did, mac, name and rf strings.
 */
package com.dorlavex.yaokansdk.model;

public class JsonDevice {
    public JsonDevice() {
    }

    public JsonDevice(String did, String mac, String name, String rf) {
        this.did = did;
        this.mac = mac;
        this.name = name;
        this.rf = rf;
    }

    /**
     * Fields start as empty strings, and rf as "0", so a device built with the no-argument
     * constructor returns no nulls until a setter stores one.
     */
    private String did = "";
    private String mac = "";
    private String name = "";
    /**
     * rf has no getter or setter here, so only the four-argument constructor changes it.
     */
    private String rf = "0";

    public String getDid() {
        return did;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }
}

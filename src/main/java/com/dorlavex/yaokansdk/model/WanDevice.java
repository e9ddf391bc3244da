package com.dorlavex.yaokansdk.model;

/**
 * State of one hub as the WAN side reports it: the payload of the MQTT topic "status/<did>"
 * ({"did":..,"mac":..,"name":..,"version":..,"online":true}) and an element of SyncResult.
 */
public class WanDevice {
    private String did;
    private String mac;
    private String name;
    private String version;
    private boolean online;

    public String getDid() {
        return did;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public boolean isOnline() {
        return online;
    }

    @Override
    public String toString() {
        return "WanDevice{did='" + did + "', mac='" + mac + "', name='" + name + "', version='" + version
                + "', online=" + online + '}';
    }
}

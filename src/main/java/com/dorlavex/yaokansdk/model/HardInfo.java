package com.dorlavex.yaokansdk.model;

/**
 * 硬件信息: what a hub reports about itself (mac, ip, Wi-Fi signal, firmware version, did),
 * sent on as JSON text in a DeviceInfo message.
 */
public class HardInfo {
    private String mac;
    private String ip;
    private String signal;
    private String version;
    private String did;

    public HardInfo() {
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public String getSignal() {
        return signal;
    }

    public String getVersion() {
        return version;
    }

    public String getDid() {
        return did;
    }
}

/*
 * Plain holder for a version check reply: a device mac plus two version strings, otaversion and
 * version. It does no comparison of its own.
 */
package com.dorlavex.yaokansdk.model;

/**
 * OTA version check result
 */

public class CheckVersionResult {

    private String mac;
    private String otaversion;
    private String version;

    public String getMac() {
        return mac;
    }

    public String getOtaversion() {
        return otaversion;
    }

    public String getVersion() {
        return version;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOtaversion(String otaversion) {
        this.otaversion = otaversion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}

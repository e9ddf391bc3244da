/*
 * Represents a device found on the local network: its MAC, type, ip and port, pin, did, bind
 * state, version and rf. The MAC loses its colons when set and is upper-cased when read. Equality
 * and hashing use the MAC alone. transToDevice copies the fields into a YkDevice that is marked
 * online and on the LAN.
 */
package com.dorlavex.yaokansdk.model;

import android.text.TextUtils;

import java.util.Objects;

public class LanDevice {
    private String mac = "";
    private String type = "";
    private int index;
    private String ip = "";
    private String port = "";
    private String devicePin = "";
    /**
     * New instances count as LAN devices until setLan(false) is called.
     */
    private boolean isLan = true;
    private String did;
    private boolean isBind;
    private String version;
    private String rf = "0";
    private String outsideflash = "";
    private String key_adc = "";

    public LanDevice() {
    }

    public String getDevicePin() {
        return devicePin;
    }

    public String getDid() {
        return did;
    }

    public int getI() {
        return index;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Joins ip and port with a colon; with the empty defaults it returns ":".
     */
    public String getIpAndPort() {
        return ip + ":" + port;
    }

    public String getKey_adc() {
        return key_adc;
    }

    /**
     * Strips colons, upper-cases the MAC and writes the result back into the field, so later
     * toString and equals calls see the normalized form. For example, "aa:bb:cc:dd:ee:ff" becomes
     * "AABBCCDDEEFF". A null or empty MAC is returned as is.
     */
    public String getMac() {
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.replaceAll(":", "").toUpperCase();
        }
        return mac;
    }

    public String getOutsideflash() {
        return outsideflash;
    }

    public String getPort() {
        return port;
    }

    public String getRf() {
        return rf;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public boolean isBind() {
        return isBind;
    }

    public boolean isLan() {
        return isLan;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setDevicePin(String devicePin) {
        this.devicePin = devicePin;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setI(int index) {
        this.index = index;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setKey_adc(String key_adc) {
        this.key_adc = key_adc;
    }

    public void setLan(boolean lan) {
        isLan = lan;
    }

    /**
     * Removes colons but keeps the letter case, so "aa:bb:cc" is stored as "aabbcc" until getMac
     * upper-cases it. Null or empty input is stored as given.
     */
    public void setMac(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.replaceAll(":", "");
        }
        this.mac = mac;
    }

    public void setOutsideflash(String outsideflash) {
        this.outsideflash = outsideflash;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setRf(String rf) {
        this.rf = rf;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "LanDevice{" +
                "mac='" + mac + '\'' +
                ", type='" + type + '\'' +
                ", ip='" + ip + '\'' +
                ", port='" + port + '\'' +
                ", devicePin='" + devicePin + '\'' +
                ", isLan=" + isLan +
                ", did='" + did + '\'' +
                ", isBind=" + isBind +
                ", version='" + version + '\'' +
                ", i=" + index +
                '}';
    }

    /**
     * Two devices are equal when their stored mac strings match exactly, whatever their ip, port
     * or index. hashCode uses the same field, so the pair stays consistent in hash sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LanDevice device = (LanDevice) o;
        return Objects.equals(mac, device.mac);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mac);
    }

    /**
     * Builds a YkDevice with online and LAN both true, name taken from type and model set to an
     * empty string. mac goes through getMac, so the copy gets the colon-free upper-case form. rf
     * is copied only when non-empty; otherwise the YkDevice keeps the rf it was created with.
     */
    public YkDevice transToDevice() {
        YkDevice ykDevice = new YkDevice();
        ykDevice.setOnline(true);
        ykDevice.setMac(getMac());
        ykDevice.setDid(getDid());
        ykDevice.setVersion(getVersion());
        ykDevice.setName(type);
        ykDevice.setLan(true);
        ykDevice.setModel("");
        if (!TextUtils.isEmpty(getRf())) {
            ykDevice.setRf(getRf());
        }
        return ykDevice;
    }
}

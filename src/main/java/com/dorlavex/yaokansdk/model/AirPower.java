/*
 * Record stored through LitePal by extending LitePalSupport. It holds an id, a device mac, an
 * integer power and a double powerCon, all without validation or derived values.
 */
package com.dorlavex.yaokansdk.model;

import com.dorlavex.litepal.crud.LitePalSupport;

/**
 * 空调功率数据
 */

public class AirPower extends LitePalSupport {

    private int id;
    private String mac;
    private int power;
    private double powerCon;

    public int getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public int getPower() {
        return power;
    }

    public double getPowerCon() {
        return powerCon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setPowerCon(double powerCon) {
        this.powerCon = powerCon;
    }
}

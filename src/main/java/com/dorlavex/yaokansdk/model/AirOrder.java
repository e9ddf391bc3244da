/*
 * Holds one air conditioner command as five strings: temperature, mode, speed, and the vertical
 * and horizontal settings. There is no parsing or range checking.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 空调指令设置
 */

public class AirOrder {

    /**
     * The only constructor overwrites this default, so passing null leaves temp null instead of
     * "".
     */
    private String temp = "";
    private String mode;
    private String speed;
    private String ver;
    private String hor;

    /**
     * The parameter order is mode, speed, temp, ver, hor, which differs from the field order.
     */
    public AirOrder(String mode, String speed, String temp, String ver, String hor) {
        this.mode = mode;
        this.speed = speed;
        this.temp = temp;
        this.ver = ver;
        this.hor = hor;
    }

    public String getHor() {
        return hor;
    }

    public String getMode() {
        return mode;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTemp() {
        return temp;
    }

    public String getVer() {
        return ver;
    }

    public void setHor(String hor) {
        this.hor = hor;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

}

/*
 * Holds five audio device properties as DevProperty references with upper-case field names. Each
 * is exposed through a plain getter and setter that neither copies nor checks the value.
 */
package com.mimevo.app.android.bean.device.audio;

import com.mimevo.app.android.bean.base.DevProperty;

public class AudioProperties {
    /**
     * Accessor names repeat the field name verbatim after get or set, e.g. SOURSE gives getSOURSE,
     * so any rename must change the field and both accessors together.
     */
    private DevProperty PLAY;          //设备播放状态
    private DevProperty POWER;         //开启音频输出功放元件使其上电
    private DevProperty RSSI;			//设备 WIFI 的 RSSI 值
    private DevProperty SOURSE;		// 音源选择
    private DevProperty VOLUME;		// 音量控制

    public DevProperty getPLAY() {
        return PLAY;
    }

    public DevProperty getPOWER() {
        return POWER;
    }

    public DevProperty getRSSI() {
        return RSSI;
    }

    public DevProperty getSOURSE() {
        return SOURSE;
    }

    public DevProperty getVOLUME() {
        return VOLUME;
    }

    public void setPLAY(DevProperty PLAY) {
        this.PLAY = PLAY;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }

    public void setRSSI(DevProperty RSSI) {
        this.RSSI = RSSI;
    }

    public void setSOURSE(DevProperty SOURSE) {
        this.SOURSE = SOURSE;
    }

    public void setVOLUME(DevProperty VOLUME) {
        this.VOLUME = VOLUME;
    }
}

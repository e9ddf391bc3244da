/*
 * Pairs one timer action device with the grouped property values for that device. Both references
 * are null until their setters are called.
 */
package com.mimevo.app.android.bean.timer;

public class TimerActionDetail {
    private TimerActionDevice timerActionDevice;  // 设备数据
    private TimerActionDevicePropertys timerActionDevicePropertys;  // 属性数据

    public TimerActionDevice getTimerActionDevice() {
        return this.timerActionDevice;
    }

    public TimerActionDevicePropertys getTimerActionDevicePropertys() {
        return this.timerActionDevicePropertys;
    }

    public void setTimerActionDevice(TimerActionDevice timerActionDevice) {
        this.timerActionDevice = timerActionDevice;
    }

    public void setTimerActionDevicePropertys(TimerActionDevicePropertys timerActionDevicePropertys) {
        this.timerActionDevicePropertys = timerActionDevicePropertys;
    }

    /**
     * Embeds the toString output of both parts, so a null part prints as "null".
     */
    public String toString() {
        return "TimerActionDetail{timerActionDevice=" + this.timerActionDevice + ", timerActionDevicePropertys=" + this.timerActionDevicePropertys + "}";
    }
}

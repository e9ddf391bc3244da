/*
 * Groups the property entries of one device action by kind in ten upper-case fields, each holding
 * a TimerActionDeviceProperty. Any field that has not been set stays null. Each getter returns its
 * field directly and each setter replaces it directly, with no validation or copying. A device
 * that supports only some kinds will have only those fields filled.
 */
package com.mimevo.app.android.bean.timer;

/**
 * A field here can be present or null independently of the others, so a caller must check the
 * specific kind it needs before reading that entry's value.
 */
public class TimerActionDevicePropertys {
    private TimerActionDeviceProperty ACTION;  //动作
    private TimerActionDeviceProperty ALARM;  //报警
    private TimerActionDeviceProperty BRIGHTNESS;   //亮度
    private TimerActionDeviceProperty CCT;  //色温
    private TimerActionDeviceProperty COLOR; //颜色
    private TimerActionDeviceProperty MODE;  //模式
    private TimerActionDeviceProperty POSITION;  //位置
    private TimerActionDeviceProperty POWER;  //电源
    private TimerActionDeviceProperty SOURSE;  //源头
    private TimerActionDeviceProperty TEMP;   //温度

    /**
     * Returns null when this kind was never set, so callers must check before calling getValue on
     * the result.
     */
    public TimerActionDeviceProperty getACTION() {
        return this.ACTION;
    }

    public TimerActionDeviceProperty getALARM() {
        return this.ALARM;
    }

    public TimerActionDeviceProperty getBRIGHTNESS() {
        return this.BRIGHTNESS;
    }

    public TimerActionDeviceProperty getCCT() {
        return this.CCT;
    }

    public TimerActionDeviceProperty getCOLOR() {
        return this.COLOR;
    }

    public TimerActionDeviceProperty getMODE() {
        return this.MODE;
    }

    public TimerActionDeviceProperty getPOSITION() {
        return this.POSITION;
    }

    public TimerActionDeviceProperty getPOWER() {
        return this.POWER;
    }

    public TimerActionDeviceProperty getSOURSE() {
        return this.SOURSE;
    }

    public TimerActionDeviceProperty getTEMP() {
        return this.TEMP;
    }

    /**
     * Replaces the stored reference outright. Passing null clears this kind.
     */
    public void setACTION(TimerActionDeviceProperty timerActionDeviceProperty) {
        this.ACTION = timerActionDeviceProperty;
    }

    public void setALARM(TimerActionDeviceProperty timerActionDeviceProperty) {
        this.ALARM = timerActionDeviceProperty;
    }

    public void setBRIGHTNESS(TimerActionDeviceProperty timerActionDeviceProperty) {
        this.BRIGHTNESS = timerActionDeviceProperty;
    }

    public void setCCT(TimerActionDeviceProperty timerActionDeviceProperty) {
        this.CCT = timerActionDeviceProperty;
    }

    public void setCOLOR(TimerActionDeviceProperty timerActionDeviceProperty) {
        this.COLOR = timerActionDeviceProperty;
    }

    public void setMODE(TimerActionDeviceProperty timerActionDeviceProperty) {
        this.MODE = timerActionDeviceProperty;
    }

    public void setPOSITION(TimerActionDeviceProperty timerActionDeviceProperty) {
        this.POSITION = timerActionDeviceProperty;
    }

    public void setPOWER(TimerActionDeviceProperty timerActionDeviceProperty) {
        this.POWER = timerActionDeviceProperty;
    }

    public void setSOURSE(TimerActionDeviceProperty timerActionDeviceProperty) {
        this.SOURSE = timerActionDeviceProperty;
    }

    /**
     * Works like every other setter here: the last call wins, and the object passed in is stored
     * as given.
     */
    public void setTEMP(TimerActionDeviceProperty timerActionDeviceProperty) {
        this.TEMP = timerActionDeviceProperty;
    }

    public String toString() {
        return "TimerActionDevicePropertys{POSITION=" + this.POSITION + ", ACTION=" + this.ACTION + ", POWER=" + this.POWER + ", ALARM=" + this.ALARM + ", BRIGHTNESS=" + this.BRIGHTNESS + ", CCT=" + this.CCT + ", COLOR=" + this.COLOR + "}";
    }

}

package com.mimevo.app.android.bean.timer;

/**
 * Holds at most one property value per property kind; each field name is the kind key and stays
 * null when the action does not set that kind.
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
    /**
     * The field is spelled SOURSE, and its getter and setter match that spelling.
     */
    private TimerActionDeviceProperty SOURSE;  //源头
    private TimerActionDeviceProperty TEMP;   //温度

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
     * The setter parameters are named after scene properties but take timer properties.
     */
    public void setACTION(TimerActionDeviceProperty sceneActionDeviceProperty) {
        this.ACTION = sceneActionDeviceProperty;
    }

    public void setALARM(TimerActionDeviceProperty sceneActionDeviceProperty) {
        this.ALARM = sceneActionDeviceProperty;
    }

    public void setBRIGHTNESS(TimerActionDeviceProperty sceneActionDeviceProperty) {
        this.BRIGHTNESS = sceneActionDeviceProperty;
    }

    public void setCCT(TimerActionDeviceProperty sceneActionDeviceProperty) {
        this.CCT = sceneActionDeviceProperty;
    }

    public void setCOLOR(TimerActionDeviceProperty sceneActionDeviceProperty) {
        this.COLOR = sceneActionDeviceProperty;
    }

    public void setMODE(TimerActionDeviceProperty sceneActionDeviceProperty) {
        this.MODE = sceneActionDeviceProperty;
    }

    public void setPOSITION(TimerActionDeviceProperty sceneActionDeviceProperty) {
        this.POSITION = sceneActionDeviceProperty;
    }

    public void setPOWER(TimerActionDeviceProperty sceneActionDeviceProperty) {
        this.POWER = sceneActionDeviceProperty;
    }

    public void setSOURSE(TimerActionDeviceProperty sceneActionDeviceProperty) {
        this.SOURSE = sceneActionDeviceProperty;
    }

    public void setTEMP(TimerActionDeviceProperty sceneActionDeviceProperty) {
        this.TEMP = sceneActionDeviceProperty;
    }

    /**
     * Prints only seven of the ten kinds: MODE, SOURSE and TEMP are left out.
     */
    public String toString() {
        return "TimerActionDevicePropertys{POSITION=" + this.POSITION + ", ACTION=" + this.ACTION + ", POWER=" + this.POWER + ", ALARM=" + this.ALARM + ", BRIGHTNESS=" + this.BRIGHTNESS + ", CCT=" + this.CCT + ", COLOR=" + this.COLOR + "}";
    }

}

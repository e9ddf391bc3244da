/*
 * Holds up to ten SceneActionDeviceProperty slots, one per upper-case field, and each slot stays
 * null until its setter is called. Only getters and setters are defined. There is no toString, so
 * printing an instance gives the default Object form.
 */
package com.mimevo.app.android.bean.scene.action;

public class SceneActionDevicePropertys {
    /**
     * Field names are upper case, and the accessors reuse them verbatim, such as getACTION and
     * setACTION. Renaming a field therefore changes its accessor names too. Nothing here checks
     * that the property stored in a slot matches the slot's name.
     */
    private SceneActionDeviceProperty ACTION;
    private SceneActionDeviceProperty ALARM;
    private SceneActionDeviceProperty BRIGHTNESS;
    private SceneActionDeviceProperty CCT;
    private SceneActionDeviceProperty COLOR;
    private SceneActionDeviceProperty MODE;
    private SceneActionDeviceProperty POSITION;
    private SceneActionDeviceProperty POWER;
    private SceneActionDeviceProperty SOURSE;
    private SceneActionDeviceProperty TEMP;

    public SceneActionDeviceProperty getACTION() {
        return ACTION;
    }

    public SceneActionDeviceProperty getALARM() {
        return ALARM;
    }

    public SceneActionDeviceProperty getBRIGHTNESS() {
        return BRIGHTNESS;
    }

    public SceneActionDeviceProperty getCCT() {
        return CCT;
    }

    public SceneActionDeviceProperty getCOLOR() {
        return COLOR;
    }

    public SceneActionDeviceProperty getMODE() {
        return MODE;
    }

    public SceneActionDeviceProperty getPOSITION() {
        return POSITION;
    }

    public SceneActionDeviceProperty getPOWER() {
        return POWER;
    }

    public SceneActionDeviceProperty getSOURSE() {
        return SOURSE;
    }

    public SceneActionDeviceProperty getTEMP() {
        return TEMP;
    }

    public void setACTION(SceneActionDeviceProperty ACTION) {
        this.ACTION = ACTION;
    }

    public void setALARM(SceneActionDeviceProperty ALARM) {
        this.ALARM = ALARM;
    }

    public void setBRIGHTNESS(SceneActionDeviceProperty BRIGHTNESS) {
        this.BRIGHTNESS = BRIGHTNESS;
    }

    public void setCCT(SceneActionDeviceProperty CCT) {
        this.CCT = CCT;
    }

    public void setCOLOR(SceneActionDeviceProperty COLOR) {
        this.COLOR = COLOR;
    }

    public void setMODE(SceneActionDeviceProperty MODE) {
        this.MODE = MODE;
    }

    public void setPOSITION(SceneActionDeviceProperty POSITION) {
        this.POSITION = POSITION;
    }

    public void setPOWER(SceneActionDeviceProperty POWER) {
        this.POWER = POWER;
    }

    public void setSOURSE(SceneActionDeviceProperty SOURSE) {
        this.SOURSE = SOURSE;
    }

    public void setTEMP(SceneActionDeviceProperty TEMP) {
        this.TEMP = TEMP;
    }
}

/*
 * Gives each of ten property kinds its own named slot for a linkage action device's values, and
 * each slot holds a LinkageActionDeviceProperty. A slot with no value set stays null, so callers
 * must check each getter's result for null before using it. The class does no lookup or mapping of
 * its own; each getter and setter only reads or writes its one field.
 */
package com.mimevo.app.android.bean.linkage.action;

public class LinkageActionDevicePropertys {

    /**
     * Field names are upper case and are used as they stand; each accessor name repeats its field
     * name exactly, as getSOURSE does for SOURSE.
     */
    private LinkageActionDeviceProperty SOURSE;
    private LinkageActionDeviceProperty  TEMP;

    private LinkageActionDeviceProperty ACTION;
    private LinkageActionDeviceProperty ALARM;
    private LinkageActionDeviceProperty CCT;
    private LinkageActionDeviceProperty BRIGHTNESS;
    private LinkageActionDeviceProperty COLOR;
    private LinkageActionDeviceProperty MODE;
    private LinkageActionDeviceProperty POWER;
    private LinkageActionDeviceProperty POSITION;

    /**
     * Getters return the stored object itself, so a change made through the returned reference is
     * also seen by this holder.
     */
    public LinkageActionDeviceProperty getACTION() {
        return ACTION;
    }

    public LinkageActionDeviceProperty getALARM() {
        return ALARM;
    }

    public LinkageActionDeviceProperty getBRIGHTNESS() {
        return BRIGHTNESS;
    }

    public LinkageActionDeviceProperty getCCT() {
        return CCT;
    }

    public LinkageActionDeviceProperty getCOLOR() {
        return COLOR;
    }

    public LinkageActionDeviceProperty getMODE() {
        return MODE;
    }

    public LinkageActionDeviceProperty getPOSITION() {
        return POSITION;
    }

    public LinkageActionDeviceProperty getPOWER() {
        return POWER;
    }

    public LinkageActionDeviceProperty getSOURSE() {
        return SOURSE;
    }

    public LinkageActionDeviceProperty getTEMP() {
        return TEMP;
    }

    public void setACTION(LinkageActionDeviceProperty ACTION) {
        this.ACTION = ACTION;
    }

    public void setALARM(LinkageActionDeviceProperty ALARM) {
        this.ALARM = ALARM;
    }

    public void setBRIGHTNESS(LinkageActionDeviceProperty BRIGHTNESS) {
        this.BRIGHTNESS = BRIGHTNESS;
    }

    public void setCCT(LinkageActionDeviceProperty CCT) {
        this.CCT = CCT;
    }

    public void setCOLOR(LinkageActionDeviceProperty COLOR) {
        this.COLOR = COLOR;
    }

    public void setMODE(LinkageActionDeviceProperty MODE) {
        this.MODE = MODE;
    }

    public void setPOSITION(LinkageActionDeviceProperty POSITION) {
        this.POSITION = POSITION;
    }

    public void setPOWER(LinkageActionDeviceProperty POWER) {
        this.POWER = POWER;
    }

    public void setSOURSE(LinkageActionDeviceProperty SOURSE) {
        this.SOURSE = SOURSE;
    }

    public void setTEMP(LinkageActionDeviceProperty TEMP) {
        this.TEMP = TEMP;
    }
}

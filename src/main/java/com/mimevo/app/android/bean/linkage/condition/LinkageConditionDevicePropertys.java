/*
 * Groups the property conditions of one condition device into named slots, one per property kind.
 * Each of the nine slots holds a LinkageConditionDeviceProperty or null. A kind with no condition
 * simply leaves its slot null, so every getter can return null. The field names are upper case,
 * which makes the accessors getACTION, setCCT and so on. It is filled only through setters and is
 * nested inside LinkageConditionDetail.
 */
package com.mimevo.app.android.bean.linkage.condition;

public class LinkageConditionDevicePropertys {
    /**
     * Each slot is independent. Nothing ties a slot's name to the property held in it, so putting
     * a TEMPERATURE condition into the HUMIDITY slot is not rejected.
     */
    private LinkageConditionDeviceProperty POSITION;
    private LinkageConditionDeviceProperty ACTION; // 动作
    private LinkageConditionDeviceProperty POWER; // 开关
    private LinkageConditionDeviceProperty ALARM; // 报警
    private LinkageConditionDeviceProperty BRIGHTNESS; // 亮度
    private LinkageConditionDeviceProperty CCT; // 色温
    private LinkageConditionDeviceProperty COLOR; // 颜色
    private LinkageConditionDeviceProperty HUMIDITY; // 湿度
    private LinkageConditionDeviceProperty TEMPERATURE; // 温度

    /**
     * The getters and setters are ordered alphabetically, while the fields and toString follow
     * declaration order, starting with POSITION.
     */
    public LinkageConditionDeviceProperty getACTION() {
        return ACTION;
    }

    public LinkageConditionDeviceProperty getALARM() {
        return ALARM;
    }

    public LinkageConditionDeviceProperty getBRIGHTNESS() {
        return BRIGHTNESS;
    }

    public LinkageConditionDeviceProperty getCCT() {
        return CCT;
    }

    public LinkageConditionDeviceProperty getCOLOR() {
        return COLOR;
    }

    public LinkageConditionDeviceProperty getHUMIDITY() {
        return HUMIDITY;
    }

    public LinkageConditionDeviceProperty getPOSITION() {
        return POSITION;
    }

    public LinkageConditionDeviceProperty getPOWER() {
        return POWER;
    }

    public LinkageConditionDeviceProperty getTEMPERATURE() {
        return TEMPERATURE;
    }

    /**
     * Each setter replaces the whole slot, and passing null clears it.
     */
    public void setACTION(LinkageConditionDeviceProperty ACTION) {
        this.ACTION = ACTION;
    }

    public void setALARM(LinkageConditionDeviceProperty ALARM) {
        this.ALARM = ALARM;
    }

    public void setBRIGHTNESS(LinkageConditionDeviceProperty BRIGHTNESS) {
        this.BRIGHTNESS = BRIGHTNESS;
    }

    public void setCCT(LinkageConditionDeviceProperty CCT) {
        this.CCT = CCT;
    }

    public void setCOLOR(LinkageConditionDeviceProperty COLOR) {
        this.COLOR = COLOR;
    }

    public void setHUMIDITY(LinkageConditionDeviceProperty HUMIDITY) {
        this.HUMIDITY = HUMIDITY;
    }

    public void setPOSITION(LinkageConditionDeviceProperty POSITION) {
        this.POSITION = POSITION;
    }

    public void setPOWER(LinkageConditionDeviceProperty POWER) {
        this.POWER = POWER;
    }

    public void setTEMPERATURE(LinkageConditionDeviceProperty TEMPERATURE) {
        this.TEMPERATURE = TEMPERATURE;
    }

    /**
     * Calls each non-null slot's own toString, so the output includes every nested DevProperty. An
     * empty slot prints as "null".
     */
    @Override
    public String toString() {
        return "LinkageConditionDevicePropertys{" +
                "POSITION=" + POSITION +
                ", ACTION=" + ACTION +
                ", POWER=" + POWER +
                ", ALARM=" + ALARM +
                ", BRIGHTNESS=" + BRIGHTNESS +
                ", CCT=" + CCT +
                ", COLOR=" + COLOR +
                ", HUMIDITY=" + HUMIDITY +
                ", TEMPERATURE=" + TEMPERATURE +
                '}';
    }
}

/*
 * Groups eight named DevProperty values of a conditioner, from power and target temperature
 * through to the two address fields, in a plain holder with a getter and setter for each. Every
 * field starts null and changes only through its setter. No value is checked or converted here, so
 * reading a property's content means going through the returned DevProperty.
 */
package com.mimevo.app.android.bean.device.conditioner;

import com.mimevo.app.android.bean.base.DevProperty;

public class ConditionerProperties {
    /**
     * Field names are upper case and the accessors keep them verbatim, as getPOWER and setPOWER,
     * so renaming a field means renaming its pair of accessors too.
     */
    private DevProperty POWER;//开关机
    private DevProperty TEMP;//目标温度
    private DevProperty CURRENTTEMP;//当前温度
    private DevProperty WIND;//风速
    private DevProperty CHILDLOCK;//童锁
    private DevProperty MODE;//模式
    private DevProperty DEVADDR;//地址
    private DevProperty DEVEUI;//deveui


    public DevProperty getCHILDLOCK() {
        return CHILDLOCK;
    }

    public DevProperty getCURRENTTEMP() {
        return CURRENTTEMP;
    }

    public DevProperty getDEVADDR() {
        return DEVADDR;
    }

    public DevProperty getDEVEUI() {
        return DEVEUI;
    }

    public DevProperty getMODE() {
        return MODE;
    }

    public DevProperty getPOWER() {
        return POWER;
    }

    public DevProperty getTEMP() {
        return TEMP;
    }

    public DevProperty getWIND() {
        return WIND;
    }

    public void setCHILDLOCK(DevProperty CHILDLOCK) {
        this.CHILDLOCK = CHILDLOCK;
    }

    public void setCURRENTTEMP(DevProperty CURRENTTEMP) {
        this.CURRENTTEMP = CURRENTTEMP;
    }

    public void setDEVADDR(DevProperty DEVADDR) {
        this.DEVADDR = DEVADDR;
    }

    public void setDEVEUI(DevProperty DEVEUI) {
        this.DEVEUI = DEVEUI;
    }

    public void setMODE(DevProperty MODE) {
        this.MODE = MODE;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }

    public void setTEMP(DevProperty TEMP) {
        this.TEMP = TEMP;
    }

    public void setWIND(DevProperty WIND) {
        this.WIND = WIND;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order rather than in the alphabetical order of the
        // getters, and prints "null" for any property never set.
        return "ConditionerProperties{" +
                "POWER=" + POWER +
                ", TEMP=" + TEMP +
                ", CURRENTTEMP=" + CURRENTTEMP +
                ", WIND=" + WIND +
                ", CHILDLOCK=" + CHILDLOCK +
                ", MODE=" + MODE +
                ", DEVADDR=" + DEVADDR +
                ", DEVEUI=" + DEVEUI +
                '}';
    }
}

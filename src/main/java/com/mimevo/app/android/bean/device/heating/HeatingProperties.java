/*
 * Holds eight DevProperty values under upper-case field names, each with its own getter and setter
 * and each null until set. Nothing ties the fields together: setting one leaves the others
 * untouched, and toString reports all eight in declaration order.
 */
package com.mimevo.app.android.bean.device.heating;

import com.mimevo.app.android.bean.base.DevProperty;

public class HeatingProperties {

    /**
     * The upper-case names are also spelled out as literal labels in toString, so a renamed field
     * keeps its old label there unless that text is edited too.
     */
    private DevProperty POWER;
    private DevProperty TEMP;
    private DevProperty CURRENTTEMP;
    private DevProperty CHILDLOCK;
    private DevProperty DEVADDR;
    private DevProperty DEVEUI;
    private DevProperty LOWTEMP;
    private DevProperty UPTEMP;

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

    public DevProperty getLOWTEMP() {
        return LOWTEMP;
    }

    public DevProperty getPOWER() {
        return POWER;
    }

    public DevProperty getTEMP() {
        return TEMP;
    }

    public DevProperty getUPTEMP() {
        return UPTEMP;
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

    public void setLOWTEMP(DevProperty LOWTEMP) {
        this.LOWTEMP = LOWTEMP;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }

    public void setTEMP(DevProperty TEMP) {
        this.TEMP = TEMP;
    }

    public void setUPTEMP(DevProperty UPTEMP) {
        this.UPTEMP = UPTEMP;
    }

    /**
     * Concatenates every property with its label, and an unset property appears as null. For a
     * fresh instance, every entry reads as name=null, starting with POWER=null.
     */
    @Override
    public String toString() {
        return "HeatingProperties{" +
                "POWER=" + POWER +
                ", TEMP=" + TEMP +
                ", CURRENTTEMP=" + CURRENTTEMP +
                ", CHILDLOCK=" + CHILDLOCK +
                ", DEVADDR=" + DEVADDR +
                ", DEVEUI=" + DEVEUI +
                ", LOWTEMP=" + LOWTEMP +
                ", UPTEMP=" + UPTEMP +
                '}';
    }
}

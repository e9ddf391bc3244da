/*
 * Describes one switch together with its buttons: a SmartSwitch record, an ip property, and a list
 * of SwitchButtonsDetail entries. Every field is null until its setter runs.
 */
package com.mimevo.app.android.bean.device.switches;

import com.mimevo.app.android.bean.base.DevProperty;

import java.util.List;

/**
 * Describe: 开关详情
 */
public class SwitchDetailDO {
    private SmartSwitch smartSwitchDO;
    private PropertiesBean properties;
    private List<SwitchButtonsDetail> switchButtons;

    public PropertiesBean getProperties() {
        return properties;
    }

    public SmartSwitch getSmartSwitchDO() {
        return smartSwitchDO;
    }

    public List<SwitchButtonsDetail> getSwitchButtons() {
        return switchButtons;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    public void setSmartSwitchDO(SmartSwitch smartSwitchDO) {
        this.smartSwitchDO = smartSwitchDO;
    }

    public void setSwitchButtons(List<SwitchButtonsDetail> switchButtons) {
        this.switchButtons = switchButtons;
    }

    /**
     * The list part calls each SwitchButtonsDetail's toString. SmartSwitch and PropertiesBean have
     * no override, so they print their class name and hash code, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "SwitchDetailDO{" +
                "smartSwitchDO=" + smartSwitchDO +
                ", properties=" + properties +
                ", switchButtons=" + switchButtons +
                '}';
    }

    /**
     * Wraps a single DevProperty named ip, which is null until set.
     */
    public static class PropertiesBean {
        private DevProperty ip;

        public DevProperty getIp() {
            return ip;
        }

        public void setIp(DevProperty ip) {
            this.ip = ip;
        }
    }


}

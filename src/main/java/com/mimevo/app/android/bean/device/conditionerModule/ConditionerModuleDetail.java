/*
 * Holds a conditioner module's record, the list of its button details and a property object, each
 * replaced whole by its setter. The list is stored and returned as the same reference, so changes
 * made through getConditionerModuleAddresses reach this object. A list that was never set stays
 * null rather than empty.
 */
package com.mimevo.app.android.bean.device.conditionerModule;

import java.util.List;

public class ConditionerModuleDetail {
    private List<ConditionerModuleButtonDetail> conditionerModuleAddresses;
    private ConditionerModuleDO                 conditionerModuleDO;
    private PropertiesBean                      properties;

    public List<ConditionerModuleButtonDetail> getConditionerModuleAddresses() {
        return conditionerModuleAddresses;
    }

    public ConditionerModuleDO getConditionerModuleDO() {
        return conditionerModuleDO;
    }

    public PropertiesBean getProperties() {
        return properties;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here
     * as well.
     */
    public void setConditionerModuleAddresses(List<ConditionerModuleButtonDetail> conditionerModuleAddresses) {
        this.conditionerModuleAddresses = conditionerModuleAddresses;
    }

    public void setConditionerModuleDO(ConditionerModuleDO conditionerModuleDO) {
        this.conditionerModuleDO = conditionerModuleDO;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    public static class PropertiesBean {
    }
}

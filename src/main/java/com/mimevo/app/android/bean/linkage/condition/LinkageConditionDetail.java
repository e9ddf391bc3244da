/*
 * Pairs one LinkageConditionDevice with its LinkageConditionDevicePropertys holder, so a single
 * object carries a condition device together with its per-kind property conditions. Both fields
 * start null and are filled only through the setters, with nothing linking the two parts beyond
 * being held side by side.
 */
package com.mimevo.app.android.bean.linkage.condition;

public class LinkageConditionDetail {
    private LinkageConditionDevice linkageConditionDevice;
    private LinkageConditionDevicePropertys linkageConditionDevicePropertys;

    public LinkageConditionDevice getLinkageConditionDevice() {
        return linkageConditionDevice;
    }

    public LinkageConditionDevicePropertys getLinkageConditionDevicePropertys() {
        return linkageConditionDevicePropertys;
    }

    public void setLinkageConditionDevice(LinkageConditionDevice linkageConditionDevice) {
        this.linkageConditionDevice = linkageConditionDevice;
    }

    public void setLinkageConditionDevicePropertys(LinkageConditionDevicePropertys linkageConditionDevicePropertys) {
        this.linkageConditionDevicePropertys = linkageConditionDevicePropertys;
    }

    /**
     * Delegates to the toString of each part, and prints "null" for a part that was never set.
     */
    @Override
    public String toString() {
        return "LinkageConditionDetail{" +
                "linkageConditionDevice=" + linkageConditionDevice +
                ", linkageConditionDevicePropertys=" + linkageConditionDevicePropertys +
                '}';
    }
}

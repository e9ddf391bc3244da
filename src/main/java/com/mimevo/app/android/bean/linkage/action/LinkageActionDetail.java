/*
 * Pairs a linkage action device with the property values it applies, held in one
 * LinkageActionDevicePropertys with a slot for each named property. Both references are null until
 * set and are returned as stored.
 */
package com.mimevo.app.android.bean.linkage.action;

public class LinkageActionDetail {

    private LinkageActionDevice linkageActionDevice;
    private LinkageActionDevicePropertys linkageActionDevicePropertys;

    public LinkageActionDevice getLinkageActionDevice() {
        return linkageActionDevice;
    }

    public LinkageActionDevicePropertys getLinkageActionDevicePropertys() {
        return linkageActionDevicePropertys;
    }

    public void setLinkageActionDevice(LinkageActionDevice linkageActionDevice) {
        this.linkageActionDevice = linkageActionDevice;
    }

    public void setLinkageActionDevicePropertys(LinkageActionDevicePropertys linkageActionDevicePropertys) {
        this.linkageActionDevicePropertys = linkageActionDevicePropertys;
    }
}

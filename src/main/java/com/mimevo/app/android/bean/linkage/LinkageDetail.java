/*
 * Bundles one linkage with the lists of its action details and condition details into a single
 * value. Accessor names differ from the field names: getLinkage and setLinkage work on linkageDO,
 * and the list accessors end in DetailList while the fields end in DeviceDetails.
 */
package com.mimevo.app.android.bean.linkage;

import com.mimevo.app.android.bean.linkage.action.LinkageActionDetail;
import com.mimevo.app.android.bean.linkage.condition.LinkageConditionDetail;

import java.util.List;

public class LinkageDetail {

    private Linkage linkageDO;
    /**
     * Both lists are null until set and are stored and returned by reference, not copied.
     */
    private List<LinkageActionDetail> linkageActionDeviceDetails;
    private List<LinkageConditionDetail> linkageConditionDeviceDetails;

    public Linkage getLinkage() {
        return linkageDO;
    }

    public List<LinkageActionDetail> getLinkageActionDetailList() {
        return linkageActionDeviceDetails;
    }

    public List<LinkageConditionDetail> getLinkageConditionDetailList() {
        return linkageConditionDeviceDetails;
    }

    public void setLinkage(Linkage linkageDO) {
        this.linkageDO = linkageDO;
    }

    public void setLinkageActionDetailList(List<LinkageActionDetail> linkageActionDeviceDetails) {
        this.linkageActionDeviceDetails = linkageActionDeviceDetails;
    }

    public void setLinkageConditionDetailList(List<LinkageConditionDetail> linkageConditionDeviceDetails) {
        this.linkageConditionDeviceDetails = linkageConditionDeviceDetails;
    }
}

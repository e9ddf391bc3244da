/*
 * Callback contract that hands implementers the list of HgwBean entries found.
 */
package com.tuya.smart.android.hardware.api;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.List;

public interface IDevFindListener {
    void onDevicesFound(List<HgwBean> hgwBeans);
}

/*
 * Callback contract that delivers either a parsed HResponse, or an HgwBean with a boolean offline
 * flag.
 */
package com.tuya.smart.android.hardware.api;

import com.tuya.smart.android.hardware.bean.HResponse;
import com.tuya.smart.android.hardware.bean.HgwBean;

public interface IDevResponseListener {
    void onResponse(HResponse response);

    void onDeviceResult(HgwBean bean, boolean offline);
}

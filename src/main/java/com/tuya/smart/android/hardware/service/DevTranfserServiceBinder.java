/*
 * Binder holding a DevTransferService reference that forwards device results and responses to a
 * single IDevResponseListener. setListener replaces any earlier listener. While no listener is
 * set, both dispatch methods do nothing.
 */
package com.tuya.smart.android.hardware.service;

import android.os.Binder;

import com.tuya.smart.android.hardware.api.IDevResponseListener;
import com.tuya.smart.android.hardware.bean.HResponse;
import com.tuya.smart.android.hardware.bean.HgwBean;

public class DevTranfserServiceBinder extends Binder {

    public IDevResponseListener listener;

    public DevTransferService service;

    public DevTranfserServiceBinder(DevTransferService service) {
        this.service = service;
    }

    /**
     * Events dispatched before setListener is called are dropped, not queued.
     */
    public void dispatchDevice(HgwBean hgwBean, boolean online) {
        if (null != listener) {
            listener.onDeviceResult(hgwBean, online);
        }
    }

    public void dispatchResponse(HResponse response) {
        if (null != listener) {
            listener.onResponse(response);
        }
    }

    public void setListener(IDevResponseListener listener) {
        this.listener = listener;
    }

    public DevTransferService getService() {
        return service;
    }
}

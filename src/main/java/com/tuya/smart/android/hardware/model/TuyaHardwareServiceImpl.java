/*
 * Implements the hardware service facade by delegating to two models created with the instance.
 * Sending, transfers to an ip and port, and response listeners go to the transfer model;
 * device-find listeners go to the broadcast-monitor model. start and stop act on both models,
 * transfer model first, and this class keeps no state of its own.
 */
package com.tuya.smart.android.hardware.model;

import android.content.Context;

import com.tuya.smart.android.hardware.api.IDevFindListener;
import com.tuya.smart.android.hardware.api.IDevResponseListener;
import com.tuya.smart.android.hardware.api.ITransferResultCallback;
import com.tuya.smart.android.hardware.api.ITuyaHardwareService;
import com.tuya.smart.android.hardware.bean.HgwBean;

public class TuyaHardwareServiceImpl implements ITuyaHardwareService {

    public GwTransferModel transferModel = new GwTransferModel();
    public GwBroadcastMonitorModel gwBroadcastMonitorModel = new GwBroadcastMonitorModel();

    @Override
    public void transfer(String ip, int port, byte[] data, ITransferResultCallback callback) {
        // Only this method guards against a null transferModel; the public fields are not final,
        // and every other method uses its model directly.
        if (transferModel != null) {
            transferModel.transfer(ip, port, data, callback);
        }
    }


    @Override
    public void unregisterDevFindListener(IDevFindListener listener) {
        gwBroadcastMonitorModel.unregisterDevFindListener(listener);
    }

    @Override
    public void send(HgwBean gwBean) {
        transferModel.send(gwBean);
    }

    @Override
    public void start(Context context) {
        transferModel.start(context);
        // Both models get the same Context, and the broadcast monitor starts only after the
        // transfer model's start returns.
        gwBroadcastMonitorModel.start(context);
    }

    @Override
    public void stop(Context context) {
        transferModel.stop(context);
        // Stop runs in the same order as start rather than the reverse.
        gwBroadcastMonitorModel.stop(context);
    }

    @Override
    public void unregisterResponseListener(IDevResponseListener listener) {
        transferModel.unregisterResponseListener(listener);
    }

    @Override
    public void registerDevFindListener(IDevFindListener listener) {
        gwBroadcastMonitorModel.registerDevFindListener(listener);
    }

    @Override
    public void registerResponseListener(IDevResponseListener listener) {
        transferModel.registerResponseListener(listener);
    }
}

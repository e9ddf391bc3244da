/*
 * Exposes one shared TuyaHardwareServiceImpl as ITuyaHardwareService; the JVM creates it
 * thread-safely when the nested Holder class is first initialized.
 */
package com.tuya.smart.android.hardware.api;

import com.tuya.smart.android.hardware.model.TuyaHardwareServiceImpl;

public class TuyaHardwareService {
    static class Holder {
        public static final TuyaHardwareServiceImpl instance = new TuyaHardwareServiceImpl();
    }

    public static ITuyaHardwareService getInstance() {
        return Holder.instance;
    }
}

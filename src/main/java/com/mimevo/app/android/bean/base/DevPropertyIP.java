/*
 * Wraps a single DevProperty held under the field name ip.
 */
package com.mimevo.app.android.bean.base;

public class DevPropertyIP{
    private DevProperty ip;

    public DevProperty getIp() {
        return ip;
    }

    public void setIp(DevProperty ip) {
        this.ip = ip;
    }
}

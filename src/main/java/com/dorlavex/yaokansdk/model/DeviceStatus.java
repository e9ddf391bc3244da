/*
 * Device status reply that holds an integer error code and an integer status, both without
 * validation.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 设备状态结果
 */

public class DeviceStatus {
    private int errcode;
    private int status;

    public int getErrcode() {
        return errcode;
    }

    public int getStatus() {
        return status;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

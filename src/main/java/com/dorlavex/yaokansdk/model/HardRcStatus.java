package com.dorlavex.yaokansdk.model;

/**
 * 读取硬件红外库状态: body of the "53" command, a code and a type.
 */
public class HardRcStatus {
    private String code;
    private String type;

    public HardRcStatus(String code, String type) {
        this.code = code;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}

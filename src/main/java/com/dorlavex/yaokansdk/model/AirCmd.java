/*
 * Holds an air conditioner's command data as parsed attributes plus an array of mode strings, with
 * plain getters and setters.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 空调指令模型
 */

public class AirCmd {
    private AirCmdAttributes attributes;//模型
    private String[] mode;//指令集

    public AirCmdAttributes getAttributes() {
        return attributes;
    }

    public String[] getMode() {
        return mode;
    }

    public void setAttributes(AirCmdAttributes attributes) {
        this.attributes = attributes;
    }

    public void setMode(String[] mode) {
        this.mode = mode;
    }
}

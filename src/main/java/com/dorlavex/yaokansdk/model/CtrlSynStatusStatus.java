package com.dorlavex.yaokansdk.model;

/**
 * One key state inside a CtrlSynStatus reply: the key and its current value.
 */
public class CtrlSynStatusStatus {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

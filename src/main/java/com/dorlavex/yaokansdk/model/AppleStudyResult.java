package com.dorlavex.yaokansdk.model;

/**
 * A learned code as the hub reports it: {"type":"IR"|"433"|"315"|"OTHER","data":"<encoded>"}.
 */
public class AppleStudyResult {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}

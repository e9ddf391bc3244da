/*
 * Pairs a device mac with its progress, both held as strings, so callers must parse progress
 * before doing arithmetic on it.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 进度结果实体对象
 */
public class ProgressResult {

    private String mac;
    private String progress;

    public ProgressResult() {
    }

    public ProgressResult(String mac, String progress) {
        this.mac = mac;
        this.progress = progress;
    }

    public String getMac() {
        return mac;
    }

    public String getProgress() {
        return progress;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "ProgressResult{" +
                "mac='" + mac + '\'' +
                ", progress='" + progress + '\'' +
                '}';
    }
}

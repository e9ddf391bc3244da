package com.dorlavex.yaokansdk.model;

/**
 * Firmware download report of a hub: {"download":"start"|"progress:NN"|"sucess"|"fail"}.
 */
public class DownloadResult {
    private String download;

    public String getDownload() {
        return download;
    }
}

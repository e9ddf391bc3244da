package com.dorlavex.yaokansdk.model;

/**
 * 下载遥控器码到硬件: body of the "51" command, the remote's rid and the code library.
 */
public class HardDownloadRc {
    private String rid;
    private String lib;

    public HardDownloadRc(String rid, String lib) {
        this.rid = rid;
        this.lib = lib;
    }

    public String getRid() {
        return rid;
    }

    public String getLib() {
        return lib;
    }
}

/*
 * Holds a remote's synchronised state: a did, an rc_id, a type string and an array of
 * CtrlSynStatusStatus entries. It has plain getters and setters only.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 遥控同步数据
 */

public class CtrlSynStatus {
    private String did;
    private String rc_id;
    private CtrlSynStatusStatus[] status;
    private String type;

    public String getDid() {
        return did;
    }

    public String getRc_id() {
        return rc_id;
    }

    public CtrlSynStatusStatus[] getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setRc_id(String rc_id) {
        this.rc_id = rc_id;
    }

    public void setStatus(CtrlSynStatusStatus[] status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}

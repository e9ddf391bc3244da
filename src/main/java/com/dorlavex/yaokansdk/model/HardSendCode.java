/*
 * Pairs a rid with a keyid in a mutable bean. Both stay null unless they are passed to the
 * two-argument constructor or stored through the setters.
 */
package com.dorlavex.yaokansdk.model;

public class HardSendCode {
    private String rid;
    private String keyid;

    public HardSendCode() {
    }

    public HardSendCode(String rid, String keyid) {
        this.rid = rid;
        this.keyid = keyid;
    }

    public String getKeyid() {
        return keyid;
    }

    public String getRid() {
        return rid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}

/*
 * Carries an rc_id and a did. The two-argument constructor takes rc_id first, as rcid. Both stay
 * null when the no-argument constructor is used.
 */
package com.dorlavex.yaokansdk.model;

public class QueryCtrlStatus {
    private String rc_id;
    private String did;

    public QueryCtrlStatus() {
    }

    public QueryCtrlStatus(String rcid, String did) {
        this.rc_id = rcid;
        this.did = did;
    }

    public String getDid() {
        return did;
    }

    public String getRc_id() {
        return rc_id;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setRc_id(String rc_id) {
        this.rc_id = rc_id;
    }

}

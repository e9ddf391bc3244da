/*
 * Holds a rid and a code as a plain mutable bean. The two-argument constructor takes rid first,
 * even though code is declared first.
 */
package com.dorlavex.yaokansdk.model;

public class HardDeleteRc {
    private String code;
    private String rid;

    public HardDeleteRc() {
    }

    public HardDeleteRc(String rid, String code) {
        this.rid = rid;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getRid() {
        return rid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}

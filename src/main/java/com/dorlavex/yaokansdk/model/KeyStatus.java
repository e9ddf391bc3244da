/*
 * Persists a key and its open value for a rid through LitePalSupport, plus an int id. open is held
 * as a string, not a boolean.
 */
package com.dorlavex.yaokansdk.model;

import com.dorlavex.litepal.crud.LitePalSupport;

public class KeyStatus extends LitePalSupport {

    private int id;
    private String key;
    private String open;
    private String rid;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getOpen() {
        return open;
    }

    public String getRid() {
        return rid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}

/*
 * Mutable holder for a single remote_index string, which stays null until set.
 */
package com.mimevo.app.android.bean.room.irgateway;

public class RemoteIndex {
    private String remote_index;

    public String getRemote_index() {
        return remote_index;
    }

    public void setRemote_index(String remote_index) {
        this.remote_index = remote_index;
    }
}

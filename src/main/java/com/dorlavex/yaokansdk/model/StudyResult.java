package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply data of uploadLearnRemote/editLearnRemote: the id under which the cloud stored the
 * learned remote, which becomes the remote's rid.
 */
public class StudyResult {
    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}

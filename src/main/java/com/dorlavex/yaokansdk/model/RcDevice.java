/*
 * Gives the shared remote-control fields one place, each mapped by Gson from a cloud JSON key. As
 * it has no getters, only subclasses and classes of this package can read them.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 遥控器基类: the fields that RemoteControl and MatchRemoteControl share, read from the cloud's
 * remote-control JSON.
 */
public class RcDevice {
    @Expose
    @SerializedName("rid")
    protected String rid;

    @Expose
    @SerializedName("name")
    protected String name;

    /**
     * Read from the key "t_id", not "tid", so the annotation and the JSON must change together.
     */
    @Expose
    @SerializedName("t_id")
    protected int tId;

    @Expose
    @SerializedName("be_rmodel")
    protected String beRmodel;

    @Expose
    @SerializedName("rmodel")
    protected String rmodel;

    @Expose
    @SerializedName("rdesc")
    protected String rdesc;

    @Expose
    @SerializedName("order_no")
    protected String orderNo;

    @Expose
    @SerializedName("zip")
    protected int zip;

    @Expose
    @SerializedName("version")
    protected int version;

    @Expose
    @SerializedName("codeset")
    protected int codeset;

    @Expose
    @SerializedName("mac")
    protected String mac;

    @Expose
    @SerializedName("uuid")
    protected String uuid;
}

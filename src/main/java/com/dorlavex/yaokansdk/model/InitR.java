/*
 * Carries the host, port and timeStamp read from a JSON reply. @SerializedName binds each field to
 * its JSON key, so renaming a field does not change the key it expects, and @Expose lets a Gson
 * that honors it include all three.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitR {
    @Expose
    @SerializedName("host")
    private String host;
    @Expose
    @SerializedName("port")
    private int port;
    @Expose
    @SerializedName("timeStamp")
    private int timeStamp;


    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}

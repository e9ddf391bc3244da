/*
 * Extends RcDevice with rcCommand, a map from string key to KeyCode, read from the JSON field
 * "rc_command".
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class MatchRemoteControl extends RcDevice {

    @Expose
    @SerializedName("rc_command")
    private HashMap<String, KeyCode> rcCommand;

    public HashMap<String, KeyCode> getRcCommand() {
        return rcCommand;
    }

    public void setRcCommand(HashMap<String, KeyCode> rcCommand) {
        this.rcCommand = rcCommand;
    }

    /**
     * Prints the inherited RcDevice fields and then the whole map. Each KeyCode in the map prints
     * through its own toString, so learnCode never appears. The label reads RemoteControl, not the
     * class name.
     */
    @Override
    public String toString() {
        return "RemoteControl [rid=" + rid + ", name="
                + name + ", tId=" + tId + ", beRmodel="
                + beRmodel + ", rmodel=" + rmodel + ", rdesc="
                + rdesc + ", orderNo=" + orderNo + ", zip="
                + zip + ", version=" + version + ", codeset="
                + codeset + ", rcCommand=" + rcCommand + "]";
    }
}

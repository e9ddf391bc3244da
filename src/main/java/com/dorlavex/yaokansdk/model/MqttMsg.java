/*
 * Builds a message from cmd, messageId and uid, optionally adding did and mac, and getSting turns
 * it into JSON text. Most setters return the same object so calls can be chained. setMessageId
 * returns nothing and so ends a chain.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.Gson;

public class MqttMsg {

    private String cmd;
    private String messageId;
    private String uid;
    private String did;
    private String mac;

    public MqttMsg(String cmd, String messageId, String uid) {
        this.cmd = cmd;
        this.messageId = messageId;
        this.uid = uid;
    }

    public MqttMsg(String cmd, String messageId, String uid, String did) {
        this.cmd = cmd;
        this.messageId = messageId;
        this.uid = uid;
        this.did = did;
    }

    public MqttMsg(String cmd, String messageId, String uid, String did, String mac) {
        this.cmd = cmd;
        this.messageId = messageId;
        this.uid = uid;
        this.did = did;
        this.mac = mac;
    }

    public String getCmd() {
        return cmd;
    }

    public String getDid() {
        return did;
    }

    public String getMac() {
        return mac;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Serializes with a new default Gson each call, using the field names as JSON keys. A default
     * Gson leaves out null fields, so a message built with the three-argument constructor yields
     * only cmd, messageId and uid.
     */
    public String getSting() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getUid() {
        return uid;
    }

    public MqttMsg setCmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public MqttMsg setDid(String did) {
        this.did = did;
        return this;
    }

    public MqttMsg setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public MqttMsg setUid(String uid) {
        this.uid = uid;
        return this;
    }
}

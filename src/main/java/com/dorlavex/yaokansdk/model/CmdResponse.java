/*
 * Holds a reply to a sent command. It carries the remote's type and id, the command and key, a
 * message id, and both a numeric code with its msg text and a success flag. All fields are plain
 * and set independently.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 指令应答
 */

public class CmdResponse {
    private int be_rc_type;
    private String cmd;
    /**
     * code and success are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    private int code;
    private String key;
    private String message_id;
    private String msg;
    private String rc_id;
    private boolean success;

    public int getBe_rc_type() {
        return be_rc_type;
    }

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getRc_id() {
        return rc_id;
    }

    /**
     * This boolean getter is named getSuccess, not isSuccess, and its setter is setSuccess.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setBe_rc_type(int be_rc_type) {
        this.be_rc_type = be_rc_type;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRc_id(String rc_id) {
        this.rc_id = rc_id;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

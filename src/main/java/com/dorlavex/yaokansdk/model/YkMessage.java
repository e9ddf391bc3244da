package com.dorlavex.yaokansdk.model;

/**
 * One result of the SDK: a code (0 = success, anything else = the error code), a text, and an
 * optional data object whose class depends on the MsgType it is sent with.
 */
public class YkMessage {
    private int code;
    private String msg;
    private Object data;

    public YkMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public YkMessage(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "YkMessage{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}

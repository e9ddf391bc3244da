/*
 * Holds one parsed reply of the cloud. Gson fills the three fields from the JSON keys named by
 * @SerializedName, and the type argument T decides what the data object is read into, so one class
 * serves every call.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every reply of the SDK's cloud: {"errorCode":0,"message":"","data":{...}}.
 * errorCode 0 = success; -2 is set locally when a reply could not be read.
 */
public class BaseR<T> {
    @Expose
    @SerializedName("errorCode")
    private int errorCode;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Setters let code build a reply without JSON, as when a failure reply gets its local code.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "BaseR{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}

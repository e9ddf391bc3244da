package com.mimevo.app.android.base;

/**
 * The cloud's reply envelope: code 0 is success, status is the readable text, data the payload.
 */
public class BaseResponse<T> {
    private int code;
    private String status;
    private T data;

    public int getCode() {
        return code;
    }


    public String getStatus() {
        return status;
    }


    public T getData() {
        return data;
    }


    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", status='" + status + "', data=" + data + '}';
    }
}

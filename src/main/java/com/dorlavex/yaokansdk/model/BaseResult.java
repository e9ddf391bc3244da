/*
 * Result holder with four public string fields (request, code, exception and error) that are also
 * reachable through getters and setters. The fields carry @Expose for Gson.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;

/**
 * 结果
 */

public class BaseResult {
    @Expose
    public String request;

    @Expose
    public String code;

    @Expose
    public String exception;

    @Expose
    public String error;

    /**
     * Declared explicitly because the one-argument constructor below would otherwise remove the
     * default constructor.
     */
    public BaseResult() {
    }

    public String getCode() {

        return code;
    }

    public String getError() {

        return error;
    }

    public String getException() {

        return exception;
    }

    public String getRequest() {

        return request;
    }

    public void setCode(String code) {

        this.code = code;
    }

    public void setError(String error) {

        this.error = error;
    }

    public void setException(String exception) {

        this.exception = exception;
    }

    public void setRequest(String request) {

        this.request = request;
    }

    /**
     * Sets only error and leaves the other three fields null.
     */
    public BaseResult(String error) {
        this.error = error;
    }
}

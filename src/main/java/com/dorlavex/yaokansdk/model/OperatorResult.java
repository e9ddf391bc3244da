/*
 * Wraps an Operators array under "result" and an int "total". total comes from the JSON as sent
 * and is not checked against the array length.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorResult {
    @Expose
    @SerializedName("result")
    private Operators[] result;
    @Expose
    @SerializedName("total")
    private int total;

    public Operators[] getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(Operators[] result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

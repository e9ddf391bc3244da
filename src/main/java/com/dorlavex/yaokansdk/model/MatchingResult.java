/*
 * Wraps a MatchingData array under "result" and a separate int "total". total is read as sent, not
 * counted from the array, and result stays null if the key is missing.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchingResult {

    @Expose
    @SerializedName("result")
    private MatchingData[] result;

    @Expose
    @SerializedName("total")
    private int total;

    public MatchingData[] getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(MatchingData[] result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

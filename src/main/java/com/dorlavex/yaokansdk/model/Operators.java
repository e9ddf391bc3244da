/*
 * Describes an operator with id, name, bid, v and areaId, bound to the JSON keys operatorId,
 * operatorName, bid, v and areaId. Gson can build it from JSON, and getJson writes the same key
 * set back out. It can also pass between Android components as a Parcelable.
 */
package com.dorlavex.yaokansdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Operators implements Parcelable {
    @Expose
    @SerializedName("operatorId")
    private String id;

    @Expose
    @SerializedName("operatorName")
    private String name;

    @Expose
    @SerializedName("bid")
    private int bid;

    @Expose
    @SerializedName("v")
    private int v;

    @Expose
    @SerializedName("areaId")
    private int areaId;

    public Operators() {
    }

    public int getAreaId() {
        return areaId;
    }

    public int getBid() {
        return bid;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds the JSON by hand with the same keys as the annotations, so Gson can parse the output
     * back into Operators. If a put throws JSONException, the error is dropped and the keys
     * already added are returned.
     */
    public String getJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("operatorId", id);
            jsonObject.put("operatorName", name);
            jsonObject.put("bid", bid);
            jsonObject.put("v", v);
            jsonObject.put("areaId", areaId);
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    public String getName() {
        return name;
    }

    public int getV() {
        return v;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setV(int v) {
        this.v = v;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name before id, unlike the field order. The Parcel constructor reads in this same
     * sequence, so both must change together or name and id swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeInt(this.bid);
        dest.writeInt(this.v);
        dest.writeInt(this.areaId);
    }

    /**
     * Public, unlike KeyCode's Parcel constructor, so callers can build from a Parcel directly as
     * well as through CREATOR.
     */
    public Operators(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.bid = in.readInt();
        this.v = in.readInt();
        this.areaId = in.readInt();
    }

    public static final Creator<Operators> CREATOR = new Creator<Operators>() {
        @Override
        public Operators createFromParcel(Parcel source) {
            return new Operators(source);
        }

        @Override
        public Operators[] newArray(int size) {
            return new Operators[size];
        }
    };
}

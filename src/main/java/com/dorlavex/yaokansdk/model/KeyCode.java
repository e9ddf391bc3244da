/*
 * Describes one key: kn, a source code, a short code, an order and a locally held learnCode. Gson
 * fills the first four from the JSON keys "kn", "src", "short" and "order". The Parcelable methods
 * carry those same four between Android components.
 */
package com.dorlavex.yaokansdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeyCode implements Parcelable {

    @Expose
    private String kn;

    @Expose
    @SerializedName("src")
    private String srcCode;

    @Expose
    @SerializedName("short")
    private String shortCode;

    @Expose
    private int order;

    private String learnCode;

    public KeyCode() {
    }

    public String getKn() {
        return kn;
    }

    public String getLearnCode() {
        return learnCode;
    }

    public int getOrder() {
        return order;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setKn(String kn) {
        this.kn = kn;
    }

    public void setLearnCode(String learnCode) {
        this.learnCode = learnCode;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    @Override
    public String toString() {
        return "KeyCode [kn=" + kn + ", srcCode=" + srcCode + ", shortCode=" + shortCode + ", order=" + order + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes kn, srcCode, shortCode and order in that sequence, and the Parcel constructor reads
     * them back in the same sequence. Adding or moving a field here must be mirrored there, or
     * values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kn);
        dest.writeString(this.srcCode);
        dest.writeString(this.shortCode);
        dest.writeInt(this.order);
    }

    /**
     * Private, so parcels become KeyCode objects only through CREATOR.
     */
    private KeyCode(Parcel in) {
        this.kn = in.readString();
        this.srcCode = in.readString();
        this.shortCode = in.readString();
        this.order = in.readInt();
    }

    /**
     * The static Android looks up to rebuild KeyCode instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<KeyCode> CREATOR = new Parcelable.Creator<KeyCode>() {
        @Override
        public KeyCode createFromParcel(Parcel source) {
            return new KeyCode(source);
        }

        @Override
        public KeyCode[] newArray(int size) {
            return new KeyCode[size];
        }
    };
}

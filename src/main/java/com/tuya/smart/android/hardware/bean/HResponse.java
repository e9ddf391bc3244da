/*
 * Parcelable data holder for a response, made of text, type, sequence number, code and a byte
 * payload. Fields are public and can also be set through setters. CREATOR rebuilds an instance
 * from a Parcel through the Parcel constructor, so after a round trip through a Parcel the payload
 * comes back null.
 */
package com.tuya.smart.android.hardware.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HResponse implements Parcelable {
    public String text;
    public int type;
    public byte[] payload;
    public int seq;
    public int code;

    public HResponse() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (text, type, seq, code);
     * changing one side without the other shifts every value.
     */
    public HResponse(Parcel in) {
        text = in.readString();
        type = in.readInt();
        seq = in.readInt();
        code = in.readInt();
    }

    // payload is not written to the parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(type);
        dest.writeInt(seq);
        dest.writeInt(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HResponse> CREATOR = new Creator<HResponse>() {
        @Override
        public HResponse createFromParcel(Parcel in) {
            return new HResponse(in);
        }

        @Override
        public HResponse[] newArray(int size) {
            return new HResponse[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}

/*
 * Holds one switch's enabled flag, gateway channel id, id, name, product id and serial, and lets
 * Android carry it in a Parcel. writeToParcel and the Parcel constructor must list the fields in
 * the same order, because a Parcel stores values by position, not by name. CREATOR is the entry
 * point Android uses to rebuild instances on the receiving side.
 */
package com.mimevo.app.android.bean.device.switches;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartSwitch implements Parcelable {
    private boolean enable;
    private long gateway_channel_id;
    private long id;
    private String name;
    private String product_id;
    private String serial;

    public long getGateway_channel_id() {
        return gateway_channel_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSerial() {
        return serial;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setGateway_channel_id(long gateway_channel_id) {
        this.gateway_channel_id = gateway_channel_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public SmartSwitch() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 for true and 0 for false, since a Parcel is written
        // here field by field.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeLong(this.gateway_channel_id);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.product_id);
        dest.writeString(this.serial);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: one byte, two longs, three strings. Moving a
     * field in one method but not the other shifts every later value.
     */
    public SmartSwitch(Parcel in) {
        // Any nonzero byte counts as true, so a written 1 reads back as true and a written 0 as
        // false.
        this.enable = in.readByte() != 0;
        this.gateway_channel_id = in.readLong();
        this.id = in.readLong();
        this.name = in.readString();
        this.product_id = in.readString();
        this.serial = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR. newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<SmartSwitch> CREATOR = new Creator<SmartSwitch>() {
        @Override
        public SmartSwitch createFromParcel(Parcel source) {
            return new SmartSwitch(source);
        }

        @Override
        public SmartSwitch[] newArray(int size) {
            return new SmartSwitch[size];
        }
    };
}

/*
 * Smaller Parcelable device record whose eight fields are a subset of DevInfo's, in a different
 * order. writeToParcel and the Parcel constructor must keep the same order, and CREATOR is how
 * Android rebuilds an instance. Because the two layouts differ, a Parcel written by one class
 * cannot be read by the other. Its toString output starts with DevInfo{ rather than the class's
 * own name.
 */
package com.mimevo.app.android.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

public class DevInfoOld implements Parcelable{
    private boolean enable;
    /**
     * Both ids are primitive longs, so an unset one reads as 0.
     */
    private long gateway_channel_id, id;
    private String name, product_id;
    private long room_id;
    private String serial, rssi;

    public DevInfoOld() {
    }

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

    public long getRoom_id() {
        return room_id;
    }

    public String getRssi() {
        return rssi;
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

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public String toString() {
        return "DevInfo{" +
                "enable=" + enable +
                ", gateway_channel_id=" + gateway_channel_id +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", product_id='" + product_id + '\'' +
                ", room_id=" + room_id +
                ", serial='" + serial + '\'' +
                ", rssi='" + rssi + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the parcelled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is enable, gateway_channel_id, id, name, product_id, room_id, serial, rssi; the
        // constructor below reads exactly this sequence, so any change must be made in both
        // places.
        dest.writeByte(enable ? (byte)1 : 0);
        dest.writeLong(gateway_channel_id);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(product_id);
        dest.writeLong(room_id);
        dest.writeString(serial);
        dest.writeString(rssi);
    }

    public DevInfoOld(Parcel in) {
        // Reads the byte written for enable; any nonzero value becomes true.
        enable = in.readByte() != 0;
        gateway_channel_id = in.readLong();
        id = in.readLong();
        name = in.readString();
        product_id = in.readString();
        room_id = in.readLong();
        serial = in.readString();
        rssi = in.readString();
    }

    /**
     * Factory Android requires for Parcelable types: createFromParcel delegates to the Parcel
     * constructor and newArray sizes a typed array.
     */
    public static final Creator<DevInfoOld> CREATOR = new Creator<DevInfoOld>() {
        @Override
        public DevInfoOld createFromParcel(Parcel in) {
            return new DevInfoOld(in);
        }

        @Override
        public DevInfoOld[] newArray(int size) {
            return new DevInfoOld[size];
        }
    };
}

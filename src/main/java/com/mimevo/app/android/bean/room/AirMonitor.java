/*
 * Plain data holder for an air monitor record: its id, name, serial, product id, and the gateway
 * and room it is linked to, each with a getter and setter. It implements Parcelable so it can be
 * passed between Android components. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, and the framework rebuilds instances through CREATOR.
 */
package com.mimevo.app.android.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

public class AirMonitor implements Parcelable {

    /**
     * The fields carry no naming annotations, so any reflection-based mapper keyed on field names
     * sees these exact names, underscores included.
     */
    private long id;
    private String name;
    private String serial;
    private long gateway_id;
    private String product_id;
    private long room_id;

    public AirMonitor() {
    }

    public long getGateway_id() {
        return gateway_id;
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

    public String getSerial() {
        return serial;
    }

    public void setGateway_id(long gateway_id) {
        this.gateway_id = gateway_id;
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

    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public String toString() {
        return "AirMonitor{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", serial='" + serial + '\'' +
                ", gateway_id=" + gateway_id +
                ", product_id=" + product_id +
                ", room_id=" + room_id +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, name, serial, gateway_id, product_id, room_id. The Parcel
        // constructor reads back in exactly this order, so a new field must go at the same
        // position in both places, or every later value lands in the wrong field. Null strings
        // round-trip as null.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.serial);
        dest.writeLong(this.gateway_id);
        dest.writeString(this.product_id);
        dest.writeLong(this.room_id);
    }

    public AirMonitor(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.serial = in.readString();
        this.gateway_id = in.readLong();
        this.product_id = in.readString();
        this.room_id = in.readLong();
    }

    public static final Parcelable.Creator<AirMonitor> CREATOR = new Parcelable.Creator<AirMonitor>() {
        @Override
        public AirMonitor createFromParcel(Parcel source) {
            return new AirMonitor(source);
        }

        @Override
        public AirMonitor[] newArray(int size) {
            return new AirMonitor[size];
        }
    };
}

/*
 * Holds ids, name, serial, product_id, a gateway channel, a room and an enable flag, and
 * implements Parcelable so it can be embedded in MotorDetail's parcel. CREATOR rebuilds an
 * instance through the Parcel constructor, which reads the fields in the same order writeToParcel
 * writes them.
 */
package com.mimevo.app.android.bean.device.motor;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartMotor implements Parcelable {
    private long id;
    private String name;
    private String serial;
    private String product_id;
    private long gateway_channel_id;
    private long room_id;
    private boolean enable;

    /**
     * Leaves every long at 0, the strings null and enable false.
     */
    public SmartMotor() {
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

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public static final Creator<SmartMotor> CREATOR = new Creator<SmartMotor>() {
        @Override
        public SmartMotor createFromParcel(Parcel in) {
            return new SmartMotor(in);
        }

        @Override
        public SmartMotor[] newArray(int size) {
            return new SmartMotor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, name, serial, product_id, gateway_channel_id, room_id, enable, and the
     * constructor must consume values in this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(serial);
        dest.writeString(product_id);
        dest.writeLong(gateway_channel_id);
        dest.writeLong(room_id);
        // enable is stored as a single byte, true as 1 and false as 0, which the constructor turns
        // back into a boolean with a non-zero test.
        dest.writeByte((byte) (enable ? 1 : 0));
    }

    public SmartMotor(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.serial = in.readString();
        this.product_id = in.readString();
        this.gateway_channel_id = in.readLong();
        this.room_id = in.readLong();
        // Any non-zero byte counts as true, so a written 1 reads back as true and a 0 as false.
        this.enable = in.readByte() != 0;
    }
}

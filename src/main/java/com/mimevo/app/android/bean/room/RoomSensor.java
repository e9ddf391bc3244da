/*
 * Parcelable data holder for one sensor reading about a device: its id, name and type, the
 * property and value reported, a time, and an image URL. It carries the same fields as SensorMsg
 * plus imageUrl. Because it is Parcelable, it can be passed between Android components.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR rebuilds
 * instances.
 */
package com.mimevo.app.android.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomSensor implements Parcelable {

    private long deviceId;
    private String deviceName;
    private String deviceType;
    /**
     * The property and the value are both plain strings, so the caller must parse any numeric
     * reading.
     */
    private String deviceProperty;
    private String deviceValue;
    /**
     * A long whose unit this class does not state; writeToParcel carries it unchanged.
     */
    private long time;
    private String imageUrl;

    public RoomSensor() {
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceProperty() {
        return deviceProperty;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceValue() {
        return deviceValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getTime() {
        return time;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceProperty(String deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceValue(String deviceValue) {
        this.deviceValue = deviceValue;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "RoomSensor{" +
                "deviceId=" + deviceId +
                ", deviceName='" + deviceName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceProperty='" + deviceProperty + '\'' +
                ", deviceValue='" + deviceValue + '\'' +
                ", time=" + time +
                ", imageUrl='" + imageUrl + '\'' +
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
        // The write order is deviceId, deviceName, deviceType, deviceProperty, deviceValue, time,
        // imageUrl. The constructor below reads in exactly this order, and a mismatch shifts every
        // later value into the wrong field. Null strings survive the round trip as null.
        dest.writeLong(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceType);
        dest.writeString(this.deviceProperty);
        dest.writeString(this.deviceValue);
        dest.writeLong(this.time);
        dest.writeString(this.imageUrl);
    }

    public RoomSensor(Parcel in) {
        this.deviceId = in.readLong();
        this.deviceName = in.readString();
        this.deviceType = in.readString();
        this.deviceProperty = in.readString();
        this.deviceValue = in.readString();
        this.time = in.readLong();
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<RoomSensor> CREATOR = new Parcelable.Creator<RoomSensor>() {
        @Override
        public RoomSensor createFromParcel(Parcel source) {
            return new RoomSensor(source);
        }

        @Override
        public RoomSensor[] newArray(int size) {
            return new RoomSensor[size];
        }
    };
}

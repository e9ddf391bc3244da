/*
 * Describes one named value tied to a motor through motor_id, with the value kept as a String next
 * to an int value_type. It is Parcelable so lists of them can travel inside MotorDetail, and its
 * write and read sides must stay in step field for field.
 */
package com.mimevo.app.android.bean.device.motor;

import android.os.Parcel;
import android.os.Parcelable;

public class MotorProperty implements Parcelable{
    private long id;
    private String name;
    private String chs_name;
    private int value_type;
    private String value;

    private long motor_id;

    /**
     * Leaves the ids and value_type at 0 and the strings null.
     */
    public MotorProperty() {
    }

    public String getChs_name() {
        return chs_name;
    }

    public long getId() {
        return id;
    }

    public long getMotor_id() {
        return motor_id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getValue_type() {
        return value_type;
    }

    public void setChs_name(String chs_name) {
        this.chs_name = chs_name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMotor_id(long motor_id) {
        this.motor_id = motor_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue_type(int value_type) {
        this.value_type = value_type;
    }

    public static final Creator<MotorProperty> CREATOR = new Creator<MotorProperty>() {
        @Override
        public MotorProperty createFromParcel(Parcel in) {
            return new MotorProperty(in);
        }

        @Override
        public MotorProperty[] newArray(int size) {
            return new MotorProperty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six fields in a fixed order: long, String, String, int, String, long. The Parcel
     * constructor mirrors this order, so a new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(chs_name);
        dest.writeInt(value_type);
        dest.writeString(value);
        dest.writeLong(motor_id);
    }

    /**
     * Reads in exactly the write order. For example, reading chs_name before name would silently
     * swap the two strings.
     */
    public MotorProperty(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.chs_name = in.readString();
        this.value_type = in.readInt();
        this.value = in.readString();
        this.motor_id = in.readLong();
    }
}

/*
 * Pairs a SmartMotor with a list of MotorProperty entries and makes the pair Parcelable.
 * writeToParcel writes the motor first and the list second, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.mimevo.app.android.bean.device.motor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MotorDetail implements Parcelable{
    private SmartMotor motor;
    private List<MotorProperty> motorPropertyList;

    public MotorDetail() {
    }

    public SmartMotor getMotor() {
        return motor;
    }

    public List<MotorProperty> getMotorPropertyList() {
        return motorPropertyList;
    }

    public void setMotor(SmartMotor motor) {
        this.motor = motor;
    }

    public void setMotorPropertyList(List<MotorProperty> motorPropertyList) {
        this.motorPropertyList = motorPropertyList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the constructor reads the motor before the list, so swapping these writes
        // would misread the parcel.
        dest.writeParcelable(motor, flags);

        dest.writeList(motorPropertyList);
    }

    public MotorDetail(Parcel in) {
        this.motor = in.readParcelable(SmartMotor.class.getClassLoader());

        // readList fills an existing list, so one is created first. The rebuilt object therefore
        // always holds a non-null list.
        motorPropertyList = new ArrayList<>();
        in.readList(motorPropertyList, MotorProperty.class.getClassLoader());

    }

    public static final Creator<MotorDetail> CREATOR = new Creator<MotorDetail>() {
        @Override
        public MotorDetail createFromParcel(Parcel in) {
            return new MotorDetail(in);
        }

        @Override
        public MotorDetail[] newArray(int size) {
            return new MotorDetail[size];
        }
    };
}

/*
 * A timer summary (enabled flag, house id, timer id, name, time text and a number) that implements
 * Parcelable, so Android can pass it between components inside an Intent or Bundle. writeToParcel
 * and the Parcel constructor must handle the fields in the same order and with the same types,
 * because a parcel holds only values and no field names.
 */
package com.mimevo.app.android.bean.timer;

import android.os.Parcel;
import android.os.Parcelable;

public class TimerBean implements Parcelable {

    private boolean enable;   // 是否启用
    private long house_id;   // 当前HOME_ID
    private long id;   // Timer ID
    private String name;   // Timer名字
    private String time;  //  时间
    private int num;

    public TimerBean() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: byte, long, long, string, string, int.
     * Reordering or adding a field on one side only would shift every value read after it.
     */
    public TimerBean(Parcel in) {
        // The boolean travels as a byte: writeToParcel writes 1 or 0, and any nonzero byte is read
        // back as true.
        enable = in.readByte() != 0;
        house_id = in.readLong();
        id = in.readLong();
        name = in.readString();
        time = in.readString();
        num = in.readInt();
    }

    /**
     * Android looks up this public static field to rebuild TimerBean objects from a parcel.
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<TimerBean> CREATOR = new Creator<TimerBean>() {
        @Override
        public TimerBean createFromParcel(Parcel in) {
            return new TimerBean(in);
        }

        @Override
        public TimerBean[] newArray(int size) {
            return new TimerBean[size];
        }
    };

    public boolean isEnable() {
        return this.enable;
    }

    public long getHouse_id() {
        return this.house_id;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getNum() {
        return this.num;
    }

    public String getTime() {
        return this.time;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String toString() {
        return "TimerBean{enable=" + this.enable + ", house_id=" + this.house_id + ", id=" + this.id + ", name='" + this.name + "', time='" + this.time + "', num=" + this.num + "}";
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no write method for a single boolean that this code uses, so enable is
        // encoded as the byte 1 for true or 0 for false.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeLong(house_id);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(time);
        dest.writeInt(num);
    }
}

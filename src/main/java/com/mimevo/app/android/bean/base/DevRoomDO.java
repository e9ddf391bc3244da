/*
 * Mutable, Parcelable room record with a background string, floor and room ids, a name and an
 * integer status. writeToParcel and the Parcel constructor handle the five fields in the same
 * order, and CREATOR lets Android rebuild instances.
 */
package com.mimevo.app.android.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

public class DevRoomDO implements Parcelable{
    private String background;
    private long floor_id, id;
    private String name;
    private int status;

    /**
     * Leaves the ids and status at 0 and the strings null until setters run.
     */
    public DevRoomDO(){

    }

    public String getBackground() {
        return background;
    }

    public long getFloor_id() {
        return floor_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setFloor_id(long floor_id) {
        this.floor_id = floor_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DevRoomDO{" +
                "background='" + background + '\'' +
                ", floor_id=" + floor_id +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order background, floor_id, id, name, status must match the reads in the Parcel
        // constructor; for example, swapping floor_id and id here alone would silently exchange
        // the two ids on the receiving side.
        dest.writeString(background);
        dest.writeLong(floor_id);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(status);
    }

    public DevRoomDO(Parcel in) {
        this.background = in.readString();
        this.floor_id = in.readLong();
        this.id = in.readLong();
        this.name = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android finds this static field when unparcelling; it forwards to the Parcel constructor.
     */
    public static final Creator<DevRoomDO> CREATOR = new Creator<DevRoomDO>() {
        @Override
        public DevRoomDO createFromParcel(Parcel source) {
            return new DevRoomDO(source);
        }

        @Override
        public DevRoomDO[] newArray(int size) {
            return new DevRoomDO[size];
        }
    };
}

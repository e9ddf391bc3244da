/*
 * Describes one button of a conditioner module by its id, name, endpoint, type, owning device,
 * room and an enabled flag, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor work as a pair that writes and reads the seven fields
 * in one fixed order, and CREATOR calls that constructor to rebuild an instance. The no-argument
 * constructor leaves the fields at Java defaults of 0, null and false, to be filled through
 * setters.
 */
package com.mimevo.app.android.bean.device.conditionerModule;

import android.os.Parcel;
import android.os.Parcelable;

public class ConditionerModuleButton implements Parcelable {
    private long id;
    private String name;
    private String endpoint;
    private int type;
    private long device_id;
    private long room_id;
    private boolean enable;

    public ConditionerModuleButton() {
    }

    public long getDevice_id() {
        return device_id;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getRoom_id() {
        return room_id;
    }

    public int getType() {
        return type;
    }


    public boolean isEnable() {
        return enable;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ConditionerModuleButton{" +
                "id=" + id +
                ", name='" + name + '\''+
                ", endpoint='" + endpoint + '\''+
                ", type=" + type +
                ", device_id=" + device_id +
                ", room_id=" + room_id +
                ", enable=" + enable +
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
        // The write order here, id, name, endpoint, type, device_id, room_id, enable, must match
        // the reads in the Parcel constructor. Adding or moving a field on one side only shifts
        // every later read onto the wrong data.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.endpoint);
        dest.writeInt(this.type);
        dest.writeLong(this.device_id);
        dest.writeLong(this.room_id);
        // The boolean is stored as a single byte, 1 for true and 0 for false, and the reader
        // counts any non-zero byte as true.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
    }

    public ConditionerModuleButton(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.endpoint = in.readString();
        this.type = in.readInt();
        this.device_id = in.readLong();
        this.room_id = in.readLong();
        this.enable = in.readByte() != 0;
    }

    public static final Creator<ConditionerModuleButton> CREATOR = new Creator<ConditionerModuleButton>() {
        @Override
        public ConditionerModuleButton createFromParcel(Parcel source) {
            return new ConditionerModuleButton(source);
        }

        @Override
        public ConditionerModuleButton[] newArray(int size) {
            return new ConditionerModuleButton[size];
        }
    };
}

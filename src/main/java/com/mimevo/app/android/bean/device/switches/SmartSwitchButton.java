/*
 * Holds a switch button's id, name, endpoint, type, room id, enabled flag and the id of the switch
 * it is bound to. It gives a readable toString and Android Parcel support. writeToParcel and the
 * Parcel constructor share one field order, so a new field has to go in at the same position in
 * both.
 */
package com.mimevo.app.android.bean.device.switches;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartSwitchButton implements Parcelable {
    private long id;
    private String name;
    private String endpoint;
    private int type;
    //绑定的开关id
    private long switch_id;
    private long room_id;
    private boolean enable;

    /**
     * Leaves numbers at 0, strings at null and enable false until the setters run.
     */
    public SmartSwitchButton() {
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

    public long getSwitch_id() {
        return switch_id;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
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

    public void setSwitch_id(long switch_id) {
        this.switch_id = switch_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only the string fields are wrapped in quotes, so a null name shows as name='null' in logs
     * while numbers appear bare.
     */
    @Override
    public String toString() {
        return "SmartSwitchButton{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", type=" + type +
                ", switch_id=" + switch_id +
                ", room_id=" + room_id +
                ", enable=" + enable +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order long, string, string, int, long, long, byte. enable comes last here,
     * unlike SmartSwitch, which writes it first, so field order cannot be copied between the two
     * classes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.endpoint);
        dest.writeInt(this.type);
        dest.writeLong(this.switch_id);
        dest.writeLong(this.room_id);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel's order exactly. The final byte gives true whenever it is nonzero.
     */
    public SmartSwitchButton(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.endpoint = in.readString();
        this.type = in.readInt();
        this.switch_id = in.readLong();
        this.room_id = in.readLong();
        this.enable = in.readByte() != 0;
    }

    /**
     * Required by Android under this exact name. createFromParcel delegates to the Parcel
     * constructor, and newArray returns null-filled arrays.
     */
    public static final Creator<SmartSwitchButton> CREATOR = new Creator<SmartSwitchButton>() {
        @Override
        public SmartSwitchButton createFromParcel(Parcel source) {
            return new SmartSwitchButton(source);
        }

        @Override
        public SmartSwitchButton[] newArray(int size) {
            return new SmartSwitchButton[size];
        }
    };
}

/*
 * Models a linkage in a house with an id, a name, start and end times kept as strings, and an
 * enabled flag, and makes it Parcelable for passing between Android components. writeToParcel
 * writes the six fields in a fixed order. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.mimevo.app.android.bean.linkage;

import android.os.Parcel;
import android.os.Parcelable;

public class Linkage  implements Parcelable {

    private long id;
    private String name;
    private long house_id;
    private String start_time;
    private String end_time;
    private boolean enable;

    public Linkage() {
    }

    /**
     * Reads must follow exactly the order used in writeToParcel; swapping two reads of the same
     * type would silently mix up values, and a mismatched type would misread the stream.
     */
    public Linkage(Parcel in) {
        id = in.readLong();
        name = in.readString();
        house_id = in.readLong();
        start_time = in.readString();
        end_time = in.readString();
        // The flag travels as one byte, written as 1 or 0; any nonzero byte reads as true.
        enable = in.readByte() != 0;
    }

    public static final Creator<Linkage> CREATOR = new Creator<Linkage>() {
        @Override
        public Linkage createFromParcel(Parcel in) {
            return new Linkage(in);
        }

        @Override
        public Linkage[] newArray(int size) {
            return new Linkage[size];
        }
    };

    public String getEnd_time() {
        return end_time;
    }

    public long getHouse_id() {
        return house_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(house_id);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeByte((byte) (enable ? 1 : 0));
    }
}

/*
 * Carries the fields for creating a floor: the owning house id, a name and a number. It is built
 * with the nested Builder and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order (long, string, int), and
 * CREATOR calls that constructor when unparceling.
 */
package com.mimevo.app.android.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateFloorDTO implements Parcelable {

    private long house_id;
    private String name;
    private int num;

    public long getHouse_id() {
        return this.house_id;
    }

    public String getName() {
        return this.name;
    }

    public int getNum() {
        return this.num;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire order. If the Parcel constructor read the fields in a different
        // order, values would land in the wrong fields or the read would fail.
        dest.writeLong(this.house_id);
        dest.writeString(this.name);
        dest.writeInt(this.num);
    }

    /**
     * Copies the builder fields through the setters. Builder fields that were never set keep their
     * defaults: house_id 0, name null, num 0.
     */
    private CreateFloorDTO(Builder builder) {
        setHouse_id(builder.house_id);
        setName(builder.name);
        setNum(builder.num);
    }

    public CreateFloorDTO(Parcel in) {
        this.house_id = in.readLong();
        this.name = in.readString();
        this.num = in.readInt();
    }


    public static final Parcelable.Creator<CreateFloorDTO> CREATOR = new Parcelable.Creator<CreateFloorDTO>() {
        @Override
        public CreateFloorDTO createFromParcel(Parcel source) {
            return new CreateFloorDTO(source);
        }

        @Override
        public CreateFloorDTO[] newArray(int size) {
            return new CreateFloorDTO[size];
        }
    };

    /**
     * Each setter returns the same builder, so calls chain, e.g. new
     * Builder().house_id(5).num(2).build(). Every build call makes a new DTO from the builder's
     * current values.
     */
    public static final class Builder {
        private long house_id;
        private String name;
        private int num;

        public Builder() {
        }

        public Builder house_id(long house_id) {
            this.house_id = house_id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder num(int num) {
            this.num = num;
            return this;
        }

        public CreateFloorDTO build() {
            return new CreateFloorDTO(this);
        }
    }
}

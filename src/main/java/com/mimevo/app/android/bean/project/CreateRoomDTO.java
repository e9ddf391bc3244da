/*
 * Carries the fields for creating a room: a background, the parent floor id and a name. It is
 * built with the nested Builder and passed as a Parcelable. Writing and reading go in the same
 * order: string, long, string.
 */
package com.mimevo.app.android.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateRoomDTO implements Parcelable {

    private String background;
    /**
     * Links the room to a floor. It stays 0 if the builder never sets it.
     */
    private long floor_id;
    private String name;


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.background);
        dest.writeLong(this.floor_id);
        dest.writeString(this.name);
    }

    private CreateRoomDTO(Builder builder) {
        this.background = builder.background;
        this.floor_id = builder.floor_id;
        this.name = builder.name;
    }

    /**
     * Must mirror writeToParcel exactly. A new field has to be added at the same position in both
     * methods.
     */
    public CreateRoomDTO(Parcel in) {
        this.background = in.readString();
        this.floor_id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<CreateRoomDTO> CREATOR = new Parcelable.Creator<CreateRoomDTO>() {
        public CreateRoomDTO createFromParcel(Parcel source) {
            return new CreateRoomDTO(source);
        }

        public CreateRoomDTO[] newArray(int size) {
            return new CreateRoomDTO[size];
        }
    };

    /**
     * Mirrors the DTO fields one to one. build hands the builder to the private constructor, which
     * copies the values, so later changes to the builder don't affect a DTO already built.
     */
    public static final class Builder {
        private String background;
        private long floor_id;
        private String name;

        public Builder() {
        }

        public Builder background(String background) {
            this.background = background;
            return this;
        }

        public Builder floor_id(long floor_id) {
            this.floor_id = floor_id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public CreateRoomDTO build() {
            return new CreateRoomDTO(this);
        }
    }
}

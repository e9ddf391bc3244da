/*
 * Carries the fields for creating a project: address, coordinates, the master's name and mobile,
 * and the project name. The nested Builder assembles it, and it is passed as a Parcelable. The
 * private constructor copies all six builder fields. writeToParcel and the Parcel constructor must
 * keep the same six fields in the same order. Nothing is validated, so any field left unset stays
 * null or 0.0.
 */
package com.mimevo.app.android.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创建项目信息
 */
public class CreateProjectDTO implements Parcelable {

    private String address;
    private double latitude;
    private double longitude;
    private String master_mobile;
    private String master_name;
    private String project_name;


    /**
     * Returns 0, meaning no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        // Latitude is written before longitude and must be read back in that order. Both are
        // doubles, so swapping them would not fail but would quietly exchange the two coordinates.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.master_mobile);
        dest.writeString(this.master_name);
        dest.writeString(this.project_name);
    }

    /**
     * Private, so callers must go through Builder.build. Each field is copied directly because the
     * class has no setters.
     */
    private CreateProjectDTO(Builder builder) {
        this.address = builder.address;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.master_mobile = builder.master_mobile;
        this.master_name = builder.master_name;
        this.project_name = builder.project_name;
    }

    public CreateProjectDTO(Parcel in) {
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.master_mobile = in.readString();
        this.master_name = in.readString();
        this.project_name = in.readString();
    }

    /**
     * Used by the Android framework to recreate instances from a Parcel. newArray only allocates
     * the array, leaving every slot null.
     */
    public static final Parcelable.Creator<CreateProjectDTO> CREATOR = new Parcelable.Creator<CreateProjectDTO>() {
        public CreateProjectDTO createFromParcel(Parcel source) {
            return new CreateProjectDTO(source);
        }

        public CreateProjectDTO[] newArray(int size) {
            return new CreateProjectDTO[size];
        }
    };

    /**
     * Latitude and longitude default to 0.0 if never set. That is a valid coordinate and can't be
     * told apart from one set on purpose.
     */
    public static final class Builder {
        private String address;
        private double latitude;
        private double longitude;
        private String master_mobile;
        private String master_name;
        private String project_name;

        public Builder() {
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder master_mobile(String master_mobile) {
            this.master_mobile = master_mobile;
            return this;
        }

        public Builder master_name(String master_name) {
            this.master_name = master_name;
            return this;
        }

        public Builder project_name(String project_name) {
            this.project_name = project_name;
            return this;
        }

        public CreateProjectDTO build() {
            return new CreateProjectDTO(this);
        }
    }
}

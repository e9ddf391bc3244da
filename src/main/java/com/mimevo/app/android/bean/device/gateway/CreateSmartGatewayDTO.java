/*
 * Carries the data used to create a smart gateway, which is the house id, name, serial and model,
 * and can be passed through a Parcel. Instances come either from Builder, which collects values
 * through chained calls and copies them in build, or from the Parcel constructor that CREATOR
 * uses. The class has getters but no setters, so its values are fixed once it is built.
 */
package com.mimevo.app.android.bean.device.gateway;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateSmartGatewayDTO implements Parcelable {
    private long house_id;
    private String name;
    private String serial;
    private String model;


    /**
     * Static accessor that returns the same CREATOR field declared further down.
     */
    public static Creator<CreateSmartGatewayDTO> getCREATOR() {
        return CREATOR;
    }

    public long getHouse_id() {
        return house_id;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getSerial() {
        return serial;
    }

    private CreateSmartGatewayDTO(Builder builder) {
        house_id = builder.house_id;
        name = builder.name;
        serial = builder.serial;
        model = builder.model;
    }


    /**
     * Each method stores its value and returns this builder so calls chain, as in new
     * Builder().house_id(5).name("x").build(). Fields that are not set stay 0 or null, and build
     * can be called again to make more objects from the same values.
     */
    public static final class Builder {
        private long   house_id;
        private String name;
        private String serial;
        private String model;

        public Builder() {
        }


        public Builder house_id(long val) {
            house_id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder serial(String val) {
            serial = val;
            return this;
        }

        public Builder model(String val) {
            model = val;
            return this;
        }

        public CreateSmartGatewayDTO build() {
            return new CreateSmartGatewayDTO(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes house_id first and then the three strings. The Parcel constructor reads them in
        // this same order, so both sides must change together.
        dest.writeLong(this.house_id);
        dest.writeString(this.name);
        dest.writeString(this.serial);
        dest.writeString(this.model);
    }

    public CreateSmartGatewayDTO(Parcel in) {
        this.house_id = in.readLong();
        this.name = in.readString();
        this.serial = in.readString();
        this.model = in.readString();
    }

    public static final Creator<CreateSmartGatewayDTO> CREATOR = new Creator<CreateSmartGatewayDTO>() {
        @Override
        public CreateSmartGatewayDTO createFromParcel(Parcel source) {
            return new CreateSmartGatewayDTO(source);
        }

        @Override
        public CreateSmartGatewayDTO[] newArray(int size) {
            return new CreateSmartGatewayDTO[size];
        }
    };


}

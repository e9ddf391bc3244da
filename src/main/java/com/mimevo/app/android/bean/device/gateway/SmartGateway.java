/*
 * Represents one smart gateway by its id, name, serial, house id, enable flag, product id and
 * online state, and can travel through a Parcel. An instance can be made in three ways: the public
 * no-argument constructor followed by setters, the Parcel constructor used by CREATOR, or Builder,
 * whose build copies its fields through a private constructor. All three paths touch the same
 * seven fields, so a new field must be added to each of them and to writeToParcel to keep them in
 * step.
 */
package com.mimevo.app.android.bean.device.gateway;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartGateway implements Parcelable {

    private long   id;
    private String name;
    private String serial;
    private long   house_id;
    private boolean   enable;
    private String product_id;
    /**
     * Holds the online state as a String, as the properties beans in the detail types do.
     */
    private String online;

    public long getHouse_id() {
        return house_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOnline() {
        return online;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSerial() {
        return serial;
    }

    public boolean isEnable() {
        return enable;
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

    public void setOnline(String online) {
        this.online = online;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public String toString() {
        return "SmartGateway{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", serial='" + serial + '\'' +
                ", house_id=" + house_id +
                ", enable=" + enable +
                ", product_id='" + product_id + '\'' +
                ", online='" + online + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name, serial, house_id, enable, product_id and online in that order, matching
        // the reads in the Parcel constructor. A mismatch on either side would shift every later
        // read.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.serial);
        dest.writeLong(this.house_id);
        // Writes enable as byte 1 or 0, and it is read back as true for any non-zero byte.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeString(this.product_id);
        dest.writeString(this.online);
    }

    public SmartGateway() {
    }

    public SmartGateway(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.serial = in.readString();
        this.house_id = in.readLong();
        this.enable = in.readByte() != 0;
        this.product_id = in.readString();
        this.online = in.readString();
    }

    public static final Creator<SmartGateway> CREATOR = new Creator<SmartGateway>() {
        @Override
        public SmartGateway createFromParcel(Parcel source) {
            return new SmartGateway(source);
        }

        @Override
        public SmartGateway[] newArray(int size) {
            return new SmartGateway[size];
        }
    };


    /**
     * Copies each builder field one by one. A field left out here would silently keep its default
     * in every built gateway.
     */
    private SmartGateway(Builder builder) {
        id = builder.id;
        name = builder.name;
        serial = builder.serial;
        house_id = builder.house_id;
        enable = builder.enable;
        product_id = builder.product_id;
        online = builder.online;
    }


    /**
     * Its fields mirror the outer class and start at 0, null or false. Each method stores one
     * value and returns this, so new Builder().id(3).online("1").build() gives a gateway with id
     * 3, online "1" and every other field at its default.
     */
    public static final class Builder {
        private long   id;
        private String name;
        private String serial;
        private long   house_id;
        private boolean   enable;
        private String product_id;
        private String online;

        public Builder() {
        }


        public Builder id(long val) {
            id = val;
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

        public Builder house_id(long val) {
            house_id = val;
            return this;
        }

        public Builder enable(boolean val) {
            enable = val;
            return this;
        }

        public Builder product_id(String val) {
            product_id = val;
            return this;
        }

        public Builder online(String val) {
            online = val;
            return this;
        }

        /**
         * Each call creates a new SmartGateway from the builder's current values, so later changes
         * to the builder do not affect gateways already built.
         */
        public SmartGateway build() {
            return new SmartGateway(this);
        }
    }
}

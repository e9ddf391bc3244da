/*
 * Holds one remote control's did, id, MAC, name, rid and type, and can be passed between Android
 * components as a Parcel. Objects come either from Builder or from the Parcel constructor, since
 * there is no public no-argument constructor. writeToParcel and the Parcel constructor must keep
 * the same order of string, long, string, string, string, int, because a Parcel stores values by
 * position.
 */
package com.mimevo.app.android.bean.device.ykdevice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 遥控器实体包括电视遥控器、盒子遥控器等
 */
public class YkRemoteCtrl implements Parcelable {

    private String did;
    /**
     * A boxed Long, so id can be null. A Builder that never calls id(...) leaves it null.
     */
    private Long id;
    private String mac;
    private String name;
    private String rid;
    private int type;

    public String getDid() {
        return did;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "YkRemoteCtrl{" +
                "did='" + did + '\'' +
                ", id=" + id +
                ", mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", rid='" + rid + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * The constructor is private and is fed only by Builder.build, which copies each builder value
     * through its setter.
     */
    private YkRemoteCtrl(Builder builder) {
        setDid(builder.did);
        setId(builder.id);
        setMac(builder.mac);
        setName(builder.name);
        setRid(builder.rid);
        setType(builder.type);
    }


    /**
     * Each method stores one value and returns this builder for chaining. Unset strings and id
     * stay null, and type stays 0.
     */
    public static final class Builder {
        private String did;
        private Long id;
        private String mac;
        private String name;
        private String rid;
        private int type;

        public Builder() {
        }

        public YkRemoteCtrl build() {
            return new YkRemoteCtrl(this);
        }

        public Builder did(String did) {
            this.did = did;
            return this;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder mac(String mac) {
            this.mac = mac;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder rid(String rid) {
            this.rid = rid;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeLong takes a primitive, so this.id is unboxed here and must be non-null before
     * parceling, or a NullPointerException is thrown. For example, new Builder().name("x").build()
     * stops at the id step, after did has already been written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.did);
        dest.writeLong(this.id);
        dest.writeString(this.mac);
        dest.writeString(this.name);
        dest.writeString(this.rid);
        dest.writeInt(this.type);
    }

    /**
     * Reads back in the write order of string, long, string, string, string, int. The long is
     * autoboxed, so an object rebuilt from a Parcel always has a non-null id.
     */
    public YkRemoteCtrl(Parcel in) {
        this.did = in.readString();
        this.id = in.readLong();
        this.mac = in.readString();
        this.name = in.readString();
        this.rid = in.readString();
        this.type = in.readInt();
    }

    /**
     * Android finds this field by the exact name CREATOR. newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<YkRemoteCtrl> CREATOR = new Creator<YkRemoteCtrl>() {
        @Override
        public YkRemoteCtrl createFromParcel(Parcel source) {
            return new YkRemoteCtrl(source);
        }

        @Override
        public YkRemoteCtrl[] newArray(int size) {
            return new YkRemoteCtrl[size];
        }
    };
}

/*
 * Mutable device record that can also be passed between Android components as a Parcelable.
 * writeToParcel flattens the thirteen fields into a Parcel in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The no-argument
 * constructor leaves the numbers at 0, enable false and the strings null until setters run.
 */
package com.mimevo.app.android.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

public class DevInfo implements Parcelable{
    private long id;
    private String name, serial, product_id;
    private long gateway_channel_id;
    private long room_id;
    private boolean enable;
    private String did, mac, rid;
    private int type;
    /**
     * Held as text, so any numeric or yes/no meaning has to be parsed by the caller.
     */
    private String rssi, online;

    /**
     * Kept beside the Parcel constructor so an empty instance can still be made and filled by
     * setters.
     */
    public DevInfo() {
    }

    public String getDid() {
        return did;
    }

    public long getGateway_channel_id() {
        return gateway_channel_id;
    }

    public long getId() {
        return id;
    }

    public String getMac() {
        return mac;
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

    public String getRid() {
        return rid;
    }

    public long getRoom_id() {
        return room_id;
    }

    public String getRssi() {
        return rssi;
    }

    public String getSerial() {
        return serial;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setGateway_channel_id(long gateway_channel_id) {
        this.gateway_channel_id = gateway_channel_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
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

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor below: adding, removing or
        // reordering a field must be mirrored there, or every later value is read from the wrong
        // position.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(serial);
        dest.writeString(product_id);
        dest.writeLong(gateway_channel_id);
        dest.writeLong(room_id);
        // enable goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(enable ? (byte)1 : 0);
        dest.writeString(did);
        dest.writeString(mac);
        dest.writeString(rid);
        dest.writeInt(type);
        dest.writeString(rssi);
        dest.writeString(online);
    }

    public DevInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        serial = in.readString();
        product_id = in.readString();
        gateway_channel_id = in.readLong();
        room_id = in.readLong();
        // Any nonzero byte reads back as true, matching the 1 written for true.
        enable = in.readByte() != 0;
        did = in.readString();
        mac = in.readString();
        rid = in.readString();
        type = in.readInt();
        rssi = in.readString();
        online = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<DevInfo> CREATOR = new Creator<DevInfo>() {
        @Override
        public DevInfo createFromParcel(Parcel in) {
            return new DevInfo(in);
        }

        @Override
        public DevInfo[] newArray(int size) {
            return new DevInfo[size];
        }
    };
}

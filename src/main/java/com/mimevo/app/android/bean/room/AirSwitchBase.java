/*
 * Plain data holder for an air switch's base record, with the same id, name, serial, product,
 * gateway and room fields as AirMonitor. It does not implement Parcelable, so it cannot be written
 * into a Parcel as AirMonitor can. AirSwitchDetail nests it.
 */
package com.mimevo.app.android.bean.room;

public class AirSwitchBase {
    private long gateway_id;
    private long id;
    private String name;
    private String product_id;
    private long room_id;
    private String serial;

    public long getGateway_id() {
        return gateway_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public long getRoom_id() {
        return room_id;
    }

    public String getSerial() {
        return serial;
    }

    public void setGateway_id(long gateway_id) {
        this.gateway_id = gateway_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}

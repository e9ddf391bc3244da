/*
 * An AC handler record: its id, name and serial, the gateway_id it belongs to, and a product_id
 * string. It implements Parcelable so AcHandlerDetail can carry it as a nested Parcelable. Its
 * fields are read and written in one fixed order.
 */
package com.mimevo.app.android.bean.device.ac;

import android.os.Parcel;
import android.os.Parcelable;

public class AcHandler implements Parcelable
{
    private long id;
    private String name;
    private String serial;
    private long gateway_id;
    private String product_id;

    public AcHandler(){}

    /**
     * Reads id, name, serial, gateway_id, product_id, which must match writeToParcel step for
     * step.
     */
    public AcHandler(Parcel parcel)
    {
        id = parcel.readLong();
        name = parcel.readString();
        serial = parcel.readString();
        gateway_id = parcel.readLong();
        product_id = parcel.readString();
    }

    public long getGateway_id()
    {
        return gateway_id;
    }

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    /**
     * product_id is a string, while the other ids in this class are longs.
     */
    public String getProduct_id()
    {
        return product_id;
    }

    public String getSerial()
    {
        return serial;
    }

    public void setGateway_id(long gatewayId)
    {
        gateway_id = gatewayId;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setProduct_id(String productId)
    {
        product_id = productId;
    }

    public void setSerial(String serial)
    {
        this.serial = serial;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The int argument is the flags value and is not used here.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(serial);
        parcel.writeLong(gateway_id);
        parcel.writeString(product_id);
    }

    /**
     * Declared after the methods, which makes no difference to Java. readParcelable in
     * AcHandlerDetail finds it by the name CREATOR.
     */
    public static final Creator<AcHandler> CREATOR = new Creator<AcHandler>() {
        @Override
        public AcHandler createFromParcel(Parcel in) {
            return new AcHandler(in);
        }

        @Override
        public AcHandler[] newArray(int size) {
            return new AcHandler[size];
        }
    };
}

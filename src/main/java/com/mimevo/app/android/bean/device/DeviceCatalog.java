/*
 * Describes a device catalog entry with five text fields: catalog, model, name, serial and logo.
 * It can be sent between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the fields in one fixed order, and CREATOR rebuilds instances through that
 * constructor. Any field may be null, since Parcel string reads and writes carry null through.
 */
package com.mimevo.app.android.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceCatalog implements Parcelable
{
    /**
     * Required by the Parcelable contract. Android uses it to rebuild single objects and arrays of
     * this type when reading a Parcel.
     */
    public static final Parcelable.Creator<DeviceCatalog> CREATOR = new Parcelable.Creator<DeviceCatalog>()
    {
        public DeviceCatalog createFromParcel(Parcel parcel)
        {
            return new DeviceCatalog(parcel);
        }

        public DeviceCatalog[] newArray(int size)
        {
            return new DeviceCatalog[size];
        }
    };
    private String catalog;
    private String logo;
    private String model;
    private String name;
    private String serial;

    public DeviceCatalog() {}

    /**
     * Reads catalog, model, name, serial, logo in that order, which must match writeToParcel
     * exactly. All five are strings, so a swap would put values in the wrong fields without
     * raising any error.
     */
    public DeviceCatalog(Parcel parcel)
    {
        catalog = parcel.readString();
        model = parcel.readString();
        name = parcel.readString();
        serial = parcel.readString();
        logo = parcel.readString();
    }

    /**
     * The argument order matches the Parcel order, not the order in which the fields are declared.
     */
    public DeviceCatalog(String catalog, String model, String name, String serial, String logo)
    {
        this.catalog = catalog;
        this.model = model;
        this.name = name;
        this.serial = serial;
        this.logo = logo;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents()
    {
        return 0;
    }

    public String getCatalog()
    {
        return catalog;
    }

    public String getLogo()
    {
        return logo;
    }

    public String getModel()
    {
        return model;
    }

    public String getName()
    {
        return name;
    }

    public String getSerial()
    {
        return serial;
    }

    public void setCatalog(String catalog)
    {
        this.catalog = catalog;
    }

    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSerial(String serial)
    {
        this.serial = serial;
    }

    public String toString()
    {
        return "DeviceCatalog{catalog='" + this.catalog + '\'' + ", model='" + this.model + '\'' + ", name='" + this.name + '\'' + ", serial='" + this.serial + '\'' + ", logo='" + this.logo + '\'' + '}';
    }

    /**
     * Writes in the same order the Parcel constructor reads. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(catalog);
        parcel.writeString(model);
        parcel.writeString(name);
        parcel.writeString(serial);
        parcel.writeString(logo);
    }
}

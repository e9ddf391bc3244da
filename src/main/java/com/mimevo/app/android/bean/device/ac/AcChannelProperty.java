/*
 * One named property of an AC channel: an id, a name and a chs_name string, an int value_type, the
 * value stored as a string, and the owning channel_id. It is Parcelable so lists of it can be
 * written with writeTypedList and read back through CREATOR. The constructor and writeToParcel
 * share one field order.
 */
package com.mimevo.app.android.bean.device.ac;

import android.os.Parcel;
import android.os.Parcelable;

public class AcChannelProperty implements Parcelable
{
    /**
     * AcChannelDetail passes this to createTypedArrayList, which calls createFromParcel once for
     * each list element.
     */
    public static final Parcelable.Creator<AcChannelProperty> CREATOR = new Parcelable.Creator<AcChannelProperty>()
    {
        public AcChannelProperty createFromParcel(Parcel parcel)
        {
            return new AcChannelProperty(parcel);
        }

        public AcChannelProperty[] newArray(int size)
        {
            return new AcChannelProperty[size];
        }
    };
    private long channel_id;
    private String chs_name;
    private long id;
    private String name;
    /**
     * The value is always stored as text. value_type is a plain int kept alongside it, and this
     * class never checks one against the other.
     */
    private String value;
    private int value_type;

    public AcChannelProperty() {}

    /**
     * The read order is id, name, chs_name, value_type, value, channel_id. value_type is the only
     * int and sits between two strings, so its read and its write must stay in the same slot.
     */
    public AcChannelProperty(Parcel parcel)
    {
        id = parcel.readLong();
        name = parcel.readString();
        chs_name = parcel.readString();
        value_type = parcel.readInt();
        value = parcel.readString();
        channel_id = parcel.readLong();
    }

    public int describeContents()
    {
        return 0;
    }

    public long getChannel_id()
    {
        return channel_id;
    }

    public String getChs_name()
    {
        return chs_name;
    }

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

    public int getValue_type()
    {
        return value_type;
    }

    public void setChannel_id(long channelId)
    {
        channel_id = channelId;
    }

    public void setChs_name(String chsName)
    {
        chs_name = chsName;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public void setValue_type(int valueType)
    {
        value_type = valueType;
    }

    public String toString()
    {
        return "AcChannelProperty{id=" + this.id + ", name='" + this.name + '\'' + ", chs_name='" + this.chs_name + '\'' + ", value_type=" + this.value_type + ", value='" + this.value + '\'' + ", channel_id=" + this.channel_id + '}';
    }

    /**
     * Performs the same six writes in the same order as the constructor's reads.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(chs_name);
        parcel.writeInt(value_type);
        parcel.writeString(value);
        parcel.writeLong(channel_id);
    }
}

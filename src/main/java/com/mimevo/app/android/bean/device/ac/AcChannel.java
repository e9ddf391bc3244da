/*
 * One channel under an AC handler: its own id and name, indoor and outdoor number strings, and the
 * ids of the handler and room it belongs to. It is Parcelable so it can travel between Android
 * components, and AcChannelDetail writes it as a nested Parcelable. The Parcel constructor and
 * writeToParcel must move the six fields in the same order and with the same types.
 */
package com.mimevo.app.android.bean.device.ac;

import android.os.Parcel;
import android.os.Parcelable;

public class AcChannel implements Parcelable
{
    /**
     * Parcel.readParcelable in AcChannelDetail looks up this field by the name CREATOR. It then
     * rebuilds each instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<AcChannel> CREATOR = new Parcelable.Creator<AcChannel>()
    {
        public AcChannel createFromParcel(Parcel parcel)
        {
            return new AcChannel(parcel);
        }

        public AcChannel[] newArray(int size)
        {
            return new AcChannel[size];
        }
    };
    private long achandler_id;
    private long id;
    private String indoor_no;
    private String name;
    private String outdoor_no;
    private long room_id;

    public AcChannel() {}

    /**
     * The read order is id, name, outdoor_no, indoor_no, achandler_id, room_id, with outdoor
     * before indoor. Reading a long where a string was written would misalign every field that
     * follows.
     */
    public AcChannel(Parcel parcel)
    {
        id = parcel.readLong();
        name = parcel.readString();
        outdoor_no = parcel.readString();
        indoor_no = parcel.readString();
        achandler_id = parcel.readLong();
        room_id = parcel.readLong();
    }

    public int describeContents()
    {
        return 0;
    }

    public long getAchandler_id()
    {
        return achandler_id;
    }

    public long getId()
    {
        return id;
    }

    public String getIndoor_no()
    {
        return indoor_no;
    }

    public String getName()
    {
        return name;
    }

    public String getOutdoor_no()
    {
        return outdoor_no;
    }

    public long getRoom_id()
    {
        return room_id;
    }

    public void setAchandler_id(long achandlerId)
    {
        achandler_id = achandlerId;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setIndoor_no(String indoorNo)
    {
        indoor_no = indoorNo;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOutdoor_no(String outdoorNo)
    {
        outdoor_no = outdoorNo;
    }

    public void setRoom_id(long roomId)
    {
        room_id = roomId;
    }

    public String toString()
    {
        return "AcChannel{id=" + this.id + ", name='" + this.name + '\'' + ", outdoor_no='" + this.outdoor_no + '\'' + ", indoor_no='" + this.indoor_no + '\'' + ", achandler_id=" + this.achandler_id + ", room_id=" + this.room_id + '}';
    }

    /**
     * Mirrors the constructor's read order step for step. Any change to the order or types here
     * must also be made in the constructor.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(outdoor_no);
        parcel.writeString(indoor_no);
        parcel.writeLong(achandler_id);
        parcel.writeLong(room_id);
    }
}

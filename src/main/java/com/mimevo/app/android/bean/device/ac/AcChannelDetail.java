/*
 * Pairs one AcChannel with the list of its AcChannelProperty entries and parcels them as a unit.
 * The channel is written as a nested Parcelable and the list as a typed list. The Parcel
 * constructor reads them back in that same order.
 */
package com.mimevo.app.android.bean.device.ac;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AcChannelDetail implements Parcelable
{
    public static final Parcelable.Creator<AcChannelDetail> CREATOR = new Parcelable.Creator<AcChannelDetail>()
    {
        public AcChannelDetail createFromParcel(Parcel parcel)
        {
            return new AcChannelDetail(parcel);
        }

        public AcChannelDetail[] newArray(int size)
        {
            return new AcChannelDetail[size];
        }
    };
    private AcChannel acChannel;
    private List<AcChannelProperty> channelPropertyList;

    public AcChannelDetail() {}

    public AcChannelDetail(Parcel parcel)
    {
        // Passes AcChannel's own class loader so that the nested app class can be found while it
        // is rebuilt.
        acChannel = ((AcChannel)parcel.readParcelable(AcChannel.class.getClassLoader()));
        // createTypedArrayList pairs with writeTypedList. It reads the element count and builds
        // each element through AcChannelProperty.CREATOR into a new ArrayList. If a null list was
        // written, it returns null.
        channelPropertyList = parcel.createTypedArrayList(AcChannelProperty.CREATOR);
    }

    public int describeContents()
    {
        return 0;
    }

    public AcChannel getAcChannel()
    {
        return acChannel;
    }

    public List<AcChannelProperty> getChannelPropertyList()
    {
        return channelPropertyList;
    }

    public void setAcChannel(AcChannel acChannel)
    {
        this.acChannel = acChannel;
    }

    public void setChannelPropertyList(List<AcChannelProperty> list)
    {
        channelPropertyList = list;
    }

    public String toString()
    {
        return "AcChannelDetail{acChannel=" + this.acChannel + ", channelPropertyList=" + this.channelPropertyList + '}';
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // The flags are passed on to the nested channel's writeToParcel.
        parcel.writeParcelable(acChannel, flags);
        parcel.writeTypedList(channelPropertyList);
    }
}

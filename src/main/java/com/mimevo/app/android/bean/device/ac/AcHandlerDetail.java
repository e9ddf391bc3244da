/*
 * Ties one AcHandler to the details of its channels, each an AcChannelDetail, and parcels them
 * together. writeToParcel writes the handler first and the list second. The Parcel constructor
 * reads them back in the same order.
 */
package com.mimevo.app.android.bean.device.ac;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AcHandlerDetail implements Parcelable
{
    private AcHandler acHandler;
    private List<AcChannelDetail> acChannelDetailList;

    public AcHandlerDetail() {}

    public List<AcChannelDetail> getAcChannelDetailList()
    {
        return acChannelDetailList;
    }

    public AcHandler getAcHandler()
    {
        return acHandler;
    }

    public void setAcChannelDetailList(List<AcChannelDetail> list)
    {
        acChannelDetailList = list;
    }

    public void setAcHandler(AcHandler acHandler)
    {
        this.acHandler = acHandler;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeParcelable(acHandler, flags);
        // writeList writes each element together with its class name, unlike the writeTypedList
        // call in AcChannelDetail. It must therefore be read back with readList, not a typed read.
        parcel.writeList(acChannelDetailList);
    }

    public static final Parcelable.Creator<AcHandlerDetail> CREATOR = new Parcelable.Creator<AcHandlerDetail>() {

        @Override
        public AcHandlerDetail createFromParcel(Parcel p) {
            return new AcHandlerDetail(p);
        }

        @Override
        public AcHandlerDetail[] newArray(int len) {
            return new AcHandlerDetail[len];
        }
    };

    public AcHandlerDetail(Parcel p) {
        acHandler = (AcHandler)p.readParcelable(AcHandler.class.getClassLoader());
        // readList fills an existing list, so a fresh ArrayList is created first. As a result, the
        // field is never null after parcelling, even when a null list was written.
        acChannelDetailList = new ArrayList<>();
        // Passing AcChannelDetail's class loader lets readList find each element's class and
        // rebuild it through its CREATOR.
        p.readList(acChannelDetailList, AcChannelDetail.class.getClassLoader());
    }
}

package com.mimevo.app.android.feature.room.bottom;

import com.mimevo.app.android.bean.base.DevInfo;

import java.util.List;

/**
 * Adapter showing the name of each underground heating device of a room; a row tap reports the
 * device id through ItemClickListener.
 */
public class UndergroundHeatListAdapter extends RoomDeviceListAdapter<DevInfo> {

    private ItemClickListener clickListener;

    public UndergroundHeatListAdapter(List<DevInfo> list, ItemClickListener clickListener) {
        super(list);
        this.clickListener = clickListener;
    }

    @Override
    protected String nameOf(DevInfo device) {
        return device.getName();
    }

    @Override
    protected void onDeviceClick(DevInfo device) {
        if (clickListener != null) {
            clickListener.onDeviceClick(device.getId());
        }
    }

    public interface ItemClickListener {
        void onDeviceClick(long devId);
    }
}

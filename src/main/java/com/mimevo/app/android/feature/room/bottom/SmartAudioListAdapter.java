package com.mimevo.app.android.feature.room.bottom;

import com.mimevo.app.android.bean.base.DevInfo;

import java.util.List;

/**
 * Adapter showing the name of each smart audio device of a room; a row tap reports the device
 * itself through ItemClickListener.
 */
public class SmartAudioListAdapter extends RoomDeviceListAdapter<DevInfo> {

    private ItemClickListener clickListener;

    public SmartAudioListAdapter(List<DevInfo> list, ItemClickListener clickListener) {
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
            clickListener.onDeviceClick(device);
        }
    }

    public interface ItemClickListener {
        void onDeviceClick(DevInfo dev);
    }
}

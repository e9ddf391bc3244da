package com.mimevo.app.android.feature.room.bottom;

import com.mimevo.app.android.bean.base.DevConditioner;

import java.util.List;

/**
 * Adapter showing the name of each air conditioner (water air conditioner or conditioner module)
 * of a room; a row tap reports the device itself through ItemClickListener, which opens the screen
 * for its device type.
 */
public class AirConditionListAdapter extends RoomDeviceListAdapter<DevConditioner> {

    private ItemClickListener clickListener;

    public AirConditionListAdapter(List<DevConditioner> list, ItemClickListener clickListener) {
        super(list);
        this.clickListener = clickListener;
    }

    @Override
    protected String nameOf(DevConditioner device) {
        return device.getName();
    }

    @Override
    protected void onDeviceClick(DevConditioner device) {
        if (clickListener != null) {
            clickListener.onDeviceClick(device);
        }
    }

    public interface ItemClickListener {
        void onDeviceClick(DevConditioner devConditioner);
    }
}

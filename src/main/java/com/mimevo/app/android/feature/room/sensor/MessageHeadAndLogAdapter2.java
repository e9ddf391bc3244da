/*
 * Shows sensor logs grouped by day. Each SensorLog row gets a date header, a weekday, an icon
 * chosen from the first sensor's device type, and a nested list of that day's sensor entries.
 * convert sets up the nested RecyclerView on every bind. It reuses the MessageLogAdapter already
 * attached, replacing its data, instead of attaching a new one.
 */
package com.mimevo.app.android.feature.room.sensor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.message.SensorLog;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.utils.TimeUtils;

public class MessageHeadAndLogAdapter2 extends BaseQuickAdapter<SensorLog, BaseViewHolder> {
    public MessageHeadAndLogAdapter2() {
        super(R.layout.item_message_center_log_and_head);
    }

    @Override
    public void convert(BaseViewHolder helper, SensorLog item) {
        RecyclerView rvLogs = helper.getView(R.id.rv_head_and_log);
        rvLogs.setLayoutManager(new LinearLayoutManager(rvLogs.getContext()));
        rvLogs.setFocusable(false);
        // The label 今天 replaces the date only when item.getDate() matches exactly the string
        // TimeUtils.toDateString gives for the current time.
        if (TimeUtils.toDateString(System.currentTimeMillis()).equals(item.getDate())) {
            helper.setText(R.id.tv_today, "今天");
        } else {
            helper.setText(R.id.tv_today, item.getDate());
        }
        helper.setText(R.id.tv_weekday, item.getWeekday());
        // Element 0 is read without a check, so getRoomSensors() needs at least one entry. A type
        // other than these two leaves the image as it was, which on a reused holder is the
        // previous row's icon.
        if ("INFRARED_SENSOR".equals(item.getRoomSensors().get(0).getDeviceType())) {
            helper.setImageDrawable(R.id.iv_sensor, CommonUtils.getDrawable(R.drawable.ic_room_sensor_infrared));
        } else if ("DOOR_SENSOR".equals(item.getRoomSensors().get(0).getDeviceType())) {
            helper.setImageDrawable(R.id.iv_sensor, CommonUtils.getDrawable(R.drawable.ic_room_sensor_door));
        }
        // A new adapter is built on each bind but attached only the first time; after that the
        // existing adapter receives the day's entries.
        MessageLogAdapter messageLogAdapter = new MessageLogAdapter(item.getRoomSensors());
        if (rvLogs.getAdapter() == null) {
            rvLogs.setAdapter(messageLogAdapter);
        } else {
            ((MessageLogAdapter) rvLogs.getAdapter()).replaceData(item.getRoomSensors());
        }
    }
}

/*
 * Binds one day of sensor logs per row: a date header, the weekday, a sensor icon and a nested
 * list of that day's readings. Each SensorLog's date, weekday and room sensors drive the header.
 * The readings go into an inner RecyclerView backed by a MessageLogAdapter, which is installed on
 * the first bind of a row view and refilled through replaceData after that.
 */
package com.mimevo.app.android.feature.room.sensor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.message.SensorLog;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.utils.TimeUtils;

/**
 * MessageLog头布局的适配器
 */
public class MessageHeadAndLogAdapter
        extends BaseQuickAdapter<SensorLog, BaseViewHolder> {

    public MessageHeadAndLogAdapter() {
        // Every row uses this one layout, which holds the header views and the inner list.
        super(R.layout.item_message_center_log_and_head);
    }

    @Override
    public void convert(BaseViewHolder holder, SensorLog item) {
        RecyclerView rvHeadAndLog = holder.getView(R.id.rv_head_and_log);

        rvHeadAndLog.setLayoutManager(new LinearLayoutManager(rvHeadAndLog.getContext()));
        rvHeadAndLog.setFocusable(false); // 内部日志的焦点是永远再也不会取得的

        // 日期
        if (TimeUtils.getDateOnly(System.currentTimeMillis()).equals(item.getDate())) {
            // The header reads "今天" only when item.getDate() equals today's string from
            // TimeUtils.getDateOnly, so both must use the same date format; otherwise the raw date
            // is shown.
            holder.setText(R.id.tv_today, "今天");
        } else {
            holder.setText(R.id.tv_today, item.getDate());
        }

        LogUtils.a(item.getWeekday());
        holder.setText(R.id.tv_weekday, item.getWeekday());

        // 传感器图片
        if ("INFRARED_SENSOR".equals(item.getRoomSensors().get(0).getDeviceType())) {
            // The icon comes from the first sensor, so getRoomSensors must be non-empty. Types
            // other than infrared and door leave the icon the recycled row last showed.
            holder.setImageDrawable(R.id.iv_sensor, CommonUtils.getDrawable(R.drawable.ic_room_sensor_infrared));
        } else if ("DOOR_SENSOR".equals(item.getRoomSensors().get(0).getDeviceType())) {
            holder.setImageDrawable(R.id.iv_sensor, CommonUtils.getDrawable(R.drawable.ic_room_sensor_door));
        }

        MessageLogAdapter messageLogAdapter = new MessageLogAdapter(item.getRoomSensors());

        // The first bind of a row view installs the adapter. Later binds of the recycled view
        // refill the existing adapter, and the instance built just above is then dropped.
        if (rvHeadAndLog.getAdapter() == null) {
            rvHeadAndLog.setAdapter(messageLogAdapter);
        } else {
            ((MessageLogAdapter) rvHeadAndLog.getAdapter()).replaceData(item.getRoomSensors());
        }

    }
}

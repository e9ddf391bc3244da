/*
 * Shows sensor messages as a RecyclerView list. Each row has a text line and an icon, both chosen
 * by the message's device type and value. The list is held by reference and swapped through
 * replaceData, which redraws every row. A tap on any row calls the single OnSensorClickListener
 * without a position.
 */
package com.mimevo.app.android.feature.room;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.room.SensorMsg;
import com.mimevo.app.android.network.TimeConstant;
import com.mimevo.app.android.utils.TimeUtils;

import java.util.List;

public class RoomSensorAdapter extends BaseYwAdapter {

    private OnSensorClickListener itemListener;
    private List<SensorMsg> details;

    public RoomSensorAdapter(List<SensorMsg> list, OnSensorClickListener itemListener) {
        this.itemListener = itemListener;
        setList(list);
    }

    /**
     * The checks run in order and the first match wins. A time from today shows its clock time
     * only, the two previous days show fixed words, and anything older shows month and day. For
     * example, a time from yesterday gives "昨天".
     */
    private String getShowTime(long time) {
        String showTime;
        if (TimeUtils.isToday(time)) {
            showTime = TimeUtils.getTimeOnly(time);
        } else if (TimeUtils.isYesterday(time)) {
            showTime = "昨天";
        } else if (TimeUtils.isTheDayBeaforeYesterday(time)) {
            showTime = "前天";
        } else {
            showTime = TimeUtils.getMonthAndDay(time);
        }

        return showTime;
    }

    /**
     * Keeps the caller's list by reference without copying, so later changes to it appear only
     * after a notify call.
     */
    private void setList(List<SensorMsg> sensorList) {
        this.details = sensorList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data has
        // arrived.
        return details == null ? 0 : details.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        SensorMsg sensor = details.get(position);
        String showTime;
        String showContent;
        // The device type is compared without regard to case. Each branch sets both the text and
        // the icon for its type.
        if ("INFRARED_SENSOR".equalsIgnoreCase(sensor.getDeviceType())) {
            // For motion sensors, the shown time is one minute before the message time. For
            // example, 10:05 becomes 10:04.
            showTime = getShowTime(sensor.getTime() - TimeConstant.MILLIS_PER_MINUTE);
            // A value of "1" shows the actual time; any other value, including null, shows the
            // earlier time.
            showContent = "1".equals(sensor.getDeviceValue()) ? getShowTime(sensor.getTime()) : showTime;
            // No space separates the time and the phrase here, unlike the door text, which inserts
            // one.
            dataViewHolder.tvContent.setText(showContent + "有人移动");
            Picasso.get().load(R.drawable.ic_room_sensor_infrared).into(dataViewHolder.ivSensor);
        } else if ("DOOR_SENSOR".equalsIgnoreCase(sensor.getDeviceType())) {
            showTime = getShowTime(sensor.getTime());
            // A value of "1" means open; any other value, including null, reads as closed.
            showContent = "1".equals(sensor.getDeviceValue()) ? "打开" : "关闭";
            dataViewHolder.tvContent.setText(showTime + " 门" + showContent);
            // The icon follows the text chosen above, so the open text and the alarm icon always
            // appear together.
            if (showContent.equals("打开")) {
                Picasso.get().load(R.drawable.ic_room_sensor_door_alarm).into(dataViewHolder.ivSensor);
            } else {
                Picasso.get().load(R.drawable.ic_room_sensor_door).into(dataViewHolder.ivSensor);
            }
        } else if ("SMOKE_SENSOR".equalsIgnoreCase(sensor.getDeviceType())) {
            // Smoke, gas and water rows show only a status word and no time; "1" selects the
            // abnormal text and alarm icon.
            showContent = "1".equals(sensor.getDeviceValue()) ? "异常" : "正常";
            dataViewHolder.tvContent.setText("烟感" + showContent);
            if (showContent.equals("异常")) {
                Picasso.get().load(R.drawable.ic_room_sensor_smoke_alarm).into(dataViewHolder.ivSensor);
            } else {
                Picasso.get().load(R.drawable.ic_room_sensor_smoke).into(dataViewHolder.ivSensor);
            }
        } else if ("GAS_SENSOR".equalsIgnoreCase(sensor.getDeviceType())) {
            showContent = "1".equals(sensor.getDeviceValue()) ? "异常" : "正常";
            dataViewHolder.tvContent.setText("燃气" + showContent);
            if (showContent.equals("异常")) {
                Picasso.get().load(R.drawable.ic_room_sensor_gas_alarm).into(dataViewHolder.ivSensor);
            } else {
                Picasso.get().load(R.drawable.ic_room_sensor_gas).into(dataViewHolder.ivSensor);
            }
        } else if ("WATER_SENSOR".equalsIgnoreCase(sensor.getDeviceType())) {
            showContent = "1".equals(sensor.getDeviceValue()) ? "异常" : "正常";
            dataViewHolder.tvContent.setText("水浸" + showContent);
            if (showContent.equals("异常")) {
                Picasso.get().load(R.drawable.ic_room_sensor_water_alarm).into(dataViewHolder.ivSensor);
            } else {
                Picasso.get().load(R.drawable.ic_room_sensor_water).into(dataViewHolder.ivSensor);
            }
        }


        // A new click listener is set on every bind, replacing the one left by the holder's
        // earlier row.
        dataViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onSensorClick();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching lets the row take layout parameters from the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_sensor, parent, false);

        return new DataViewHolder(view);
    }

    /**
     * Replaces the list reference and redraws all rows, with no per-item animation.
     */
    public void replaceData(List<SensorMsg> sensors) {
        setList(sensors);
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these three fields from the row layout when the holder is created.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        public LinearLayout llItem;
        @BindView(R.id.iv_sensor)
        public ImageView ivSensor;
        @BindView(R.id.tv_content)
        public TextView tvContent;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The callback carries no position or message, so every row triggers the same action.
     */
    public interface OnSensorClickListener {
        void onSensorClick();
    }
}

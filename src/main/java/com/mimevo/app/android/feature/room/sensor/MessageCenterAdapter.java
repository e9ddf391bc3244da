/*
 * Turns a room's sensor list into rows that show an icon, a status text, the room name and a
 * device label. The activity creates the adapter with an empty list, then calls setRoomName and
 * replaceData when data arrives. onBindViewHolder picks a branch by the device type string,
 * formats the reading time through getShowTime and wires the row's trailing icon to an
 * ItemListener callback. Infrared and door rows open the sensor log. Smoke, gas and water rows
 * show a message whose text depends on whether the device value is "1".
 */
package com.mimevo.app.android.feature.room.sensor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.room.RoomSensor;
import com.mimevo.app.android.network.TimeConstant;
import com.mimevo.app.android.utils.TimeUtils;

import java.util.List;

public class MessageCenterAdapter
        extends BaseYwAdapter {

    public static final boolean DEBUG = false;

    /**
     * Receives every row click; it is set once in the constructor and shared by all rows.
     */
    private ItemListener itemListener;

    /**
     * Shown on every row and put in front of the smoke, gas and water dialog messages; null until
     * setRoomName is called.
     */
    private String roomName;

    public MessageCenterAdapter(List<RoomSensor> data, ItemListener itemListener) {
        this.itemListener = itemListener;
        setList(data);
    }

    /**
     * 修饰时间的显示
     */
    private String getShowTime(long time) {
        String showTime;
        // Picks the label by age. Today gives the time only, yesterday and the day before give
        // fixed words, and anything older gives month and day. For example, a reading from three
        // days ago falls through to getMonthAndDay.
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
     * Held by reference, not copied; a null list counts as empty in getItemCount.
     */
    private List<RoomSensor> data;

    private void setList(List<RoomSensor> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false because RecyclerView attaches the row view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center, parent, false);

        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DataViewHolder dataViewHolder = (DataViewHolder) holder;

        // position is always below getItemCount, so data is non-null here.
        final RoomSensor sensor = data.get(position);

        // Each branch below sets its own icon, content, device label and listener. A device type
        // that matches no branch updates only this room label, so the rest keeps what the recycled
        // holder last showed.
        dataViewHolder.tvRoom.setText(roomName);

        // Suffix taken from the device property and used only in the abnormal smoke, gas and water
        // text. For example, property "TEAR_DOWN" with value "1" on a smoke sensor gives
        // "烟感异常(防拆)". Any other property gives no suffix.
        final String warnMsg = "LOW_VOLTAGE".equals(sensor.getDeviceProperty()) ? "(电量不足)" :
                "TEAR_DOWN".equals(sensor.getDeviceProperty()) ? "(防拆)" :
                        "ALARM".equals(sensor.getDeviceProperty()) ? "(报警)" : "";

        if ("INFRARED_SENSOR".equals(sensor.getDeviceType())) {

            // 时间
            String showTime = getShowTime(sensor.getTime() - TimeConstant.MILLIS_PER_MINUTE);

            // Like the other branches, a null device value counts as not 1.
            boolean isAlarm = "1".equals(sensor.getDeviceValue());
            // When the value is not "1", the label comes from the reading time minus
            // TimeConstant.MILLIS_PER_MINUTE. So a reading less than that interval after midnight
            // gets the previous day's label. A value of "1" recomputes the label from the
            // unshifted time.
            if (isAlarm) {
                showTime = getShowTime(sensor.getTime());
            }

            String content = "有人移动";

            // The text is the time label plus one fixed phrase; the device value only changes
            // which time is used, not the words.
            dataViewHolder.tvContent.setText(showTime + " " + content);
            Picasso.get().load(R.drawable.ic_room_sensor_infrared).into(dataViewHolder.ivSensor);
            dataViewHolder.ivMore.setImageResource(R.drawable.ic_chevron_right_white_32dp);
            // A new listener on each bind replaces the one from the holder's previous row, so a
            // recycled row never opens another sensor's log.
            dataViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onLogClick(sensor);
                }
            });

            dataViewHolder.tvDevice.setText("人体传感器");

        } else if ("DOOR_SENSOR".equals(sensor.getDeviceType())) {

            // 时间
            String showTime = getShowTime(sensor.getTime());

            String content = "关闭";

            // A door value of "1" shows open; anything else, including null, shows closed.
            boolean isAlarm = "1".equals(sensor.getDeviceValue());

            if (isAlarm) {
                content = "打开";
            }

            dataViewHolder.tvContent.setText(showTime + " 门" + content);
            Picasso.get().load(R.drawable.ic_room_sensor_door).into(dataViewHolder.ivSensor);
            dataViewHolder.ivMore.setImageResource(R.drawable.ic_chevron_right_white_32dp);
            dataViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onLogClick(sensor);
                }
            });

            dataViewHolder.tvDevice.setText("门磁");

        } else if ("SMOKE_SENSOR".equals(sensor.getDeviceType())) {

            String content = "正常";

            boolean isAlarm = "1".equals(sensor.getDeviceValue());

            if (isAlarm) {
                content = "异常";
            }

            Picasso.get().load(R.drawable.ic_room_sensor_smoke).into(dataViewHolder.ivSensor);

            // content is "异常" exactly when isAlarm is true, so this tests the device value. Only
            // this branch appends warnMsg and shows the warning icon.
            if ("异常".equals(content)) {
                dataViewHolder.tvContent.setText("烟感" + content + warnMsg);
                dataViewHolder.ivMore.setImageResource(R.drawable.ic_message_warn);
                dataViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes through onOkClick, the same callback as the normal case, with a
                        // message built from roomName and the status.
                        itemListener.onOkClick(roomName + "烟感异常");
                    }
                });

            } else {
                dataViewHolder.tvContent.setText("烟感" + content);
                dataViewHolder.ivMore.setImageResource(R.drawable.ic_message_ok);
                dataViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onOkClick(roomName + "烟感一切正常");
                    }
                });
            }

            dataViewHolder.tvDevice.setText("烟感");

        } else if ("GAS_SENSOR".equals(sensor.getDeviceType())) {

            // Same pattern as the smoke branch, with the gas labels and icon.
            String content = "正常";

            boolean isAlarm = "1".equals(sensor.getDeviceValue());

            if (isAlarm) {
                content = "异常";
            }

            Picasso.get().load(R.drawable.ic_room_sensor_gas).into(dataViewHolder.ivSensor);

            if ("异常".equals(content)) {
                dataViewHolder.tvContent.setText("燃气" + content + warnMsg);
                dataViewHolder.ivMore.setImageResource(R.drawable.ic_message_warn);
                dataViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onOkClick(roomName + "燃气异常");
                    }
                });

            } else {
                dataViewHolder.tvContent.setText("燃气" + content);
                dataViewHolder.ivMore.setImageResource(R.drawable.ic_message_ok);
                dataViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onOkClick(roomName + "燃气一切正常");
                    }
                });
            }

            dataViewHolder.tvDevice.setText("燃气");

        } else if ("WATER_SENSOR".equals(sensor.getDeviceType())) {

            // Same pattern as the smoke branch, with the water labels and icon.
            String content = "正常";

            boolean isAlarm = "1".equals(sensor.getDeviceValue());

            if (isAlarm) {
                content = "异常";
            }

            Picasso.get().load(R.drawable.ic_room_sensor_water).into(dataViewHolder.ivSensor);

            if ("异常".equals(content)) {
                dataViewHolder.tvContent.setText("水浸" + content + warnMsg);
                dataViewHolder.ivMore.setImageResource(R.drawable.ic_message_warn);
                dataViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onOkClick(roomName + "水浸异常");
                    }
                });

            } else {
                dataViewHolder.tvContent.setText("水浸" + content);
                dataViewHolder.ivMore.setImageResource(R.drawable.ic_message_ok);
                dataViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onOkClick(roomName + "水浸一切正常");
                    }
                });

            }

            dataViewHolder.tvDevice.setText("水浸");

        }

    }

    /**
     * Swaps in the new list and redraws every row. No finer change notices are sent, so every
     * visible row is rebound.
     */
    public void replaceData(List<RoomSensor> data) {
        setList(data);

        notifyDataSetChanged();
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public static class DataViewHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sensor)
        public ImageView ivSensor;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_room)
        public TextView tvRoom;
        @BindView(R.id.tv_device)
        public TextView tvDevice;
        @BindView(R.id.iv_more)
        public ImageView ivMore;

        public DataViewHolder(View itemView) {
            super(itemView);
            // Fills the five annotated view fields from this row's view before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the hosting activity. onLogClick comes from infrared and door rows; onOkClick
     * comes from smoke, gas and water rows in both states.
     */
    public interface ItemListener {

        /**
         * 物体感应器的日志点击
         */
        void onLogClick(RoomSensor roomSensor);

        /**
         * 烟感、燃气和水浸的点击
         */
        void onOkClick(String msg);

        void onWarnCLick(String msg);
    }

}

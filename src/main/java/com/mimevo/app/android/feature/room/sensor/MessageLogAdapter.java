/*
 * Displays a flat list of RoomSensor entries, one row each, showing the time of day, the device
 * name and a state label. The adapter keeps the caller's list by reference. replaceData swaps that
 * list and redraws every row, and DataViewHolder binds its views by id when it is created.
 */
package com.mimevo.app.android.feature.room.sensor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.room.RoomSensor;
import com.mimevo.app.android.utils.TimeUtils;

import java.util.List;

public class MessageLogAdapter extends BaseYwAdapter {

    public static final boolean DEBUG = false;

    /**
     * May be null, in which case getItemCount reports 0 and no rows are bound.
     */
    private List<RoomSensor> data;

    public MessageLogAdapter(List<RoomSensor> list) {
        setList(list);
    }

    private void setList(List<RoomSensor> list) {
        data = list;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;

        RoomSensor roomSensor = data.get(position);
        String time = TimeUtils.getTimeOnly(roomSensor.getTime());
        dataViewHolder.tvTime.setText(time);
        dataViewHolder.tvDevice.setText(roomSensor.getDeviceName());
        // Only these two device types set tvState. A device value of "1" selects the first label,
        // and any other value, including null, selects the second.
        if ("INFRARED_SENSOR".equals(roomSensor.getDeviceType())) {
            String state;
            state = "1".equals(roomSensor.getDeviceValue()) ? "有人移动" : "无人移动";
            dataViewHolder.tvState.setText(state);
        } else if ("DOOR_SENSOR".equals(roomSensor.getDeviceType())) {
            String state;
            state = "1".equals(roomSensor.getDeviceValue()) ? "打开" : "关闭";
            dataViewHolder.tvState.setText(state);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false takes layout params from the RecyclerView but leaves attaching
        // the row to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center_log, parent, false);
        return new DataViewHolder(view);
    }


    /**
     * No diffing is done: the new list replaces the old one and every row is rebound.
     */
    public void replaceData(List<RoomSensor> data) {
        setList(data);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;
        @BindView(R.id.view_divider)
        public View viewDivider;
        @BindView(R.id.iv_dot)
        public ImageView ivDot;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_device)
        public TextView tvDevice;
        @BindView(R.id.tv_state)
        public TextView tvState;

        public DataViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MessageLogAdapter$DataViewHolder_ViewBinding, so
            // itemView must contain all six ids.
            ButterKnife.bind(this, itemView);
        }
    }
}

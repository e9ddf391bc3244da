/*
 * Feeds a RecyclerView with one row per air-conditioner module entry. Each row shows a numbered
 * label, the module name, floor and room, and a power switch. setData swaps the whole list and
 * redraws, onCreateViewHolder inflates the row layout, and onBindViewHolder fills the row and
 * wires its listeners. A user toggle on the switch goes to OnPowerSwitchListener as a POWER
 * property of "1" or "0", with the entry's device id and endpoint. Taps on the name, floor or room
 * areas go to the inherited onItemClickListener with the row position.
 */
package com.mimevo.app.android.feature.device.config;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.device.conditionerModule.ConditionerModuleButtonDetail;

import java.util.ArrayList;
import java.util.List;

public class ConditionerModuleConfigAdapter extends BaseYwAdapter<ConditionerModuleConfigAdapter.DataViewHolder>{

    /**
     * Starts empty so getItemCount works before setData is called; setData may replace it with
     * null, which getItemCount reports as zero rows.
     */
    private List<ConditionerModuleButtonDetail> data = new ArrayList<>();
    /**
     * Optional; while it is null, user toggles change only the switch on screen and are not
     * reported anywhere.
     */
    private OnPowerSwitchListener onPowerSwitchListener;

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loop)
        public TextView tvLoop;
        @BindView(R.id.switch_loop)
        public Switch switchLoop;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.cl_name)
        public ConstraintLayout clName;
        @BindView(R.id.tv_floor)
        public TextView tvFloor;
        @BindView(R.id.cl_floor)
        public ConstraintLayout clFloor;
        @BindView(R.id.tv_room)
        public TextView tvRoom;
        @BindView(R.id.cl_room)
        public ConstraintLayout clRoom;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder dataViewHolder, int i) {
        ConditionerModuleButtonDetail conditionerModuleButtonDetail = data.get(i);
        // Row labels count from one, so position 0 shows 空调1 and position 2 shows 空调3.
        dataViewHolder.tvLoop.setText("空调" + (i + 1));
        dataViewHolder.tvName.setText(conditionerModuleButtonDetail.getConditionerModuleAddress().getName());
        // A missing floor or room clears the text view.
        if (conditionerModuleButtonDetail.getFloorDO() != null) {
            dataViewHolder.tvFloor.setText(conditionerModuleButtonDetail.getFloorDO().getName());
        } else {
            dataViewHolder.tvFloor.setText("");
        }
        if (conditionerModuleButtonDetail.getRoomDO() != null) {
            dataViewHolder.tvRoom.setText(conditionerModuleButtonDetail.getRoomDO().getName());
        } else {
            dataViewHolder.tvRoom.setText("");
        }
        // The switch is on only when the POWER value equals "1"; any other value shows it off.
        // This setChecked runs while the listener from an earlier bind of this recycled holder is
        // still attached, and the isPressed check below keeps that change from being reported.
        dataViewHolder.switchLoop.setChecked(conditionerModuleButtonDetail.getProperties().getPOWER().getValue().equals("1") ? true : false);
        dataViewHolder.switchLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes made by the user's press are forwarded; programmatic setChecked
                // calls made during binding return here.
                if (!buttonView.isPressed()) {
                    return;
                }

                // Uses the same encoding that was read above: checked sends "1" and unchecked
                // sends "0".
                String value = isChecked ? "1" : "0";
                if (onPowerSwitchListener != null) {
                    onPowerSwitchListener.onPowerSwitch(i, conditionerModuleButtonDetail.getConditionerModuleAddress().getDevice_id(),
                            conditionerModuleButtonDetail.getConditionerModuleAddress().getEndpoint(), "POWER", value);
                }
            }
        });

        // All three areas report the same position i, so the listener tells them apart by the
        // clicked view v.
        dataViewHolder.clName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, i);
                }
            }
        });
        dataViewHolder.clFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, i);
                }
            }
        });
        dataViewHolder.clRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, i);
                }
            }
        });
    }

    @NonNull
    @Override
    public ConditionerModuleConfigAdapter.DataViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_config_switch_property, viewGroup, false);
        return new ConditionerModuleConfigAdapter.DataViewHolder(view);
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<ConditionerModuleButtonDetail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnPowerSwitchListener(OnPowerSwitchListener onPowerSwitchListener) {
        this.onPowerSwitchListener = onPowerSwitchListener;
    }

    /**
     * 开关监听器
     */
    public interface OnPowerSwitchListener {
        /**
         * pos is the adapter position captured when the row was bound; property is always "POWER"
         * from this adapter.
         */
        void onPowerSwitch(int pos, long deviceId, String endpoint, String property, String value);
    }

}

/*
 * Shows one row per switch button, with a numbered circuit label, the button name, its floor and
 * room, and a power switch. Power toggles go to OnPowerSwitchListener with the switch id, the
 * endpoint, property "POWER" and "1" or "0". Taps on the name, floor or room areas all go to the
 * onItemClickListener held by BaseYwAdapter with the tapped view, so the receiver must tell the
 * three apart by view id. setData replaces the list and redraws every row.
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
import com.mimevo.app.android.bean.device.switches.SwitchButtonsDetail;

import java.util.ArrayList;
import java.util.List;

public class SwitchConfigAdapter extends BaseYwAdapter {

    /**
     * Starts empty. setData may store null, which getItemCount treats as zero rows.
     */
    private List<SwitchButtonsDetail> data = new ArrayList<>();
    private OnPowerSwitchListener onPowerSwitchListener;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;

        final SwitchButtonsDetail detail = data.get(position);
        // Rows are labelled by position, so position 0 reads 回路1 whatever the button's id.
        viewHolder.tvLoop.setText("回路" + (position + 1));
        viewHolder.tvName.setText(detail.getSmartSwitchButtonDO().getName());
        // Floor and room may be null; a name is written only when the object is present, and the
        // text is cleared otherwise.
        if (detail.getFloorDO() != null) {
            viewHolder.tvFloor.setText(detail.getFloorDO().getName());
        } else {
            viewHolder.tvFloor.setText("");
        }
        if (detail.getRoomDO() != null) {
            viewHolder.tvRoom.setText(detail.getRoomDO().getName());
        } else {
            viewHolder.tvRoom.setText("");
        }
        // setChecked runs while a recycled holder may still carry the previous row's listener. The
        // isPressed check inside the listener stops that from sending a command, and the new
        // listener is attached only afterwards.
        viewHolder.switchLoop.setChecked(detail.getProperties().getPOWER().getValue().equals("1"));
        viewHolder.switchLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // only react to user taps, not to programmatic setChecked calls
                if (!compoundButton.isPressed()) return;
                String power = b ? "1" : "0";
                if (onPowerSwitchListener != null) {
                    // Reports the bind-time position with the switch id and endpoint. The property
                    // name is always "POWER".
                    onPowerSwitchListener.onPowerSwitch(position, detail.getSmartSwitchButtonDO().getSwitch_id(),
                            detail.getSmartSwitchButtonDO().getEndpoint(), "POWER", power);
                }
            }
        });
        // Name, floor and room use the same callback, and the view argument is the tapped cl_name,
        // cl_floor or cl_room layout.
        viewHolder.clName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
        viewHolder.clFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);

                }
            }
        });
        viewHolder.clRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);

                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_config_switch_property, viewGroup, false);
        return new DataViewHolder(view);
    }

    public void setData(List<SwitchButtonsDetail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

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

        public DataViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnPowerSwitchListener {

        void onPowerSwitch(int position, long switchId, String point, String property, String value);
    }

    public void setOnPowerSwitchListener(OnPowerSwitchListener onPowerSwitchListener) {
        this.onPowerSwitchListener = onPowerSwitchListener;
    }
}

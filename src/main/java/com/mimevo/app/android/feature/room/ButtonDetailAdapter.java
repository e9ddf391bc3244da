/*
 * Shows a room's switch buttons as RecyclerView rows, each with a shortened name and a power
 * switch that starts from the item's POWER property. Only user taps on a switch reach the
 * OnButtonItemListener, which gets "1" or "0". The adapter then writes the same value into its own
 * copy of the item and redraws, so the row keeps the new state. The list is held by reference, and
 * replaceData swaps it and redraws every row.
 */
package com.mimevo.app.android.feature.room;

import android.annotation.SuppressLint;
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
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.android.bean.room.RoomDetail;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.List;

public class ButtonDetailAdapter extends BaseYwAdapter {
    /**
     * May be null, which gives zero rows; the adapter reads it and writes POWER values into its
     * items.
     */
    private List<RoomDetail.SmartSwitchButtonDetailsBean> lightDetails;
    private OnButtonItemListener itemListener;

    public ButtonDetailAdapter(List<RoomDetail.SmartSwitchButtonDetailsBean> list, OnButtonItemListener itemListener) {
        setList(list);
        this.itemListener = itemListener;
    }

    private void setList(List<RoomDetail.SmartSwitchButtonDetailsBean> list) {
        lightDetails = list;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never indexes into it.
        return lightDetails == null ? 0 : lightDetails.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_room_button, parent, false);
        return new DataViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        DataViewHolder h = (DataViewHolder) holder;
        RoomDetail.SmartSwitchButtonDetailsBean lightDetail = lightDetails.get(i);

        //设置按键名称
        String name = CommonUtils.getLengthTenString(lightDetail.getSmartSwitchButton().getName());
        h.tvName.setText(name);


        // 按钮灯开关
        DevProperty power = lightDetail.getProperties().getPOWER();
        // With no POWER property the switch is not set here, so a reused row keeps the checked
        // state from its previous item.
        if (power != null) {
            // Only the exact string "1" counts as on; "0" or any other value shows the switch off.
            boolean isOn = power.getValue().equals("1");
            h.switchLight.setChecked(isOn);
        }

        // A new listener is set on every bind, so a reused row calls back only for the item it now
        // shows.
        h.switchLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked during binding also fires this callback; isPressed keeps those
                // programmatic changes from being sent as commands.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        // Sends the command, then stores "1" locally so a redraw shows on without
                        // a reload; with no POWER property nothing is redrawn.
                        itemListener.onOperateSwitchPowerOn(lightDetail.getSmartSwitchButton(), "1");
                        DevProperty power = lightDetail.getProperties().getPOWER();
                        if (power != null) {
                            power.setValue("1");
                            notifyDataSetChanged();
                        }
                    } else {
                        // Mirrors the on branch with "0"; the list is redrawn only when a POWER
                        // property exists.
                        itemListener.onOperateSwitchPowerOff(lightDetail.getSmartSwitchButton(), "0");
                        DevProperty power = lightDetail.getProperties().getPOWER();
                        if (power != null) {
                            power.setValue("0");
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        });

    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.switch_light)
        public Switch switchLight;
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;

        /**
         * ButterKnife.bind fills the three annotated fields from this row view.
         */
        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Redraws every row, so no per-item change animations run.
     */
    public void replaceData(List<RoomDetail.SmartSwitchButtonDetailsBean> result) {
        setList(result);
        notifyDataSetChanged();
    }

    public interface OnButtonItemListener {
        void onOperateSwitchPowerOn(SmartSwitchButton model, String cmd);

        void onOperateSwitchPowerOff(SmartSwitchButton model, String cmd);
    }
}

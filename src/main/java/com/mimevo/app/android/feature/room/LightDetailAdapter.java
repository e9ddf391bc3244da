/*
 * Shows one row per light in a room, with its name, power switch, brightness bar and color
 * thumbnail. Row data comes from the list passed in or given to replaceData. onCreateViewHolder
 * inflates a row, and onBindViewHolder fills it and attaches listeners. User actions go to
 * OnLightItemListener as calls with the light's id, so the adapter itself never changes the list.
 */
package com.mimevo.app.android.feature.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.room.RoomDetail;
import com.mimevo.app.android.utils.ColorUtil;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.List;

public class LightDetailAdapter extends BaseYwAdapter {
    private  OnLightItemListener itemListener;
    /**
     * The list reference is kept as given, not copied. Null is allowed and shows no rows.
     */
    private List<RoomDetail.LightDetailsBean> lightDetails;

    public LightDetailAdapter(List<RoomDetail.LightDetailsBean> lightDetails, OnLightItemListener listener) {
        setList(lightDetails);
        this.itemListener = listener;
    }

    private void setList(List<RoomDetail.LightDetailsBean> details) {
        lightDetails = details;
    }

    @Override
    public int getItemCount() {
        return lightDetails == null ? 0 : lightDetails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DataViewHolder.
        DataViewHolder viewHolder = (DataViewHolder)holder;
        final RoomDetail.LightDetailsBean detail = lightDetails.get(position);
        String name = CommonUtils.getLengthTenString(detail.getSmartLight().getName());
        viewHolder.tvName.setText(name);
        DevProperty power = detail.getSmartLightProperties().getPOWER();
        // If POWER is absent, neither the switch nor the brightness bar is updated for this
        // position.
        if (power != null) {
            // Only the exact string "1" counts as on. Values such as "0", "01" or null leave the
            // light shown as off.
            boolean on = "1".equals(power.getValue());
            viewHolder.switchLight.setChecked(on);
            if(on){
                viewHolder.sbBrightness.setEnabled(true);
            }else {
                viewHolder.sbBrightness.setEnabled(false);
            }
        }

        // A recycled holder still has the previous row's listener attached when setChecked runs
        // above. The isPressed check stops that programmatic change from sending a power command
        // for the wrong light. Only a real user toggle calls the listener.
        viewHolder.switchLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    itemListener.onOperatePowerOn(detail.getSmartLight().getId());
                    viewHolder.sbBrightness.setEnabled(true);
                }else {
                    itemListener.onOperatePowerOff(detail.getSmartLight().getId());
                    viewHolder.sbBrightness.setEnabled(false);
                }
            }
        });

        // The bar shows the light's BRIGHTNESS and sends the new value when a drag ends.
        DevProperty brightness = detail.getSmartLightProperties().getBRIGHTNESS();
        if (brightness != null && brightness.getValue() != null && brightness.getValue().matches("\\d+")) {
            viewHolder.sbBrightness.setProgress(Integer.parseInt(brightness.getValue()));
        }
        viewHolder.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                itemListener.onBrightnessChange(detail.getSmartLight().getId(), String.valueOf(seekBar.getProgress()));
            }
        });

       viewHolder.ivColorThumb.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The color picker opens only while the row's switch is on. Otherwise a short toast
               // asks the user to turn the light on first.
               if(viewHolder.switchLight.isChecked()){
                   itemListener.onColorPickerClick(detail.getSmartLight().getId());
               }else {
                   ToastUtils.showShort("请先打开灯");
               }
           }
       });

        //设置灯颜色显示
        DevProperty colorProperty = detail.getSmartLightProperties().getCOLOR();
        DevProperty CCTProperty = detail.getSmartLightProperties().getCCT();
        // The color label and thumbnail are hidden only when the light has neither a COLOR nor a
        // CCT property.
        if (colorProperty == null && CCTProperty == null) {
            viewHolder.tvColor.setVisibility(View.GONE);
            viewHolder.ivColorThumb.setVisibility(View.GONE);
        } else {
            viewHolder.tvColor.setVisibility(View.VISIBLE);
            viewHolder.ivColorThumb.setVisibility(View.VISIBLE);
            // For a CCT-only light, the thumbnail stays visible with its color filter cleared in
            // this bind.
            if(colorProperty == null){
                viewHolder.ivColorThumb.clearColorFilter();
                return;}

                try {
                    String stringColor = colorProperty.getValue();
                    // A value shorter than six characters falls back to "000000", so "12" is shown
                    // as "000000". A null value throws here and is logged by the catch below.
                    if (stringColor.length() < 6) {
                        stringColor = "000000";
                    }
                    int color = ColorUtil.getColorFromHsl(ColorUtil.getFakeHslFromServer(stringColor));
                    viewHolder.ivColorThumb.setColorFilter(color);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }

        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_room_light, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * Swaps in the new list and redraws every row, since no finer change is reported.
     */
    public void replaceData(List<RoomDetail.LightDetailsBean> data) {
        setList(data);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.switch_light)
        public Switch switchLight;
        @BindView(R.id.tv_color)
        public TextView tvColor;
        @BindView(R.id.iv_color_thumb)
        public ImageView ivColorThumb;
        @BindView(R.id.tv_low)
        public TextView tvLow;
        @BindView(R.id.sb_brightness)
        public SeekBar sbBrightness;
        @BindView(R.id.tv_high)
        public TextView tvHigh;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every id passed to this interface is the row's getSmartLight().getId().
     */
    public interface OnLightItemListener {
        void onOperatePowerOn(long id);

        void onOperatePowerOff(long id);

        void onColorPickerClick(long smartLightId);


        void onBrightnessChange(long id, String brightness);
    }
}

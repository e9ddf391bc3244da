/*
 * Adapter that shows each timer action, a device plus the property values it will set, as one row
 * of a RecyclerView. onBindViewHolder either marks a row whose device data is missing as invalid
 * and hides its property views, or fills in the device name, the delay and each property the
 * action carries. Stored values become display text through pairs of parallel value and show
 * string arrays, indexed with CommonUtils.getIndexInArray. Taps and long presses go to
 * OnActionItemListener for editing or deletion, and replaceData swaps the list held in data and
 * redraws every row.
 */
package com.mimevo.app.android.feature.timer;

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

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.timer.TimerActionDetail;
import com.mimevo.app.android.bean.timer.TimerActionDeviceProperty;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.List;

public class TimerActionAdapter extends BaseYwAdapter {

    /**
     * Rows are read straight from this list, held by reference; a null list gives zero rows.
     */
    private List<TimerActionDetail> data;

    /**
     * Receives edit and delete requests from row gestures; it is called without a null check
     * whenever a row is tapped or long pressed.
     */
    private OnActionItemListener listener;

    /**
     * The list goes through setList, the same path replaceData uses.
     */
    public TimerActionAdapter(List<TimerActionDetail> data, OnActionItemListener actionItemListener) {
        this.setList(data);
        this.listener = actionItemListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DataViewHolder instances.
        DataViewHolder viewHolder = (DataViewHolder) holder;

        final TimerActionDetail actionDetail = data.get(position);

        // A long press asks the listener to delete the action, identified by the id of its timer
        // action device rather than by list position.
        viewHolder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionDetail == null || actionDetail.getTimerActionDevice() == null) {
                    return false;
                }
                listener.onDeleteAction(actionDetail.getTimerActionDevice().getId());
                return true;
            }
        });

        // A row counts as invalid when the action, its device record, the device itself or its
        // property set is null; then only the device label stays, the property views become
        // INVISIBLE and the tap handler is removed, which matters because a recycled row may still
        // hold the handler of a valid action.
        if (actionDetail == null || actionDetail.getTimerActionDevice() == null || actionDetail.getTimerActionDevice().getDevice() == null
                || actionDetail.getTimerActionDevicePropertys() == null) { // 设备失效处理
            viewHolder.tvDevice.setText("设备已失效");
            hideProperty(viewHolder);
            viewHolder.clItem.setOnClickListener(null);
        } else { // 设备正常处理
            viewHolder.tvDevice.setText(actionDetail.getTimerActionDevice().getDevice().getName());
            // The stored delay is looked up in the integer array of delay values, and the index
            // found picks the label at the same position in the delay show array, so both arrays
            // must keep the same length and order.
            int delayIndex = CommonUtils.getIndexInArray(CommonUtils.getIntArray(R.array.scene_rgb_device_delay_value),
                    actionDetail.getTimerActionDevice().getDelay());
            String delayShow = CommonUtils.getStringArray(R.array.scene_rgb_device_delay_show)[delayIndex];
            viewHolder.tvDelay.setText(delayShow);
            // These two views are made visible again because a recycled row may have been hidden
            // by hideProperty.
            viewHolder.tvDelay.setVisibility(View.VISIBLE);
            viewHolder.ivChevron.setVisibility(View.VISIBLE);

            // Most properties below follow one pattern: when present the view is shown with its
            // text, and when absent it is set GONE so the row closes up around it.
            TimerActionDeviceProperty powerActionProperty = actionDetail.getTimerActionDevicePropertys().getPOWER();
            // The power value is matched in the switch value array and shown with the label at the
            // same index in the switch show array.
            if (powerActionProperty != null) { // 开关设备
                int powerIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_switch_value),
                        powerActionProperty.getValue());
                String powerString = CommonUtils.getStringArray(R.array.scene_device_switch_show)[powerIndex];
                viewHolder.tvActionPower.setVisibility(View.VISIBLE);
                viewHolder.tvActionPower.setText(powerString);
            } else {
                viewHolder.tvActionPower.setVisibility(View.GONE);
            }

            TimerActionDeviceProperty positionActionProperty = actionDetail.getTimerActionDevicePropertys().getPOSITION();
            if (positionActionProperty != null) { // 窗帘设备
                String value = positionActionProperty.getValue();
                viewHolder.tvActionPercent.setVisibility(View.VISIBLE);
                // Position values are compared as strings: "0" shows 关闭, "100" shows 打开, and any
                // other value is shown as a percentage, so "40" becomes "40%".
                if (value.equals("0")) {
                    viewHolder.tvActionPercent.setText("关闭");
                } else if (value.equals("100")) {
                    viewHolder.tvActionPercent.setText("打开");
                } else {
                    viewHolder.tvActionPercent.setText(value + "%");
                }
            } else {
                viewHolder.tvActionPercent.setVisibility(View.GONE);
            }

            TimerActionDeviceProperty colorActionProperty = actionDetail.getTimerActionDevicePropertys().getCOLOR();
            if (colorActionProperty != null) { // 彩灯设备
                try {
                    viewHolder.tvActionColor.setVisibility(View.GONE);
                    viewHolder.tvActionBrightness.setVisibility(View.GONE);
                    // The first two characters of the colour value choose the colour label through
                    // the rgb value and show arrays.
                    String rgb = colorActionProperty.getValue().substring(0, 2);
                    int rgbIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_rgb_value),
                            rgb);
                    String rgbShow = CommonUtils.getStringArray(R.array.scene_device_light_rgb_show)[rgbIndex];
                    viewHolder.tvActionColor.setText(rgbShow);
                    viewHolder.tvActionColor.setVisibility(View.VISIBLE);

                    // Characters 4 and 5 of the colour value are read as one hex byte and doubled
                    // before the brightness lookup; for example "32" parses to 50 and becomes
                    // "100", which must then appear in the brightness value array.
                    String brightness = String.valueOf(2 * Integer.parseInt(colorActionProperty.getValue()
                            .substring(4, 6), 16));
                    int brightnessIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_brightness_value),
                            brightness);
                    String brightnessShow = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[brightnessIndex];
                    viewHolder.tvActionBrightness.setText(brightnessShow);
                    viewHolder.tvActionBrightness.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    LogUtils.a(e.toString());
                }
            }

            TimerActionDeviceProperty cctActionProperty = actionDetail.getTimerActionDevicePropertys().getCCT();
            // Colour-temperature actions share tvActionColor and tvActionBrightness with colour
            // actions, but here the brightness comes from the separate BRIGHTNESS property instead
            // of being cut out of the colour value.
            if (cctActionProperty != null) { // 冷暖灯设备
                try {
                    String cct = cctActionProperty.getValue();
                    int cctIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_cct_value),
                            cct);
                    viewHolder.tvActionColor.setVisibility(View.VISIBLE);
                    String cctShow = CommonUtils.getStringArray(R.array.scene_device_light_cct_show)[cctIndex];
                    viewHolder.tvActionColor.setText(cctShow);

                    String brightness = actionDetail.getTimerActionDevicePropertys().getBRIGHTNESS().getValue();
                    int brightnessIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_brightness_value),
                            brightness);
                    viewHolder.tvActionBrightness.setVisibility(View.VISIBLE);
                    String brightnessShow = CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[brightnessIndex];
                    viewHolder.tvActionBrightness.setText(brightnessShow);
                } catch (Exception e) {
                    LogUtils.a(e.toString());
                    viewHolder.tvActionBrightness.setVisibility(View.GONE);
                }
            }
            // Because the colour and colour-temperature branches share two views, those views are
            // set GONE only when neither property exists.
            if (colorActionProperty == null && cctActionProperty == null) {
                viewHolder.tvActionColor.setVisibility(View.GONE);
                viewHolder.tvActionBrightness.setVisibility(View.GONE);
            }

            TimerActionDeviceProperty modeActionProperty = actionDetail.getTimerActionDevicePropertys().getMODE();
            if (modeActionProperty != null) { // 空调设备
                // Mode is stored as a one-based number, so "1" shows the first entry of the mode
                // show array and "3" shows the third.
                int modeInt = Integer.parseInt(modeActionProperty.getValue());
                viewHolder.tvActionMode.setVisibility(View.VISIBLE);
                String modeString = CommonUtils.getStringArray(R.array.scene_device_mode_show)[modeInt - 1];
                viewHolder.tvActionMode.setText(modeString);
            } else {
                viewHolder.tvActionMode.setVisibility(View.GONE);
            }

            TimerActionDeviceProperty tempActionProperty = actionDetail.getTimerActionDevicePropertys().getTEMP();
            if (tempActionProperty != null) {
                String tempString = tempActionProperty.getValue();
                viewHolder.tvActionTemp.setVisibility(View.VISIBLE);
                // The temperature is shown exactly as stored with ℃ appended, so "26" becomes
                // "26℃".
                viewHolder.tvActionTemp.setText(tempString + "℃");
            } else {
                viewHolder.tvActionTemp.setVisibility(View.GONE);
            }

            TimerActionDeviceProperty sourceActionProperty = actionDetail.getTimerActionDevicePropertys().getSOURSE();
            if (sourceActionProperty != null) {
                String source = sourceActionProperty.getValue();
                // Source values map to labels through the same parallel value and show arrays as
                // power.
                int sourceIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_source_value),
                        source);
                viewHolder.tvActionSource.setVisibility(View.VISIBLE);
                String sourceString = CommonUtils.getStringArray(R.array.scene_device_source_show)[sourceIndex];
                viewHolder.tvActionSource.setText(sourceString);
            } else {
                viewHolder.tvActionSource.setVisibility(View.GONE);
            }

            // Only valid rows get a tap handler, and it hands the whole action object to the
            // listener for editing.
            viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChangePropertyClick(actionDetail);
                }
            });

        }
    }

    /**
     * Uses INVISIBLE rather than GONE so an invalid row keeps its usual layout space; tvDevice is
     * left alone so the invalid label stays visible.
     */
    private void hideProperty(DataViewHolder holder) {
        holder.ivChevron.setVisibility(View.INVISIBLE);
        holder.tvActionPower.setVisibility(View.INVISIBLE);
        holder.tvActionPercent.setVisibility(View.INVISIBLE);
        holder.tvActionBrightness.setVisibility(View.INVISIBLE);
        holder.tvActionColor.setVisibility(View.INVISIBLE);
        holder.tvDelay.setVisibility(View.INVISIBLE);
        holder.tvActionMode.setVisibility(View.INVISIBLE);
        holder.tvActionTemp.setVisibility(View.INVISIBLE);
        holder.tvActionSource.setVisibility(View.INVISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linkage_action, parent, false);
        return new DataViewHolder(view);
    }

    // 更新列表数据
    public void replaceData(List<TimerActionDetail> items) {
        // The new list is stored before notifyDataSetChanged so the redraw reads the new items.
        setList(items);
        notifyDataSetChanged();
    }


    /**
     * Keeps the caller's list by reference, so changes the caller makes to it later only appear on
     * screen after a notify call.
     */
    private void setList(List<TimerActionDetail> list) {
        this.data = list;
    }

    /**
     * Holds the views of one item_linkage_action row; the fields are public so the generated
     * binding can set them and onBindViewHolder can read them.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_device)
        public TextView tvDevice;
        @BindView(R.id.tv_action_power)
        public TextView tvActionPower;
        @BindView(R.id.tv_action_percent)
        public TextView tvActionPercent;
        @BindView(R.id.tv_action_brightness)
        public TextView tvActionBrightness;
        @BindView(R.id.tv_action_color)
        public TextView tvActionColor;
        @BindView(R.id.tv_delay)
        public TextView tvDelay;
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;
        @BindView(R.id.iv_chevron)
        public ImageView ivChevron;
        @BindView(R.id.tv_action_mode)
        public TextView tvActionMode;
        @BindView(R.id.tv_action_temp)
        public TextView tvActionTemp;
        @BindView(R.id.tv_action_source)
        public TextView tvActionSource;

        public DataViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; a bound id that is missing from the layout
            // makes this throw.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callbacks for row gestures: a tap on a valid row asks to edit the action, and a long press
     * asks to delete it by timer action device id.
     */
    public interface OnActionItemListener {
        /**
         * 修改动作详情
         */
        void onChangePropertyClick(TimerActionDetail actionDetail);

        /**
         * 删除动作
         */
        void onDeleteAction(long actionDetailId);
    }

}

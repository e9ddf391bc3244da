/*
 * Shows a linkage's trigger conditions in a RecyclerView, one row per LinkageConditionDetail in
 * the list it is given. Each bind first hides the row's property views. It then either marks the
 * device as unavailable or shows the device name plus labels for whichever power, action, alarm,
 * temperature and humidity properties are present. Stored codes become display text by lookup in
 * paired string-array resources. Tapping a valid row asks the listener to change its properties,
 * and a long press asks it to delete the condition by id. replaceData swaps the list and redraws
 * every row.
 */
package com.mimevo.app.android.feature.linkage;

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
import com.google.gson.Gson;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.linkage.condition.LinkageConditionDetail;
import com.mimevo.app.android.bean.linkage.condition.LinkageConditionDeviceProperty;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.List;

public class LinkageConditionAdapter extends BaseYwAdapter {

    /**
     * Held by reference, not copied; edits to this list appear only after replaceData or another
     * notify call. A null list counts as zero rows.
     */
    private List<LinkageConditionDetail> data;
    /**
     * Must be non-null, because the row click and long-click handlers call it directly.
     */
    private OnConditionItemListener listener;

    public interface OnConditionItemListener {
        void onChangePropertyClick(LinkageConditionDetail conditionDetail);

        /**
         * Receives the id of the condition's device record, not an id of the
         * LinkageConditionDetail itself.
         */
        void onDeleteCondition(long conditionId);
    }

    public LinkageConditionAdapter(List<LinkageConditionDetail> data, OnConditionItemListener listener) {
        setList(data);
        this.listener = listener;
    }

    private void setList(List<LinkageConditionDetail> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty view instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DataViewHolder holder = (DataViewHolder) viewHolder;

        LinkageConditionDetail conditionDetail = data.get(i);

        // The long-click listener is set on every bind. When the row has no device record it
        // returns false, so the press is not consumed.
        holder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (conditionDetail == null || conditionDetail.getLinkageConditionDevice() == null) {
                    return false;
                }
                listener.onDeleteCondition(conditionDetail.getLinkageConditionDevice().getId());
                return true;
            }
        });
        // Clearing the click listener stops an unavailable row from keeping the handler of the row
        // it was recycled from; only the valid branch sets it again.
        holder.clItem.setOnClickListener(null);
        // Rows are recycled, so the property views start hidden and each present property shows
        // its own.
        holder.tvConditionPower.setVisibility(View.GONE);
        holder.tvConditionAlarm.setVisibility(View.GONE);
        holder.tvPropertyName.setVisibility(View.GONE);
        holder.tvCompare.setVisibility(View.GONE);
        holder.tvTempOrHumidity.setVisibility(View.GONE);
        // Three cases show the same fixed unavailable text with a chevron that is hidden but keeps
        // its space: no detail, no device record or device, or no property set.
        if (conditionDetail == null) {
            holder.ivChevron.setVisibility(View.INVISIBLE);
            holder.tvDevice.setText("设备已失效");

        } else if (conditionDetail.getLinkageConditionDevice() == null || conditionDetail.getLinkageConditionDevice().getDevice() == null) {
            holder.ivChevron.setVisibility(View.INVISIBLE);
            holder.tvDevice.setText("设备已失效");

        } else if (conditionDetail.getLinkageConditionDevicePropertys() == null) {
            holder.ivChevron.setVisibility(View.INVISIBLE);
            holder.tvDevice.setText("设备已失效");
        } else {
            holder.ivChevron.setVisibility(View.VISIBLE);
            holder.tvDevice.setText(conditionDetail.getLinkageConditionDevice().getDevice().getName());

            LinkageConditionDeviceProperty power = conditionDetail.getLinkageConditionDevicePropertys().getPOWER();
            LinkageConditionDeviceProperty action = conditionDetail.getLinkageConditionDevicePropertys().getACTION();
            LinkageConditionDeviceProperty alarm = conditionDetail.getLinkageConditionDevicePropertys().getALARM();
            LinkageConditionDeviceProperty temperature = conditionDetail.getLinkageConditionDevicePropertys().getTEMPERATURE();
            LinkageConditionDeviceProperty humidity = conditionDetail.getLinkageConditionDevicePropertys().getHUMIDITY();

            if (power != null) {
                // A value of "1" picks one fixed label, and every other value picks the other.
                String powerText = power.getValue().equals("1") ? "打开" : "关闭";
                holder.tvConditionPower.setVisibility(View.VISIBLE);
                holder.tvConditionPower.setText(powerText);
            }

            // Action writes into the same view as power, so when both are present the action text
            // is the one shown.
            if (action != null) {
                String value = action.getValue();
                holder.tvConditionPower.setVisibility(View.VISIBLE);
                if (value.equals("0")) {
                    holder.tvConditionPower.setText("关闭");
                } else if (value.equals("1")) {
                    holder.tvConditionPower.setText("打开");
                }
            }


            if (alarm != null) {
                String[] showArray = CommonUtils.getStringArray(R.array.linkage_condition_alarm_show);
                String[] valueArray = CommonUtils.getStringArray(R.array.linkage_condition_alarm_value);

                String[] irShowArray = CommonUtils.getStringArray(R.array.linkage_condition_infrared_show);
                String[] irValueArray = CommonUtils.getStringArray(R.array.linkage_condition_infrared_value);
                holder.tvConditionAlarm.setVisibility(View.VISIBLE);

                String alarmValue = alarm.getValue();
                // Infrared sensors use their own value and display arrays, and every other device
                // type uses the general alarm pair. The position found in a value array picks the
                // entry at the same position in its display array; for example, a value at
                // position 2 shows display entry 2. Each pair must therefore keep the same order
                // and length.
                if (conditionDetail.getLinkageConditionDevice().getDevice_type().equals("INFRARED_SENSOR")) {
                    int index = CommonUtils.getIndexInArray(irValueArray, alarmValue);
                    holder.tvConditionAlarm.setText(irShowArray[index]);
                } else {
                    int index = CommonUtils.getIndexInArray(valueArray, alarmValue);
                    holder.tvConditionAlarm.setText(showArray[index]);
                }
            }

            if (temperature != null) {
                // Logs the property as JSON before mapping it, which helps in checking codes
                // against the resource arrays.
                LogUtils.a(new Gson().toJson(temperature));
                String[] compareShowArr = CommonUtils.getStringArray(R.array.linkage_condition_compare_show);
                String[] compareValueArr = CommonUtils.getStringArray(R.array.linkage_condition_compare_value);

                String[] temperatureShowArr = CommonUtils.getStringArray(R.array.linkage_condition_temperature_show);
                String[] temperatureValueArr = CommonUtils.getStringArray(R.array.linkage_condition_temperature_value);

                holder.tvCompare.setVisibility(View.VISIBLE);
                holder.tvTempOrHumidity.setVisibility(View.VISIBLE);
                holder.tvPropertyName.setVisibility(View.VISIBLE);

                // The comparison operator and the threshold are each mapped through their own
                // value and display pair.
                int indexCompare = CommonUtils.getIndexInArray(compareValueArr, temperature.getCompare());
                int indexTemp = CommonUtils.getIndexInArray(temperatureValueArr, temperature.getValue());

                holder.tvCompare.setText(compareShowArr[indexCompare]);
                holder.tvTempOrHumidity.setText(temperatureShowArr[indexTemp]);
                holder.tvPropertyName.setText("温度");
            }

            // Humidity fills the same three views as temperature and runs after it, so when both
            // are present the humidity text is shown.
            if (humidity != null) {

                LogUtils.a(new Gson().toJson(humidity));
                String[] compareShowArr = CommonUtils.getStringArray(R.array.linkage_condition_compare_show);
                String[] compareValueArr = CommonUtils.getStringArray(R.array.linkage_condition_compare_value);

                String[] humidityShowArr = CommonUtils.getStringArray(R.array.linkage_condition_humidity_show);
                String[] humidityValueArr = CommonUtils.getStringArray(R.array.linkage_condition_humidity_value);

                holder.tvCompare.setVisibility(View.VISIBLE);
                holder.tvTempOrHumidity.setVisibility(View.VISIBLE);
                holder.tvPropertyName.setVisibility(View.VISIBLE);

                int indexCompare = CommonUtils.getIndexInArray(compareValueArr, humidity.getCompare());
                int indexHumidity = CommonUtils.getIndexInArray(humidityValueArr, humidity.getValue());

                holder.tvCompare.setText(compareShowArr[indexCompare]);
                holder.tvTempOrHumidity.setText(humidityShowArr[indexHumidity]);
                holder.tvPropertyName.setText("湿度");
            }


            // Only rows that reach this branch become clickable, and the captured detail is passed
            // back to the listener unchanged.
            holder.clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChangePropertyClick(conditionDetail);
                }
            });


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout parameters but not attached, since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_linkage_condition, viewGroup, false);
        return new DataViewHolder(view);
    }

    /**
     * Swaps the list reference and redraws all rows with notifyDataSetChanged, so no per-item
     * change animations run.
     */
    public void replaceData(List<LinkageConditionDetail> data) {
        setList(data);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public DataViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching binding class; the fields are usable
            // only after this call returns.
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_device)
        public TextView tvDevice;
        @BindView(R.id.tv_condition_power)
        public TextView tvConditionPower;
        @BindView(R.id.iv_chevron)
        public ImageView ivChevron;
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;
        @BindView(R.id.tv_condition_alarm)
        public TextView tvConditionAlarm;
        @BindView(R.id.tv_compare)
        public TextView tvCompare;
        @BindView(R.id.tv_temp_or_humidity)
        public TextView tvTempOrHumidity;
        @BindView(R.id.tv_property_name)
        public TextView tvPropertyName;
    }

}

/*
 * Shows a linkage's device actions as rows of a RecyclerView, one LinkageActionDetail per row, and
 * reports taps and long presses to an OnActionItemListener. onBindViewHolder takes one of two
 * paths. If the row's device is invalid, it shows a placeholder with every property view hidden.
 * Otherwise it fills in the device name, the delay and each property that is present, turning the
 * raw value into a label through paired value and show resource arrays. A tap hands the detail
 * back for editing, and a long press asks for deletion by the action device id. replaceData swaps
 * in a new list and redraws every row.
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
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.linkage.action.LinkageActionDetail;
import com.mimevo.app.android.bean.linkage.action.LinkageActionDeviceProperty;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.List;

public class LinkageActionAdapter extends BaseYwAdapter  {
    private List<LinkageActionDetail> data;
    private OnActionItemListener listener;

    public static OnActionItemListener getListener(LinkageActionAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return data == null ? 0 : data.size();
    }

    public interface OnActionItemListener{
        /**
         * Receives the whole detail of a tapped row, and only valid rows get a tap handler.
         */
        void onChangePropertyClick(LinkageActionDetail actionDetail);

        /**
         * Receives the id of the row's action device after a long press.
         */
        void onDeleteAction(long linkageActionId);
    }

    /**
     * The list is kept exactly as passed, so later changes to it appear after a notify call.
     */
    public LinkageActionAdapter(List<LinkageActionDetail> data,OnActionItemListener listener) {
        setList(data);
        this.listener = listener;
    }

    private void setList(List<LinkageActionDetail> data) {
        this.data = data;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linkage_action, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataHolder = (DataViewHolder) holder;
        LinkageActionDetail actionDetail = data.get(position);

        // The long-press listener is set on every bind, before the validity check, so even a
        // placeholder row can be deleted; it only fires when the action device is present.
        dataHolder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionDetail != null && actionDetail.getLinkageActionDevice() != null) {
                    listener.onDeleteAction(actionDetail.getLinkageActionDevice().getId());
                }
                return true;
            }
        });

        // If any part of the detail is missing, the row becomes a placeholder with fixed text, all
        // property views hidden and no tap handler, so a reused holder does not keep a tap handler
        // from an earlier valid row.
        if (actionDetail == null || actionDetail.getLinkageActionDevice() == null || actionDetail.getLinkageActionDevice().getDevice() == null || actionDetail.getLinkageActionDevicePropertys() == null) {
            dataHolder.tvDevice.setText("设备已失效");
            // 隐藏条件属性
            hideProperty(dataHolder);
            //移除item点击事件
            dataHolder.clItem.setOnClickListener(null);
        } else {
            // 设备
            dataHolder.tvDevice.setText(actionDetail.getLinkageActionDevice().getDevice().getName());
            // 延时
            int[] delay = CommonUtils.getIntArray(R.array.scene_rgb_device_delay_value);
            // Delay values and labels are paired by index: the position of the stored delay in the
            // value array selects the label at the same position in the show array.
            int delayIndex = CommonUtils.getIndexInArray(delay, actionDetail.getLinkageActionDevice().getDelay());
            String[] delayShow = CommonUtils.getStringArray(R.array.scene_rgb_device_delay_show);
            String show = delayShow[delayIndex];
            dataHolder.tvDelay.setText(show);
            // Delay and chevron are made visible again here because hideProperty may have hidden
            // them when this holder last showed a placeholder row.
            dataHolder.tvDelay.setVisibility(View.VISIBLE);
            // 显示右箭头
            dataHolder.ivChevron.setVisibility(View.VISIBLE);

            // 电源
            LinkageActionDeviceProperty power = actionDetail.getLinkageActionDevicePropertys().getPOWER();
            if (power != null) {
                String[] switchValue = CommonUtils.getStringArray(R.array.scene_device_switch_value);
                // Power uses the same pairing of a value array and a show array.
                int switchIndex = CommonUtils.getIndexInArray(switchValue, power.getValue());
                String powerShow = CommonUtils.getStringArray(R.array.scene_device_switch_show)[switchIndex];
                dataHolder.tvActionPower.setVisibility(View.VISIBLE);
                dataHolder.tvActionPower.setText(powerShow);
            } else {
                dataHolder.tvActionPower.setVisibility(View.GONE);
            }

            // 定位
            LinkageActionDeviceProperty positionProperty = actionDetail.getLinkageActionDevicePropertys().getPOSITION();
            if (positionProperty != null) {
                String positionValue = positionProperty.getValue();
                dataHolder.tvActionPercent.setVisibility(View.VISIBLE);
                // Positions 0 and 100 show fixed closed and open labels. Any other value is shown
                // as a percentage, so "40" becomes "40%".
                if (positionValue.equals("0")) {
                    dataHolder.tvActionPercent.setText("关闭");
                } else if (positionValue.equals("100")) {
                    dataHolder.tvActionPercent.setText("打开");
                } else {
                    dataHolder.tvActionPercent.setText(positionValue + "%");
                }
            } else {
                dataHolder.tvActionPercent.setVisibility(View.GONE);
            }


            //rgb灯 颜色
            LinkageActionDeviceProperty color = actionDetail.getLinkageActionDevicePropertys().getCOLOR();
            if (color != null) {
                //rgb灯 颜色
                try {
                    // The first two characters pick the color name. Characters 4 and 5 are read as
                    // hex and doubled to get the brightness value, e.g. "32" becomes 50, then 100.
                    // Any exception is logged, and a view whose value could not be read stays
                    // hidden.
                    dataHolder.tvActionColor.setVisibility(View.GONE);
                    dataHolder.tvActionBrightness.setVisibility(View.GONE);
                    String rgbValue = color.getValue().substring(0, 2);
                    int colorIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_rgb_value), rgbValue);
                    dataHolder.tvActionColor.setText(CommonUtils.getStringArray(R.array.scene_device_light_rgb_show)[colorIndex]);
                    dataHolder.tvActionColor.setVisibility(View.VISIBLE);

                    //rgb灯 亮度
                    String brightnessValue = Integer.parseInt(color.getValue().substring(4, 6), 16) * 2 + "";
                    int brightnessIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_brightness_value), brightnessValue);
                    dataHolder.tvActionBrightness.setText(CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[brightnessIndex]);
                    dataHolder.tvActionBrightness.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // The error is logged and binding goes on, so the later properties of the row
                    // are still filled.
                    LogUtils.a(e.toString());
                }
            }

            //灯 色温
            LinkageActionDeviceProperty cct = actionDetail.getLinkageActionDevicePropertys().getCCT();
            if (cct != null) {
                try {
                    // A color temperature action reuses tvActionColor for its label, so when both
                    // COLOR and CCT are present the CCT label replaces the color one. Its
                    // brightness comes from the separate BRIGHTNESS property.
                    String cctValue = cct.getValue();
                    int colorIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_cct_value), cctValue);
                    dataHolder.tvActionColor.setVisibility(View.VISIBLE);
                    dataHolder.tvActionColor.setText(CommonUtils.getStringArray(R.array.scene_device_light_cct_show)[colorIndex]);

                    String brightnessValue = actionDetail.getLinkageActionDevicePropertys().getBRIGHTNESS().getValue();
                    int brightnessIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_light_brightness_value), brightnessValue);
                    dataHolder.tvActionBrightness.setVisibility(View.VISIBLE);
                    dataHolder.tvActionBrightness.setText(CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[brightnessIndex]);
                } catch (Exception e) {
                    // On failure only the brightness view is hidden; the color view keeps whatever
                    // state it had before the exception.
                    LogUtils.a(e.toString());
                    dataHolder.tvActionBrightness.setVisibility(View.GONE);
                }
            }
            //灯
            if (color == null && cct == null) {
                // When neither light property is present, both light views are hidden, so a reused
                // holder shows no light values from an earlier row.
                dataHolder.tvActionColor.setVisibility(View.GONE);
                dataHolder.tvActionBrightness.setVisibility(View.GONE);
            }
            //空调模式
            LinkageActionDeviceProperty mode = actionDetail.getLinkageActionDevicePropertys().getMODE();
            if (mode != null) {
                // Mode values are one-based: "1" picks the first label, so the stored value minus
                // one is the array index.
                int modeValue = Integer.parseInt(mode.getValue());
                dataHolder.tvActionMode.setVisibility(View.VISIBLE);
                String modeshow = CommonUtils.getStringArray(R.array.scene_device_mode_show)[modeValue - 1];
                dataHolder.tvActionMode.setText(modeshow);
            } else {
                dataHolder.tvActionMode.setVisibility(View.GONE);
            }
            //空调温度
            LinkageActionDeviceProperty temp = actionDetail.getLinkageActionDevicePropertys().getTEMP();
            if (temp != null) {
                String tempValue = temp.getValue();
                dataHolder.tvActionTemp.setVisibility(View.VISIBLE);
                // Temperature is shown as stored with a Celsius sign added, so "26" becomes "26℃".
                dataHolder.tvActionTemp.setText(tempValue + "℃");
            } else {
                dataHolder.tvActionTemp.setVisibility(View.GONE);
            }
            //空调送风
            LinkageActionDeviceProperty sourse = actionDetail.getLinkageActionDevicePropertys().getSOURSE();
            if (sourse != null) {
                String sourceValue = sourse.getValue();
                // Air supply also maps its value to a label through paired value and show arrays,
                // just as power does.
                int sourseIndex = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.scene_device_source_value), sourceValue);
                dataHolder.tvActionSource.setVisibility(View.VISIBLE);
                String sourseShow = CommonUtils.getStringArray(R.array.scene_device_source_show)[sourseIndex];
                dataHolder.tvActionSource.setText(sourseShow);
            } else {
                dataHolder.tvActionSource.setVisibility(View.GONE);
            }

            // The tap listener is replaced on each valid bind, so it carries this row's detail.
            dataHolder.clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChangePropertyClick(actionDetail);
                }
            });
        }
    }

    /**
     * INVISIBLE keeps each view's space in the layout, unlike the GONE used for absent properties
     * on valid rows. The device name view is left as it is.
     */
    private void hideProperty(DataViewHolder dataHolder) {
        // 隐藏右箭头
        dataHolder.ivChevron.setVisibility(View.INVISIBLE);
        // 隐藏电源
        dataHolder.tvActionPower.setVisibility(View.INVISIBLE);
        // 隐藏定位
        dataHolder.tvActionPercent.setVisibility(View.INVISIBLE);
        // 隐藏亮度
        dataHolder.tvActionBrightness.setVisibility(View.INVISIBLE);
        // 隐藏颜色
        dataHolder.tvActionColor.setVisibility(View.INVISIBLE);
        // 隐藏延时
        dataHolder.tvDelay.setVisibility(View.INVISIBLE);
        // 隐藏空调模式
        dataHolder.tvActionMode.setVisibility(View.INVISIBLE);
        // 隐藏空调温度
        dataHolder.tvActionTemp.setVisibility(View.INVISIBLE);
        // 隐藏空调送风
        dataHolder.tvActionSource.setVisibility(View.INVISIBLE);
    }

    public void replaceData(List<LinkageActionDetail> data) {
        setList(data);
        // notifyDataSetChanged rebinds every row, because no difference between the old and new
        // lists is worked out.
        notifyDataSetChanged();
    }


    /**
     * Holds one row's views; the annotated fields are filled by the generated binding when
     * ButterKnife.bind runs.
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
            // Binding happens in the constructor, so every view field is set before
            // onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}

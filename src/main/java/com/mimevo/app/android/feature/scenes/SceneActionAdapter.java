/*
 * Shows a scene's device actions in a RecyclerView, one row per SceneActionDeviceDetail. Each row
 * describes the device, its delay and whichever properties the action sets: power, position,
 * colour or colour temperature with brightness, mode, temperature and source. onCreateViewHolder
 * inflates item_linkage_action into a DataViewHolder whose views ButterKnife binds, and
 * onBindViewHolder fills that holder from the list entry at the position. Raw property values
 * become display text by finding their index in a value array resource and reading the same index
 * from the paired show array. A long press reports the action id for deletion, a click on a valid
 * row hands the whole detail over for editing, and replaceData swaps the list and redraws.
 */
package com.mimevo.app.android.feature.scenes;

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
import com.mimevo.app.android.bean.scene.action.SceneActionDeviceDetail;
import com.mimevo.app.android.bean.scene.action.SceneActionDeviceProperty;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.List;

/** 情景动作列表 */
public class SceneActionAdapter extends BaseYwAdapter {

  private List<SceneActionDeviceDetail> data;

  private OnActionItemListener listener;

  public SceneActionAdapter(List<SceneActionDeviceDetail> data, OnActionItemListener listener) {
    super();
    setList(data);
    this.listener = listener;
  }

  private void setList(List<SceneActionDeviceDetail> data) {
    this.data = data;
  }

  @Override
  public int getItemCount() {
    // A null list, from the constructor or replaceData, counts as empty rather than failing.
    return data == null ? 0 : data.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder creates nothing but DataViewHolder instances.
    DataViewHolder dataViewHolder = (DataViewHolder) holder;
    // The entry may be null; the long-click set just below then does nothing for such a row.
    final SceneActionDeviceDetail actionDetail = data.get(position);

    // 监听器

    dataViewHolder.clItem.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            // The long-press is wired before the validity check, so even rows showing "设备已失效" can
            // be deleted by id as long as the action device exists.
            if (actionDetail == null || actionDetail.getSceneActionDevice() == null) {
              // Returning false leaves the long press unconsumed when there is no action id to
              // delete.
              return false;
            }
            listener.onDeleteAction(actionDetail.getSceneActionDevice().getId());
            return true;
          }
        });

    // 信息有效
    if (actionDetail != null
        && actionDetail.getSceneActionDevice() != null
        && actionDetail.getSceneActionDevice().getDevice() != null
        && actionDetail.getSceneActionDevicePropertys() != null) {
      // Holders are reused across rows, so every view touched below is set visible or hidden on
      // each bind; otherwise a property shown for an earlier row would linger on this one.
      dataViewHolder.tvDevice.setText(actionDetail.getSceneActionDevice().getDevice().getName());

      // The delay is shown by locating the number in the delay value array and taking the entry at
      // that index in the delay show array, so both arrays must keep the same length and order.
      int delayInt = actionDetail.getSceneActionDevice().getDelay();
      int[] delayValues = CommonUtils.getIntArray(R.array.scene_rgb_device_delay_value);
      int delayIndex = CommonUtils.getIndexInArray(delayValues, delayInt);
      String delayShow = CommonUtils.getStringArray(R.array.scene_rgb_device_delay_show)[delayIndex];
      dataViewHolder.tvDelay.setText(delayShow);
      // Delay and chevron are made visible again because hideProperty may have set them INVISIBLE
      // when this holder last showed an invalid row.
      dataViewHolder.tvDelay.setVisibility(View.VISIBLE);
      dataViewHolder.ivChevron.setVisibility(View.VISIBLE);

      // 电源
      SceneActionDeviceProperty powerProperty =
          actionDetail.getSceneActionDevicePropertys().getPOWER();
      if (powerProperty != null) {
        String powerString = powerProperty.getValue();

        // Power uses the same value-to-show index mapping, on string values.
        int powerIndex =
            CommonUtils.getIndexInArray(
                CommonUtils.getStringArray(R.array.scene_device_switch_value), powerString);
        String powerShow = CommonUtils.getStringArray(R.array.scene_device_switch_show)[powerIndex];
        dataViewHolder.tvActionPower.setVisibility(View.VISIBLE);
        dataViewHolder.tvActionPower.setText(powerShow);
      } else {
        dataViewHolder.tvActionPower.setVisibility(View.GONE);
      }

      // 位置
      SceneActionDeviceProperty positionProperty =
          actionDetail.getSceneActionDevicePropertys().getPOSITION();
      if (positionProperty != null) {
        String positionString = positionProperty.getValue();
        dataViewHolder.tvActionPercent.setVisibility(View.VISIBLE);
        // 位置为0和100用打开和关闭替代显示
        if (positionString.equals("0")) {
          dataViewHolder.tvActionPercent.setText("关闭");
        } else if (positionString.equals("100")) {
          dataViewHolder.tvActionPercent.setText("打开");
        } else {
          dataViewHolder.tvActionPercent.setText(positionString + "%");
        }

      } else {
        dataViewHolder.tvActionPercent.setVisibility(View.GONE);
      }

      // 颜色
      SceneActionDeviceProperty colorProperty =
          actionDetail.getSceneActionDevicePropertys().getCOLOR();
      if (colorProperty != null) {
        // A short or malformed colour string only logs, and a view whose value could not be read
        // stays hidden.
        try {
          dataViewHolder.tvActionColor.setVisibility(View.GONE);
          dataViewHolder.tvActionBrightness.setVisibility(View.GONE);
          // 色彩，取前两个字符
          String rgb = colorProperty.getValue().substring(0, 2);
          int rgbIndex =
              CommonUtils.getIndexInArray(
                  CommonUtils.getStringArray(R.array.scene_device_light_rgb_value), rgb);
          // The colour text is set before brightness is parsed, so a value whose colour part maps
          // but whose brightness part does not still shows the colour.
          dataViewHolder.tvActionColor.setText(
              CommonUtils.getStringArray(R.array.scene_device_light_rgb_show)[rgbIndex]);
          dataViewHolder.tvActionColor.setVisibility(View.VISIBLE);
          // 亮度
          String brightness =
              "" + Integer.parseInt(colorProperty.getValue().substring(4, 6), 16) * 2;

          // Brightness comes from characters 4 and 5 of the colour value read as a hex byte and
          // doubled before lookup. For example, a value whose fifth and sixth characters are 32
          // gives 0x32 = 50, then 100, which is looked up as the string "100".
          int brightnessIndex =
              CommonUtils.getIndexInArray(
                  CommonUtils.getStringArray(R.array.scene_device_light_brightness_value),
                  brightness);
          dataViewHolder.tvActionBrightness.setText(
              CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[
                  brightnessIndex]);
          dataViewHolder.tvActionBrightness.setVisibility(View.VISIBLE);
        } catch (Exception e) {
          LogUtils.a(e.toString());
        }
      }

      // 色温使用在了颜色属性中
      SceneActionDeviceProperty cctProperty = actionDetail.getSceneActionDevicePropertys().getCCT();
      // When both colour and colour temperature are present, this block runs second and its text
      // replaces the colour text in the same view.
      if (cctProperty != null) {
        try {
          String cct = cctProperty.getValue();
          // 色彩
          int cctIndex =
              CommonUtils.getIndexInArray(
                  CommonUtils.getStringArray(R.array.scene_device_light_cct_value), cct);
          dataViewHolder.tvActionColor.setVisibility(View.VISIBLE);
          dataViewHolder.tvActionColor.setText(
              CommonUtils.getStringArray(R.array.scene_device_light_cct_show)[cctIndex]);
          // 亮度
          String brightness = actionDetail.getSceneActionDevicePropertys().getBRIGHTNESS().getValue();
          // Here brightness is taken as is from the separate BRIGHTNESS property, not from a
          // colour value. If that property is missing, the null access lands in the catch, which
          // hides only the brightness view while the temperature text stays shown.
          int brightnessIndex =
              CommonUtils.getIndexInArray(
                  CommonUtils.getStringArray(R.array.scene_device_light_brightness_value),
                  brightness);
          dataViewHolder.tvActionBrightness.setVisibility(View.VISIBLE);
          dataViewHolder.tvActionBrightness.setText(
              CommonUtils.getStringArray(R.array.scene_device_light_brightness_show)[
                  brightnessIndex]);
        } catch (Exception e) {
          LogUtils.a(e.toString());
          dataViewHolder.tvActionBrightness.setVisibility(View.GONE);
        }
      }

      // 都为空的情况隐藏色彩和亮度
      if (colorProperty == null && cctProperty == null) {
        dataViewHolder.tvActionColor.setVisibility(View.GONE);
        dataViewHolder.tvActionBrightness.setVisibility(View.GONE);
      }

      // 模式
      SceneActionDeviceProperty modeProperty =
          actionDetail.getSceneActionDevicePropertys().getMODE();
      if (modeProperty != null) {
        String modeString = modeProperty.getValue();
        // Mode values are 1-based positions in the mode show array, so mode 1 shows its first
        // entry and mode 3 its third.
        int modeInt = Integer.parseInt(modeString);
        dataViewHolder.tvActionMode.setVisibility(View.VISIBLE);
        dataViewHolder.tvActionMode.setText(
            CommonUtils.getStringArray(R.array.scene_device_mode_show)[modeInt - 1]);
      } else {
        dataViewHolder.tvActionMode.setVisibility(View.GONE);
      }

      // 温度
      SceneActionDeviceProperty tempProperty =
          actionDetail.getSceneActionDevicePropertys().getTEMP();
      if (tempProperty != null) {
        String tempString = tempProperty.getValue();
        dataViewHolder.tvActionTemp.setVisibility(View.VISIBLE);
        dataViewHolder.tvActionTemp.setText(tempString + "℃");
      } else {
        dataViewHolder.tvActionTemp.setVisibility(View.GONE);
      }

      // 信号源
      SceneActionDeviceProperty sourceProperty =
          actionDetail.getSceneActionDevicePropertys().getSOURSE();
      if (sourceProperty != null) {
        String sourceString = sourceProperty.getValue();
        // Source uses the same index mapping as power, between the source value and show arrays.
        int sourceIndex =
            CommonUtils.getIndexInArray(
                CommonUtils.getStringArray(R.array.scene_device_source_value), sourceString);
        dataViewHolder.tvActionSource.setVisibility(View.VISIBLE);
        dataViewHolder.tvActionSource.setText(
            CommonUtils.getStringArray(R.array.scene_device_source_show)[sourceIndex]);
      } else {
        dataViewHolder.tvActionSource.setVisibility(View.GONE);
      }

       // 点击事件，修改属性
      dataViewHolder.clItem.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The listener receives the whole detail captured for this row at bind time, so it
              // can edit the action's properties.
              listener.onChangePropertyClick(actionDetail);
            }
          });

    } else {
      // 信息无效，如果设备被删除
      dataViewHolder.tvDevice.setText("设备已失效");

      hideProperty(dataViewHolder);
      // Clearing the click listener stops a reused holder from opening the editor for a row it
      // showed earlier; the long-press listener set above stays in place.
      dataViewHolder.clItem.setOnClickListener(null);
    }
  }

  /** 隐藏属性 */
  private void hideProperty(@NonNull DataViewHolder dataViewHolder) {
    // 设备失效则隐藏其他属性
    dataViewHolder.ivChevron.setVisibility(View.INVISIBLE);
    // INVISIBLE rather than GONE hides the values but keeps the row's size and the positions of
    // its views.
    dataViewHolder.tvActionPower.setVisibility(View.INVISIBLE);
    dataViewHolder.tvActionPercent.setVisibility(View.INVISIBLE);
    dataViewHolder.tvActionBrightness.setVisibility(View.INVISIBLE);
    dataViewHolder.tvActionColor.setVisibility(View.INVISIBLE);
    dataViewHolder.tvDelay.setVisibility(View.INVISIBLE);
    dataViewHolder.tvActionMode.setVisibility(View.INVISIBLE);
    dataViewHolder.tvActionTemp.setVisibility(View.INVISIBLE);
    dataViewHolder.tvActionSource.setVisibility(View.INVISIBLE);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the item view itself; passing the parent
    // still lets the layout's own layout parameters apply.
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_linkage_action, parent, false);
    return new DataViewHolder(view);
  }

  /**
   * Keeps the given list by reference and redraws every row, since no finer change is reported.
   */
  public void replaceData(List<SceneActionDeviceDetail> data) {
    setList(data);
    notifyDataSetChanged();
  }

  /**
   * Fields are public and non-final so the binding class in this package can assign and clear
   * them.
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
      // Binding here fills every field before the holder is first bound, so onBindViewHolder can
      // use them directly.
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Both callbacks are called from view click handlers, so they run on the main thread.
   */
  public interface OnActionItemListener {
    /** 长按删除 */
    void onDeleteAction(long actionId);

    /** 点击修改属性 */
    void onChangePropertyClick(SceneActionDeviceDetail actionDetail);
  }
}

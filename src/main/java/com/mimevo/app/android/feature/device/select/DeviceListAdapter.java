/*
 * Feeds a RecyclerView with DevInfo items. Each row shows the device name, an icon loaded from a
 * URL built from the product id, and a signal line. A tap on the row reaches the listener
 * inherited from BaseYwAdapter along with the row's position. setData swaps the whole list and
 * redraws it. onCreateViewHolder inflates item_device_list, and DataViewHolder binds its four
 * views with ButterKnife.
 */
package com.mimevo.app.android.feature.device.select;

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
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 设备列表适配器
 */
public class DeviceListAdapter extends BaseYwAdapter {
  private List<DevInfo> data;

  @Override
  public int getItemCount() {
    // Until setData runs, or after it is given null, the list reports zero rows, so
    // onBindViewHolder never reads a null list.
    return data == null ? 0 : data.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    DeviceListAdapter.DataViewHolder dataViewHolder = (DeviceListAdapter.DataViewHolder) holder;
    DevInfo dev = data.get(position);
    String name = dev.getName();
    dataViewHolder.tvDevice.setText(name);

    // PIC_ICON_URL is a format template, and the product id fills its placeholder.
    // ImageLoaderUtils then loads the result into the row's icon view.
    String logoUrl = String.format(UrlConfig.PIC_ICON_URL, dev.getProduct_id());
    ImageLoaderUtils.loadIcon(logoUrl, dataViewHolder.ivDevice);

    // With no signal value, the text is cleared, so a recycled holder does not show the previous
    // item's signal text.
    if (dev.getRssi() != null) {
      dataViewHolder.tvRssi.setText("信号：" + dev.getRssi());
    } else {
      dataViewHolder.tvRssi.setText("");
    }

    dataViewHolder.clItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener is read at click time, so one set after binding still gets the tap. With no
        // listener, taps are ignored.
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(view, position);
        }
      }
    });
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.item_device_list, parent, false);
    return new DeviceListAdapter.DataViewHolder(view);
  }

  public void setData(List<DevInfo> data) {
    // The list is kept by reference, not copied. notifyDataSetChanged makes every visible row bind
    // again.
    this.data = data;
    notifyDataSetChanged();
  }

  public static class DataViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_device)
    public ImageView ivDevice;
    @BindView(R.id.tv_device)
    public TextView tvDevice;
    @BindView(R.id.tv_rssi)
    public TextView tvRssi;
    @BindView(R.id.cl_item)
    public ConstraintLayout clItem;

    public DataViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}

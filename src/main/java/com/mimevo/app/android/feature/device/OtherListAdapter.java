/*
 * Renders a list of DevInfo devices as rows showing the device name, an icon loaded from a URL
 * built from the product id, and the signal strength. The owner supplies the list through setData
 * and may register an OnDeviceClickListener. Tapping a row passes that row's device id to the
 * listener.
 */
package com.mimevo.app.android.feature.device;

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

public class OtherListAdapter extends BaseYwAdapter {
    /**
     * May be null before the first setData; getItemCount then reports zero, so onBindViewHolder is
     * never asked for a row.
     */
    private List<DevInfo> data;

    public void setData(List<DevInfo> data) {
        this.data = data;
        // Redraws every row, since the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; otherwise the row count follows the list size at each call.
        return data == null ? 0 : data.size();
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

        public DataViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the four view fields once per inflated row, and
            // recycled rows reuse them without looking them up again.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device_list, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DataViewHolder dataHolder = (DataViewHolder) holder;
        final DevInfo device = data.get(position);
        dataHolder.tvDevice.setText(device.getName());
        ImageLoaderUtils.loadIcon(
                String.format(UrlConfig.PIC_ICON_URL, device.getProduct_id()), dataHolder.ivDevice);
        // With a null rssi the text is cleared, so a recycled row does not keep the signal of the
        // device it showed before.
        if (device.getRssi() != null) {
            dataHolder.tvRssi.setText("信号：" + device.getRssi());
        } else {
            dataHolder.tvRssi.setText("");
        }
        // A new listener is set on each bind so that a recycled row reports the device it now
        // shows. The field is read at click time, so a listener set after binding still takes
        // effect, and with none set a tap does nothing.
        dataHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeviceClickListener != null) {
                    onDeviceClickListener.onDeviceClick(device.getId());
                }
            }
        });
    }

    // 设备点击事件
    public interface OnDeviceClickListener {
        void onDeviceClick(long deviceId);
    }

    private OnDeviceClickListener onDeviceClickListener;

    // 设置监听器
    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.onDeviceClickListener = listener;
    }

}

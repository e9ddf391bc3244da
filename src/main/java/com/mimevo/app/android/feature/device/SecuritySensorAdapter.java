/*
 * Shows the sensors attached to a gateway as a list. setData swaps in the list and redraws it,
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills the name, product icon
 * and signal text for a position. A tap on a row is passed to the registered listener as the
 * device id; with no listener the tap is dropped.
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

// 网关下挂的探测器设备列表的adapter，不需要判断设备在线和离线状态
public class SecuritySensorAdapter extends BaseYwAdapter {
    /**
     * Held by reference as given to setData; a null list is shown as zero rows.
     */
    private List<DevInfo> data;
    private OnSensorClickListener onSensorClickListener;

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DataViewHolder dataHolder = (DataViewHolder) holder;
        final DevInfo devInfo = data.get(position);
        dataHolder.tvDevice.setText(devInfo.getName());
        // The icon address is the PIC_ICON_URL template filled with this device's product id.
        ImageLoaderUtils.loadIcon(String.format(UrlConfig.PIC_ICON_URL, devInfo.getProduct_id()), dataHolder.ivDevice);
        // Views are recycled, so a row whose device has no rssi clears whatever signal text the
        // previous occupant of this holder showed.
        if (devInfo.getRssi() != null) {
            dataHolder.tvRssi.setText("信号：" + devInfo.getRssi());
        } else {
            dataHolder.tvRssi.setText("");
        }

        // A new listener is attached on every bind and captures this position's device, so a
        // recycled row never reports the id of the device it showed before.
        dataHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // takes effect.
                if (onSensorClickListener != null) {
                    onSensorClickListener.onSensorClick(devInfo.getId());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list, parent, false);
        return new DataViewHolder(view);
    }

    public void setData(List<DevInfo> list) {
        this.data = list;
        // Every row is rebound, since the adapter does not know which items changed.
        notifyDataSetChanged();
    }

    public void setOnSensorClickListener(OnSensorClickListener listener) {
        this.onSensorClickListener = listener;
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
            // Fills the four @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSensorClickListener {
        void onSensorClick(long devId);
    }
}

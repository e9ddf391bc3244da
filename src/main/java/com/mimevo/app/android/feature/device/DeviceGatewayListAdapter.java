/*
 * Shows a list of DevInfo as rows with a name, a product icon and an online status, and reports
 * row taps by position to the listener held in BaseYwAdapter. setData replaces the list and
 * redraws every row; until it is called the row count is zero.
 */
package com.mimevo.app.android.feature.device;

import android.text.TextUtils;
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

public class DeviceGatewayListAdapter extends BaseYwAdapter {
    /**
     * The list is kept by reference, so the activity and this adapter share the same object.
     */
    private List<DevInfo> data;


    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_device)
        public ImageView ivDevice;
        @BindView(R.id.tv_device)
        public TextView tvDevice;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows, which lets the RecyclerView lay out before setData is
        // called.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        DevInfo deviceBean = data.get(position);
        dataViewHolder.tvDevice.setText(deviceBean.getName());
        // The icon URL comes from putting the product id into the PIC_ICON_URL format string.
        ImageLoaderUtils.loadIcon(String.format(UrlConfig.PIC_ICON_URL, deviceBean.getProduct_id()), dataViewHolder.ivDevice);
        
        // An empty online value clears the status text so a recycled row shows nothing stale;
        // "0" means offline and any other value means online.
        if (!TextUtils.isEmpty(deviceBean.getOnline())) {
            if ("0".equals(deviceBean.getOnline())) {
                dataViewHolder.tvStatus.setText("离线");
            } else {
                dataViewHolder.tvStatus.setText("在线");
            }
        } else {
            dataViewHolder.tvStatus.setText("");
        }

        // Each bind sets a new listener, replacing the one from the row's previous position; the
        // captured position is the index callers use into their list.
        dataViewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no item listener is registered.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, because
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_gateway_list, parent, false);
        return new DataViewHolder(itemView);
    }

    public void setData(List<DevInfo> data) {
        this.data = data;
        // notifyDataSetChanged rebinds every visible row, even when only some items changed.
        notifyDataSetChanged();
    }
}

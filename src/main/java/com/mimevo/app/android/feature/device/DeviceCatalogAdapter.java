/*
 * Each row is inflated from item_device_catalog, and its holder fills its fields through
 * ButterKnife. onBindViewHolder writes the name, serial and logo, then sets a fresh click listener
 * bound to that row's catalog. replaceData swaps the whole list and redraws. The list may be null,
 * which gives zero rows.
 */
package com.mimevo.app.android.feature.device;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.device.DeviceCatalog;
import com.mimevo.app.android.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Lists discovered devices (DeviceCatalog) with logo, name and serial; the add button of a row
 * reports that row's catalog to the OnBindClickListener.
 */
public class DeviceCatalogAdapter extends RecyclerView.Adapter<DeviceCatalogAdapter.DataViewHolder> {
    private List<DeviceCatalog> data;
    /**
     * May be null; the add button then does nothing when tapped.
     */
    private final OnBindClickListener onBindClickListener;

    public interface OnBindClickListener {
        void onBindClick(DeviceCatalog deviceCatalog);
    }

    public DeviceCatalogAdapter(List<DeviceCatalog> data, OnBindClickListener onBindClickListener) {
        this.data = data;
        this.onBindClickListener = onBindClickListener;
    }

    /**
     * Shows the given list in place of the current one (kept by reference) and redraws all rows.
     */
    public void replaceData(List<DeviceCatalog> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data has arrived.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_catalog, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        final DeviceCatalog catalog = data.get(position);
        // Returning early leaves a recycled holder showing the previous row's name, serial, logo
        // and click listener.
        if (catalog == null) {
            return;
        }
        // The name is optional for a freshly discovered device; the model stands in for it.
        holder.tvName.setText(TextUtils.isEmpty(catalog.getName()) ? catalog.getModel() : catalog.getName());
        holder.tvSerial.setText(catalog.getSerial());
        // With no logo the image view keeps whatever it last showed, which may be another row's
        // logo after recycling.
        if (!TextUtils.isEmpty(catalog.getLogo())) {
            ImageLoaderUtils.loadIcon(catalog.getLogo(), holder.ivLogo);
        }
        // A new listener is set on every bind, capturing this position's catalog, so a recycled
        // holder never reports its earlier row.
        holder.btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBindClickListener != null) {
                    onBindClickListener.onBindClick(catalog);
                }
            }
        });
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        public ImageView ivLogo;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_serial)
        public TextView tvSerial;
        @BindView(R.id.btn_bind)
        public Button btnBind;

        public DataViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields through DataViewHolder_ViewBinding, which throws if
            // any id is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}

package com.mimevo.app.android.feature.device.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.device.select.DeviceType;

import java.util.List;

/**
 * 设备类型选择适配器
 * <p>
 * Shows the device types of the select screens as a grid of tiles (one per entry of
 * device_icon_name). A tap marks the tile as chosen and reports its position to the item click
 * listener; the screen then loads the devices of that type.
 */
public class SceneDeviceTypeAdapter extends BaseYwAdapter {
    /**
     * May be null until setData is called; getItemCount reports zero in that case.
     */
    private List<DeviceType> data;

    /**
     * Position of the last tapped type, shown as selected; -1 before any tap.
     */
    private int selectedPosition = -1;

    public SceneDeviceTypeAdapter() {
    }

    /**
     * The list is kept by reference, the selection is cleared and the grid is redrawn.
     */
    public void setData(List<DeviceType> data) {
        this.data = data;
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scene_device_type, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DataViewHolder viewHolder = (DataViewHolder) holder;
        DeviceType type = data.get(position);
        viewHolder.tvType.setText(type.getName());
        viewHolder.tvType.setSelected(position == selectedPosition);

        viewHolder.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clicked = viewHolder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) return;
                int old = selectedPosition;
                selectedPosition = clicked;
                if (old >= 0) notifyItemChanged(old);
                notifyItemChanged(clicked);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, clicked);
                }
            }
        });
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvType;

        public DataViewHolder(View view) {
            super(view);
            tvType = view.findViewById(R.id.tv_type);
        }
    }
}

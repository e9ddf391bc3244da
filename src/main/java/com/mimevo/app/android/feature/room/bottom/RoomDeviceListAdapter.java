package com.mimevo.app.android.feature.room.bottom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;

import java.util.List;

/**
 * Base of the room's device lists (air conditioners, audio, floor heating): one row per device
 * showing its name; a row tap is handed to onDeviceClick, which each list reports to its own
 * listener.
 */
public abstract class RoomDeviceListAdapter<T> extends BaseYwAdapter {

    /**
     * Held by reference, not copied; replaceData swaps it and redraws.
     */
    private List<T> list;

    protected RoomDeviceListAdapter(List<T> list) {
        this.list = list;
    }

    protected abstract String nameOf(T device);

    protected abstract void onDeviceClick(T device);

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_device, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        final T device = list.get(position);
        dataViewHolder.tvName.setText(nameOf(device));
        dataViewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeviceClick(device);
            }
        });
    }

    /**
     * Shows the given list instead of the current one.
     */
    public void replaceData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

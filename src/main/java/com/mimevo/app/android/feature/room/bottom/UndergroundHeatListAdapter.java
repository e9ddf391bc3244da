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
import com.mimevo.app.android.bean.base.DevInfo;

import java.util.List;

/**
 * Adapter showing the name of each underground heating device of a room; a row tap reports the
 * device id through ItemClickListener.
 */
public class UndergroundHeatListAdapter extends BaseYwAdapter {

    /**
     * Held by reference, not copied; replaceData swaps it and redraws.
     */
    private List<DevInfo> list;

    private ItemClickListener clickListener;

    public UndergroundHeatListAdapter(List<DevInfo> list, ItemClickListener clickListener) {
        this.list = list;
        this.clickListener = clickListener;
    }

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
        final DevInfo devInfo = list.get(position);
        dataViewHolder.tvName.setText(devInfo.getName());
        dataViewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onDeviceClick(devInfo.getId());
                }
            }
        });
    }

    /**
     * Shows the given list instead of the current one.
     */
    public void replaceData(List<DevInfo> list) {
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

    public interface ItemClickListener {
        void onDeviceClick(long devId);
    }
}

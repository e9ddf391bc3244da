/*
 * RecyclerView adapter that shows one row per DevInfo socket, fills in its name, and reports a
 * tapped row's socket id to an ItemClickListener. replaceData swaps the whole list reference and
 * then asks for a full redraw; a null list counts as zero rows. DataViewHolder binds each row's
 * views through ButterKnife.
 */
package com.mimevo.app.android.feature.room.bottom.socket;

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

public class SocketAdapter extends BaseYwAdapter {

    /**
     * Holds the caller's list reference as given, so the adapter and the caller share the same
     * list object.
     */
    private List<DevInfo> list;

    private ItemClickListener clickListener;

    public SocketAdapter(List<DevInfo> list, ItemClickListener clickListener) {
        setList(list);
        this.clickListener = clickListener;
    }

    private void setList(List<DevInfo> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        // Declared final so the click listener below captures this row's item. The listener is
        // replaced on each rebind, so a recycled row reports the socket it now shows.
        final DevInfo devInfo = list.get(position);

        dataViewHolder.tvSocketName.setText(devInfo.getName());
        // TODO 插座实时数据

        dataViewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSocketClick(devInfo.getId());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_socket, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * notifyDataSetChanged redraws every row, because no per-item difference is computed.
     */
    public void replaceData(List<DevInfo> list) {
        setList(list);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_socket_name)
        public TextView tvSocketName;
        @BindView(R.id.tv_voltage)
        public TextView tvVoltage;
        @BindView(R.id.tv_current)
        public TextView tvCurrent;
        @BindView(R.id.tv_kwh)
        public TextView tvKwh;
        @BindView(R.id.tv_kwh_unit)
        public TextView tvKwhUnit;
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the DevInfo id of the tapped row.
     */
    public interface ItemClickListener {
        void onSocketClick(long socketId);
    }
}

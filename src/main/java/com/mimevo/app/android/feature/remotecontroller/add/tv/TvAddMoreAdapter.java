/*
 * Adapts a list of RemoteKey entries for a RecyclerView. Each row inflates item_panel_button,
 * shows the key's description, and when tapped passes the key string to the ItemClickListener
 * supplied at construction. The list is held by reference and replaced whole through replaceData,
 * which redraws every row.
 */
package com.mimevo.app.android.feature.remotecontroller.add.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.room.irgateway.RemoteKey;

import java.util.List;

public class TvAddMoreAdapter extends BaseYwAdapter {
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder never reads it.
     */
    private List<RemoteKey> list;
    private ItemClickListener clickListener;
    /**
     * Receives the tapped entry's key, not the description shown on the button.
     */
    public interface ItemClickListener {
        public void onKeyClick(String key);

    }
    public TvAddMoreAdapter(List<RemoteKey> list ,ItemClickListener clickListener) {
        setList(list);
        this.clickListener = clickListener;
    }

    private void setList(List<RemoteKey> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        // position is always below getItemCount, so this read stays in range. The listener is set
        // again on every bind because a recycled holder would otherwise still send the key of the
        // row it showed before.
        final RemoteKey remoteKey = list.get(position);

        dataViewHolder.tvButton.setText(remoteKey.getDesc());
        dataViewHolder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onKeyClick(remoteKey.getKey());
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_panel_button, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * notifyDataSetChanged redraws all rows, since no per-item difference between the old and new
     * lists is computed.
     */
    public void replaceData(List<RemoteKey> list) {
        setList(list);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_button)
        public TextView tvButton;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Holds the caller's device list by reference rather than copying it, and replaceData rewrites
 * that same list in place before redrawing every row. Each bind wires three click targets, the
 * whole row, tv_test and tv_delete, to the matching OnItemListener method with the device of that
 * position.
 */
package com.mimevo.app.android.feature.remotecontroller2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.device.ykdevice.YkDevice2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the IR hubs (remote-control centres) of the house, one row each with the hub's name and
 * mac; tapping the row opens its remotes, and the row's test and delete buttons go to the
 * OnItemListener.
 */
public class YkRemoteAdapter extends RecyclerView.Adapter<YkRemoteAdapter.DataViewHolder> {
    /**
     * A final reference, but its contents change through replaceData.
     */
    private final List<YkDevice2> list;
    private final OnItemListener listener;

    public interface OnItemListener {
        void onDeleteClick(YkDevice2 device);

        void onItemClick(YkDevice2 device);

        void onTestClick(YkDevice2 device);
    }

    public YkRemoteAdapter(List<YkDevice2> list, OnItemListener listener) {
        // Not copied: the caller's list becomes the adapter's, so it must allow clear and addAll,
        // which replaceData calls; a null list becomes a new empty one.
        this.list = list == null ? new ArrayList<YkDevice2>() : list;
        this.listener = listener;
    }

    /**
     * Shows the given devices instead of the current ones; the list may be the adapter's own.
     */
    public void replaceData(List<YkDevice2> data) {
        // Copied before clearing because data may be this very list: clearing first would empty
        // it, and addAll would then add nothing.
        List<YkDevice2> copy = data == null ? new ArrayList<YkDevice2>() : new ArrayList<>(data);
        list.clear();
        list.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yk_remote, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        // Final so the three listeners report this device; a reused holder gets all three replaced
        // on its next bind.
        final YkDevice2 device = list.get(position);
        holder.tvName.setText(device.getName());
        holder.tvMac.setText(device.getMac());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener turns all three taps into no-ops.
                if (listener != null) {
                    listener.onItemClick(device);
                }
            }
        });
        holder.tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTestClick(device);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(device);
                }
            }
        });
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvMac;
        public TextView tvTest;
        public TextView tvDelete;

        /**
         * Each id must exist in item_yk_remote; a missing one leaves its field null, and setting
         * its text or listener in onBindViewHolder would then throw.
         */
        public DataViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvMac = view.findViewById(R.id.tv_mac);
            tvTest = view.findViewById(R.id.tv_test);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}

/*
 * The holder finds its three text views by id once, when the row is created. onBindViewHolder maps
 * each gateway's online string to a label and a colour. replaceData swaps the list by reference
 * and redraws every row. A null list shows no rows.
 */
package com.mimevo.app.android.feature.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.device.gateway.SmartGateway;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.List;

/**
 * Lists the house's gateways, each row showing the gateway name, serial and whether it is online
 * ("0" = offline, any other value = online, empty = unknown).
 */
public class GatewayStateDetailAdapter extends RecyclerView.Adapter<GatewayStateDetailAdapter.DataViewHolder> {

    /**
     * Kept by reference; a null list gives zero rows.
     */
    private List<SmartGateway> data;

    public GatewayStateDetailAdapter(List<SmartGateway> data) {
        this.data = data;
    }

    public void replaceData(List<SmartGateway> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gateway_state, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        SmartGateway gateway = data.get(position);
        holder.tvName.setText(gateway.getName());
        holder.tvSerial.setText(gateway.getSerial());
        // Order matters: the empty test runs first, so null and "" show "未知" (unknown) in grey.
        // "0" then shows "离线" (offline) in red, and any other value, e.g. "1", shows "在线" (online)
        // in blue. Every branch sets both text and colour, so a recycled row never keeps an
        // earlier gateway's state.
        if (TextUtils.isEmpty(gateway.getOnline())) {
            holder.tvState.setText("未知");
            holder.tvState.setTextColor(CommonUtils.getColor(R.color.grey));
        } else if ("0".equals(gateway.getOnline())) {
            holder.tvState.setText("离线");
            holder.tvState.setTextColor(CommonUtils.getColor(R.color.red));
        } else {
            holder.tvState.setText("在线");
            holder.tvState.setTextColor(CommonUtils.getColor(R.color.blue));
        }
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvSerial;
        public TextView tvState;

        public DataViewHolder(View itemView) {
            super(itemView);
            // The row layout uses these gateway-specific ids; lookups return null, and binding
            // then fails, if the layout lacks them.
            tvName = itemView.findViewById(R.id.tv_gateway_name);
            tvSerial = itemView.findViewById(R.id.tv_gateway_serial);
            tvState = itemView.findViewById(R.id.tv_gateway_state);
        }
    }
}

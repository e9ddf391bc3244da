/*
 * Shows one RecyclerView row per socket slot, with a label, the slot name and a power switch. User
 * actions are reported through OnItemListener, and the adapter changes no data itself. setData
 * swaps the list and redraws every row, and onBindViewHolder reads each SocketSlotDetail and wires
 * the switch and the name area to the listener. A toggle sends the slot's socket id and endpoint
 * with property "POWER" and value "1" or "0", so the caller can issue the command and later pass
 * fresh state to setData.
 */
package com.mimevo.app.android.feature.device.config;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.device.socket.SocketSlotDetail;

import java.util.ArrayList;
import java.util.List;

public class SocketConfigAdapter extends BaseYwAdapter {

    /**
     * Starts empty, so getItemCount is 0 before setData runs. setData may store null, which
     * getItemCount also treats as zero rows.
     */
    private List<SocketSlotDetail> data = new ArrayList<>();
    private OnItemListener onItemListener;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;

        final SocketSlotDetail detail = data.get(position);

        // Type 0 slots are numbered by list position, so position 2 of type 0 reads 插头3. Every
        // other type shows the same USB口 label with no number.
        if (detail.getSmartSocketSlot().getType() == 0) {
            viewHolder.tvLoop.setText("插头" + (position + 1));
        } else {
            viewHolder.tvLoop.setText("USB口");
        }

        viewHolder.tvSlotName.setText(detail.getSmartSocketSlot().getName());

        // Checked only when the POWER value is exactly "1", and properties, POWER and its value
        // must be non-null here. This runs before the new listener is attached, while a recycled
        // holder still carries the previous row's listener, so that listener's isPressed check is
        // what stops a command being sent.
        viewHolder.switchLoop.setChecked(detail.getProperties().getPOWER().getValue().equals("1"));

        viewHolder.switchLoop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // only react to user taps, not to programmatic setChecked calls
                if (!compoundButton.isPressed()) return;
                String power = b ? "1" : "0";
                if (onItemListener != null) {
                    // Sends the position captured at bind time along with the new state. The
                    // switch stays as toggled until the caller supplies new data.
                    onItemListener.onPowerSwitch(position, detail.getSmartSocketSlot().getSocket_id(), detail.getSmartSocketSlot().getEndpoint(),
                            "POWER", power);
                }
            }
        });
        viewHolder.clName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    // Passes the current name so the caller can prefill an editor; the rename
                    // itself happens outside the adapter.
                    onItemListener.onEditName(position, detail.getSmartSocketSlot().getName());
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_socket_slot, viewGroup, false);
        return new DataViewHolder(view);
    }

    public void setData(List<SocketSlotDetail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loop)
        public TextView tvLoop;
        @BindView(R.id.switch_loop)
        public Switch switchLoop;
        @BindView(R.id.cl_loop)
        public ConstraintLayout clLoop;
        @BindView(R.id.tv_type)
        public TextView tvType;
        @BindView(R.id.tv_slot_name)
        public TextView tvSlotName;
        @BindView(R.id.cl_name)
        public ConstraintLayout clName;

        public DataViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemListener {

        void onPowerSwitch(int position, long socketId, String endpoint, String property, String value);

        void onEditName(int position, String name);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}

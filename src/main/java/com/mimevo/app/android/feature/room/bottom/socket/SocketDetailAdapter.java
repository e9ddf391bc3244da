/*
 * Turns a list of SocketSlotDetail into rows showing an icon, a name and a power switch, and
 * passes switch flips made by the user to a SlotClickListener. The adapter never changes the list;
 * it reads the caller's list reference, which replaceData swaps wholesale before redrawing every
 * row. Row views come from item_room_socket_slot through DataViewHolder.
 */
package com.mimevo.app.android.feature.room.bottom.socket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.device.socket.SocketSlotDO;
import com.mimevo.app.android.bean.device.socket.SocketSlotDetail;

import java.util.List;

public class SocketDetailAdapter extends BaseYwAdapter {

    /**
     * Caller-owned list, not copied; a null list counts as zero rows.
     */
    private List<SocketSlotDetail> list;
    private SlotClickListener clickListener;

    public SocketDetailAdapter(List<SocketSlotDetail> list, SlotClickListener listener) {
        setList(list);
        this.clickListener = listener;
    }

    private void setList(List<SocketSlotDetail> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;
        final SocketSlotDetail slotDetail = list.get(position);
        viewHolder.tvSlot.setText(slotDetail.getSmartSocketSlot().getName());

        // Type 0 gets the outlet icon; every other type gets the USB icon.
        if (slotDetail.getSmartSocketSlot().getType() == 0) {
            viewHolder.ivSlot.setImageResource(R.drawable.ic_socket_detail_slot);
        } else {
            viewHolder.ivSlot.setImageResource(R.drawable.ic_socket_detail_usb);
        }

        // Only the exact string "1" counts as on; "0", null or any other value shows the switch
        // off.
        String power = slotDetail.getProperties().getPOWER().getValue();
        viewHolder.switchSlot.setChecked("1".equals(power));


        // A fresh listener is set on every bind, so a recycled switch always reports the slot it
        // now shows. The setChecked call above still reaches the previous listener, which the
        // isPressed check filters out.
        viewHolder.switchSlot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only react to changes made by the user, not by setChecked while binding
                if (!buttonView.isPressed()) {
                    return;
                }
                // The listener receives the slot's SocketSlotDO rather than the whole detail,
                // which is enough to build the control request.
                if (isChecked) {
                    clickListener.onChecked(slotDetail.getSmartSocketSlot());
                } else {
                    clickListener.onUnChecked(slotDetail.getSmartSocketSlot());
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_socket_slot, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * Replaces the reference, not the contents, and redraws all rows.
     */
    public void replaceData(List<SocketSlotDetail> data) {
        setList(data);
        notifyDataSetChanged();
    }

    public interface SlotClickListener {
        void onChecked(SocketSlotDO socketSlot);

        void onUnChecked(SocketSlotDO socketSlot);
    }

    /**
     * Holds the views of one row; its fields are filled by ButterKnife.bind in the constructor.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_slot)
        public ImageView ivSlot;
        @BindView(R.id.tv_slot)
        public TextView tvSlot;
        @BindView(R.id.switch_slot)
        public Switch switchSlot;
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

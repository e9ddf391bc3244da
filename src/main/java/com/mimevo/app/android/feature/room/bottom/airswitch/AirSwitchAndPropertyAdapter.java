/*
 * Outer list adapter with one row per air switch. Each row shows the switch name and a nested list
 * of its channels, driven by an AirSwitchPropertyAdapter. Channel toggles from every nested
 * adapter pass through the single onCheckedChangeListener field. That field turns the boolean into
 * an onSwitchOn or onSwitchOff call on the ItemListener the activity supplied. replaceData swaps
 * the whole list and redraws every row.
 */
package com.mimevo.app.android.feature.room.bottom.airswitch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.room.AirSwitchChannel;
import com.mimevo.app.android.bean.room.AirSwitchDetail;
import com.mimevo.app.android.utils.YwDividerItemDecoration;

import java.util.List;

public class AirSwitchAndPropertyAdapter extends RecyclerView.Adapter<AirSwitchAndPropertyAdapter.ViewHolder> {

    private List<AirSwitchDetail> list;
    private ItemListener listener;

    /**
     * One instance is shared by all nested adapters; listener must be non-null, or any toggle
     * throws.
     */
    private AirSwitchPropertyAdapter.OnCheckedChangeListener onCheckedChangeListener = (property, isChecked) -> {
        if (isChecked) {
            listener.onSwitchOn(property);
        } else {
            listener.onSwitchOff(property);
        }
    };

    public AirSwitchAndPropertyAdapter(List<AirSwitchDetail> list, ItemListener listener) {
        setList(list);
        this.listener = listener;
    }

    private void setList(List<AirSwitchDetail> list) {
        this.list = list;
    }

    @Override public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        // 标题
        AirSwitchDetail switchDetail = list.get(position);
        holder.tvName.setText(switchDetail.getAirSwitch().getName());
        // This new adapter is used only the first time a holder is bound. A recycled holder keeps
        // its inner adapter and just gets the new channel list. That works because every inner
        // adapter shares the same listener.
        AirSwitchPropertyAdapter adapter =
            new AirSwitchPropertyAdapter(switchDetail.getAirSwitchChannelDetailList(),
                onCheckedChangeListener);

        if (holder.rvProperty.getAdapter() == null) {
            holder.rvProperty.setAdapter(adapter);
        } else {
            AirSwitchPropertyAdapter attachedAdapter =
                (AirSwitchPropertyAdapter)holder.rvProperty.getAdapter();
            attachedAdapter.replaceData(list.get(position).getAirSwitchChannelDetailList());
        }
    }

    @NonNull @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_air_switch_and_property, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Keeps the given list by reference, and notifyDataSetChanged rebinds every row.
     */
    public void replaceData(List<AirSwitchDetail> list) {
        setList(list);
        notifyDataSetChanged();
    }

    public interface ItemListener {
        void onSwitchOff(AirSwitchChannel.AirSwitchChannelBean value);

        void onSwitchOn(AirSwitchChannel.AirSwitchChannelBean value);
    }

    /**
     * Sets up the nested list once per holder, so recycling never stacks extra divider
     * decorations.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.rv_property)
        public RecyclerView rvProperty;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());

            rvProperty.addItemDecoration(new YwDividerItemDecoration(
                1, R.drawable.shape_divider_light_grey));
            rvProperty.setLayoutManager(manager);
            // Keeps the nested list from taking focus inside the outer row.
            rvProperty.setFocusable(false);
        }
    }
}

/*
 * Adapter that lists timers as rows showing a name and an on/off checkbox. Each bind fills in the
 * timer's name and enabled state, then routes a tap to the detail view, a long press to deletion
 * and a user toggle to a state change, all through OnTimerItemListener. The list is held by
 * reference and swapped by replaceData.
 */
package com.mimevo.app.android.feature.timer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.timer.TimerBean;

import java.util.List;

public class TimerAdapter extends BaseYwAdapter {

    /**
     * Rows come straight from this list; a null list gives zero rows.
     */
    private List<TimerBean> data;

    private OnTimerItemListener itemListener;

    public TimerAdapter(List<TimerBean> data, OnTimerItemListener itemListener) {
        this.setList(data);
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;

        // The listeners below capture this timer, so each acts on the timer bound to the row at
        // that moment.
        final TimerBean timer = data.get(position);

        viewHolder.tvName.setText(timer.getName());
        // setChecked runs before this bind installs its own listener, so on a recycled row the
        // previous row's listener sees the change, and its isPressed check keeps that from being
        // reported.
        viewHolder.cbSwitch.setChecked(timer.isEnable());

        viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onShowDetail(timer.getId());
            }
        });

        viewHolder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemListener.onDelete(timer.getId());
                return true;
            }
        });

        viewHolder.cbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes made by a user press count, so setChecked calls made while binding
                // never report a state change.
                if (buttonView.isPressed()) {
                    // The timer in the list is changed in place before it is passed on, so the
                    // list already holds the new state when the listener runs.
                    timer.setEnable(isChecked);
                    itemListener.onChangeState(timer);
                }
            }
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timer, parent, false);
        return new DataViewHolder(view);
    }


    // 更新列表数据
    public void replaceData(List<TimerBean> items) {
        notifyDataSetChanged();
        setList(items);
    }


    private void setList(List<TimerBean> list) {
        this.data = list;
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.cb_switch)
        public CheckBox cbSwitch;
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A tap shows details by timer id, a long press deletes by timer id, and a toggle passes the
     * already updated timer.
     */
    public interface OnTimerItemListener {
        void onChangeState(TimerBean timer);

        void onShowDetail(long timerId);

        void onDelete(long timerId);
    }
}

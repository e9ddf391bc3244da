/*
 * Channel list for one air switch, where each row shows a channel name and a switch. Turning a
 * switch on reports the change at once through OnCheckedChangeListener. Turning it off first asks
 * for confirmation in a dialog, then either reports the change or puts the switch back on. The
 * dialog needs the context saved in onCreateViewHolder, which always runs before a row can be
 * bound or tapped.
 */
package com.mimevo.app.android.feature.room.bottom.airswitch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.room.AirSwitchChannel;

import java.util.List;

public class AirSwitchPropertyAdapter extends BaseYwAdapter {

    private List<AirSwitchChannel> details;
    private OnCheckedChangeListener listener;
    /**
     * Taken from the parent in onCreateViewHolder; it stays null until the first holder is
     * created.
     */
    private Context context;

    public AirSwitchPropertyAdapter(List<AirSwitchChannel> details,
        OnCheckedChangeListener listener) {
        this.listener = listener;
        setList(details);
    }

    private void setList(List<AirSwitchChannel> details) {
        this.details = details;
    }

    @Override public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DataViewHolder.
        final DataViewHolder dataViewHolder = (DataViewHolder)holder;
        final AirSwitchChannel channel = details.get(position);

        dataViewHolder.tvName.setText(channel.getAirSwitchChannel().getName());

        // Replaced on every bind, so a recycled row reports the channel it now shows, not an
        // earlier one.
        dataViewHolder.switchProperty.setOnCheckedChangeListener((view, isOpen) -> {

            // 判断是否是用户手动操作，否则，setChecked会触发事件
            if (!view.isPressed()) {
                return;
            }

            if (isOpen) {
                listener.onCheckedChanged(channel.getAirSwitchChannel(), true);
            } else {
                // The off path waits for the user's answer while the switch already shows off.
                showCloseConfirmDialog(channel.getAirSwitchChannel().getName(), isConfirm -> {
                    if (isConfirm) {
                        listener.onCheckedChanged(channel.getAirSwitchChannel(), false);
                    } else {
                        // Example: the user flips a channel off and taps the negative button. This
                        // setChecked(true) fires the listener again, but the switch is not pressed
                        // then, so it returns early and no on request is sent.
                        dataViewHolder.switchProperty.setChecked(true);
                    }
                });
            }
        });
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {

        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_air_switch_property, parent, false);
        // Saved for showCloseConfirmDialog, which builds its dialog from this context.
        context = parent.getContext();
        return new DataViewHolder(view);
    }

    /**
     * The dialog cannot be cancelled, so back presses and outside taps do not dismiss it. The user
     * must pick a button, so every off toggle ends either in a reported change or in a restored
     * switch.
     */
    private void showCloseConfirmDialog(String propertyName, OnCloseConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("通知")
            .setMessage("提示：关闭" + propertyName + "开关后，会导致部分功能无法使用，是否确定关闭？")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    listener.onCloseConfirm(true);
                }
            })
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    listener.onCloseConfirm(false);
                }
            })
            .setCancelable(false)
            .create()
            .show();
    }

    /**
     * Keeps the list by reference and redraws every channel row.
     */
    public void replaceData(List<AirSwitchChannel> list) {
        setList(list);
        notifyDataSetChanged();
    }

    public interface OnCloseConfirmListener {
        void onCloseConfirm(boolean confirm);
    }

    /**
     * Carries the channel bean and its requested state; true means on.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(AirSwitchChannel.AirSwitchChannelBean value, boolean isChecked);
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_power)
        public TextView tvPower;
        @BindView(R.id.switch_property)
        public Switch switchProperty;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

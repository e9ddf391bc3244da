/*
 * Fills the three view fields of a channel row holder by id and sets them to null on unbind.
 * ButterKnife.bind in DataViewHolder's constructor finds this class by the nested class name plus
 * _ViewBinding. Each lookup throws when its view is missing or has another type, so the row layout
 * must contain all three.
 */
package com.mimevo.app.android.feature.room.bottom.airswitch;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class AirSwitchPropertyAdapter$DataViewHolder_ViewBinding implements Unbinder {
    private AirSwitchPropertyAdapter.DataViewHolder target;

    @UiThread public AirSwitchPropertyAdapter$DataViewHolder_ViewBinding(
        AirSwitchPropertyAdapter.DataViewHolder holder, View source) {
        this.target = holder;

        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
            TextView.class);
        holder.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'",
            TextView.class);
        holder.switchProperty = Utils.findRequiredViewAsType(source, R.id.switch_property,
            "field 'switchProperty'", Switch.class);
    }

    @Override @CallSuper public void unbind() {
        AirSwitchPropertyAdapter.DataViewHolder target = this.target;
        // A second unbind throws, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPower = null;
        target.switchProperty = null;
    }
}

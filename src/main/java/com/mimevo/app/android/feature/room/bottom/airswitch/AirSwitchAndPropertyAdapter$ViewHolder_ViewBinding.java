/*
 * Fills and clears the tvName and rvProperty fields of an outer-list ViewHolder. ButterKnife.bind
 * in the holder's constructor finds this class by the nested class name followed by _ViewBinding.
 * A missing or wrongly typed view throws during the lookup, so the row layout must contain both
 * ids.
 */
package com.mimevo.app.android.feature.room.bottom.airswitch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class AirSwitchAndPropertyAdapter$ViewHolder_ViewBinding implements Unbinder{
    private AirSwitchAndPropertyAdapter.ViewHolder target;
    @UiThread public AirSwitchAndPropertyAdapter$ViewHolder_ViewBinding(
        AirSwitchAndPropertyAdapter.ViewHolder holder, View source) {

        this.target = holder;

        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    }

    @Override @CallSuper public void unbind() {
        AirSwitchAndPropertyAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;

        target.rvProperty = null;
    }
}

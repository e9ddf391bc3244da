/*
 * Connects AirSwitchActivity's three view fields to their views by id, and clears them again on
 * unbind. Each lookup throws when the id is missing or the view has another type. So a layout
 * without these views fails when binding, not later.
 */
package com.mimevo.app.android.feature.room.bottom.airswitch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class AirSwitchActivity_ViewBinding implements Unbinder {
    private AirSwitchActivity target;

    @UiThread
    public AirSwitchActivity_ViewBinding(AirSwitchActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AirSwitchActivity_ViewBinding(AirSwitchActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.rvSwitchAndProperty = Utils.findRequiredViewAsType(source, R.id.rv_switch_and_property, "field 'rvSwitchAndProperty'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AirSwitchActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.rvSwitchAndProperty = null;
    }
}

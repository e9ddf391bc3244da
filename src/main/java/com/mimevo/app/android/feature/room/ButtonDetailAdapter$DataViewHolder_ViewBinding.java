/*
 * Connects a DataViewHolder's name, switch and container fields to views found by id, and clears
 * them again in unbind. Binding starts in the constructor, and unbind may run only once per
 * instance.
 */
package com.mimevo.app.android.feature.room;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class ButtonDetailAdapter$DataViewHolder_ViewBinding implements Unbinder {

    private ButtonDetailAdapter.DataViewHolder target;

    @UiThread
    public ButtonDetailAdapter$DataViewHolder_ViewBinding(ButtonDetailAdapter.DataViewHolder target, View source) {
        this.target = target;

        // Throws if an id is missing or its view has another type; the message names the field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.switchLight = Utils.findRequiredViewAsType(source, R.id.switch_light, "field 'switchLight'", Switch.class);
        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ButtonDetailAdapter.DataViewHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.switchLight = null;
        target.clItem = null;
    }
}

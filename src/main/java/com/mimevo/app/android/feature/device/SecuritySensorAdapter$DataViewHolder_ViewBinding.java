/*
 * Fills the four view fields of a sensor-list row holder from its inflated item view and clears
 * them again on unbind. The target reference also records whether the holder is still bound.
 */
package com.mimevo.app.android.feature.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class SecuritySensorAdapter$DataViewHolder_ViewBinding implements Unbinder {
    private SecuritySensorAdapter.DataViewHolder target;

    @UiThread
    public SecuritySensorAdapter$DataViewHolder_ViewBinding(SecuritySensorAdapter.DataViewHolder target, View view) {
        this.target = target;
        // Each lookup fails at once if the id is not in the layout or the view is not of the given
        // type. The quoted field name only labels that error.
        target.ivDevice = Utils.findRequiredViewAsType(view, R.id.iv_device, "field 'ivDevice'", ImageView.class);
        target.tvDevice = Utils.findRequiredViewAsType(view, R.id.tv_device, "field 'tvDevice'", TextView.class);
        target.tvRssi = Utils.findRequiredViewAsType(view, R.id.tv_rssi, "field 'tvRssi'", TextView.class);
        target.clItem = Utils.findRequiredViewAsType(view, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecuritySensorAdapter.DataViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivDevice = null;
        target.tvDevice = null;
        target.tvRssi = null;
        target.clItem = null;
    }
}

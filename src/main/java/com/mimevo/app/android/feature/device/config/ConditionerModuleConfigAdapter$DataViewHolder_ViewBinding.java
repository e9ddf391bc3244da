/*
 * Looks up each view of a conditioner row by its resource id and stores it in the matching
 * DataViewHolder field, then clears those fields again on unbind. This is how ButterKnife.bind in
 * the holder's constructor fills the holder's fields.
 */
package com.mimevo.app.android.feature.device.config;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class ConditionerModuleConfigAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private ConditionerModuleConfigAdapter.DataViewHolder target;

  @UiThread
  public ConditionerModuleConfigAdapter$DataViewHolder_ViewBinding(
      ConditionerModuleConfigAdapter.DataViewHolder target, View source) {
    // Held so that unbind can clear the fields; it is null after unbind.
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row layout or the
    // view has another type. The row layout must therefore contain all eight ids.
    target.tvLoop = Utils.findRequiredViewAsType(source, R.id.tv_loop, "field 'tvLoop'", TextView.class);
    target.switchLoop = Utils.findRequiredViewAsType(source, R.id.switch_loop, "field 'switchLoop'", Switch.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.clFloor = Utils.findRequiredViewAsType(source, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.clRoom = Utils.findRequiredViewAsType(source, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionerModuleConfigAdapter.DataViewHolder target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoop = null;
    target.switchLoop = null;
    target.tvName = null;
    target.clName = null;
    target.tvFloor = null;
    target.clFloor = null;
    target.tvRoom = null;
    target.clRoom = null;
  }
}

/*
 * Looks up the eight row views of SwitchConfigAdapter.DataViewHolder by id, assigns them to its
 * public fields, and clears them in unbind. ButterKnife.bind in the holder constructor creates
 * this object once per holder, so lookups happen per inflated row rather than per bind. No click
 * or check listeners are set here; the adapter sets them each time a row is bound.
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

public class SwitchConfigAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private SwitchConfigAdapter.DataViewHolder target;

  @UiThread
  public SwitchConfigAdapter$DataViewHolder_ViewBinding(SwitchConfigAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so a layout change
    // shows up as soon as a holder is created.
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
    SwitchConfigAdapter.DataViewHolder target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw rather than repeat the
    // work.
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

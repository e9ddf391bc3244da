/*
 * Fills a SocketAdapter.DataViewHolder's six row views from the inflated item layout. Each view is
 * found by id, checked against its field's type, and reported by field name if it is missing.
 * There is only the constructor that takes a source view, because a holder has no window of its
 * own; ButterKnife.bind in the holder's constructor uses this class. unbind nulls each field once
 * and throws if it is called again.
 */
package com.mimevo.app.android.feature.room.bottom.socket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class SocketAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private SocketAdapter.DataViewHolder target;

  @UiThread
  public SocketAdapter$DataViewHolder_ViewBinding(SocketAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.tvSocketName = Utils.findRequiredViewAsType(source, R.id.tv_socket_name, "field 'tvSocketName'", TextView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvKwh = Utils.findRequiredViewAsType(source, R.id.tv_kwh, "field 'tvKwh'", TextView.class);
    target.tvKwhUnit = Utils.findRequiredViewAsType(source, R.id.tv_kwh_unit, "field 'tvKwhUnit'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a repeated call fails at the null check rather
    // than clearing twice.
    SocketAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSocketName = null;
    target.tvVoltage = null;
    target.tvCurrent = null;
    target.tvKwh = null;
    target.tvKwhUnit = null;
    target.clItem = null;
  }
}

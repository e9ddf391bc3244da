/*
 * Fills the six view fields of a MessageLogAdapter.DataViewHolder from its row view and clears
 * them on unbind. Lookups throw if a required view is missing or has the wrong type, so any layout
 * used for the holder must contain all six ids.
 */
package com.mimevo.app.android.feature.room.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class MessageLogAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private MessageLogAdapter.DataViewHolder target;

  @UiThread
  public MessageLogAdapter$DataViewHolder_ViewBinding(MessageLogAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    // Plain View with no type check, because viewDivider is declared as View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLogAdapter.DataViewHolder target = this.target;
    // Unbinding a second time throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItem = null;
    target.viewDivider = null;
    target.ivDot = null;
    target.tvTime = null;
    target.tvDevice = null;
    target.tvState = null;
  }
}

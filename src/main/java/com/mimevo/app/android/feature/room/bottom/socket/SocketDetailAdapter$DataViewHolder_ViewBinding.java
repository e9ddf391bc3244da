/*
 * Connects the view fields of one DataViewHolder to the views of its row by id and clears them
 * again. The constructor fills all four fields from the given root view, and unbind nulls them.
 * unbind may run only once per instance, since target is cleared on the first call.
 */
package com.mimevo.app.android.feature.room.bottom.socket;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class SocketDetailAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private SocketDetailAdapter.DataViewHolder target;

  @UiThread
  public SocketDetailAdapter$DataViewHolder_ViewBinding(SocketDetailAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // has a different type.
    target.ivSlot = Utils.findRequiredViewAsType(source, R.id.iv_slot, "field 'ivSlot'", ImageView.class);
    target.tvSlot = Utils.findRequiredViewAsType(source, R.id.tv_slot, "field 'tvSlot'", TextView.class);
    target.switchSlot = Utils.findRequiredViewAsType(source, R.id.switch_slot, "field 'switchSlot'", Switch.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocketDetailAdapter.DataViewHolder target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSlot = null;
    target.tvSlot = null;
    target.switchSlot = null;
    target.clItem = null;
  }
}

/*
 * Fills the six view fields of SocketConfigAdapter.DataViewHolder by id from the row view and
 * clears them again in unbind. ButterKnife.bind in the holder's constructor creates this object,
 * once per inflated row. No listeners are set here, because the adapter attaches them on every
 * bind.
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

public class SocketConfigAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private SocketConfigAdapter.DataViewHolder target;

  @UiThread
  public SocketConfigAdapter$DataViewHolder_ViewBinding(SocketConfigAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type. A
    // mismatched layout therefore fails when the holder is created, not at first use.
    target.tvLoop = Utils.findRequiredViewAsType(source, R.id.tv_loop, "field 'tvLoop'", TextView.class);
    target.switchLoop = Utils.findRequiredViewAsType(source, R.id.switch_loop, "field 'switchLoop'", Switch.class);
    target.clLoop = Utils.findRequiredViewAsType(source, R.id.cl_loop, "field 'clLoop'", ConstraintLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSlotName = Utils.findRequiredViewAsType(source, R.id.tv_slot_name, "field 'tvSlotName'", TextView.class);
    target.clName = Utils.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocketConfigAdapter.DataViewHolder target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoop = null;
    target.switchLoop = null;
    target.clLoop = null;
    target.tvType = null;
    target.tvSlotName = null;
    target.clName = null;
  }
}

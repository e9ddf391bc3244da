/*
 * Looks up a device row's icon, name, signal text and clickable container inside the row view and
 * stores them in the DataViewHolder, then nulls those four fields on unbind.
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

public class OtherListAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private OtherListAdapter.DataViewHolder target;

  @UiThread
  public OtherListAdapter$DataViewHolder_ViewBinding(OtherListAdapter.DataViewHolder target,
      View source) {
    // The holder is kept so unbind can clear the same holder's fields later.
    this.target = target;

    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvRssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'tvRssi'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherListAdapter.DataViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDevice = null;
    target.tvDevice = null;
    target.tvRssi = null;
    target.clItem = null;
  }
}

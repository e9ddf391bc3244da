/*
 * Binds the four row views of DeviceListAdapter.DataViewHolder by id: the icon, the name, the
 * signal text and the clickable item layout. unbind sets them back to null. Any view that is
 * missing or of another class throws an IllegalStateException during binding.
 */
package com.mimevo.app.android.feature.device.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class DeviceListAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.DataViewHolder target;

  @UiThread
  public DeviceListAdapter$DataViewHolder_ViewBinding(DeviceListAdapter.DataViewHolder target,
      View source) {
    // This class has only the two-argument constructor. source is the inflated row view that the
    // holder was built with.
    this.target = target;

    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvRssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'tvRssi'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.ivDevice = null;
    target.tvDevice = null;
    target.tvRssi = null;
    target.clItem = null;
  }
}

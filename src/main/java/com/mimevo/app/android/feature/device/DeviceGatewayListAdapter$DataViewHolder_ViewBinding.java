/*
 * Fills the four view fields of one list row holder from the row's inflated view and sets them to
 * null on unbind. DataViewHolder's constructor calls ButterKnife.bind, which creates this binding,
 * so every field is set before onBindViewHolder reads it.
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

public class DeviceGatewayListAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private DeviceGatewayListAdapter.DataViewHolder target;

  @UiThread
  public DeviceGatewayListAdapter$DataViewHolder_ViewBinding(DeviceGatewayListAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or holds a view of another type, so the row
    // layout must contain all four.
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceGatewayListAdapter.DataViewHolder target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDevice = null;
    target.tvDevice = null;
    target.tvStatus = null;
    target.clItem = null;
  }
}

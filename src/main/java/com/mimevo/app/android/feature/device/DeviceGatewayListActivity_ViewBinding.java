/*
 * Binds the four views of DeviceGatewayListActivity's layout into its public fields and clears
 * them on unbind. Each lookup throws if its id is missing or its view has another type, so the
 * layout must contain all four. No click listeners are attached, so unbind only sets the fields to
 * null; a second unbind throws.
 */
package com.mimevo.app.android.feature.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class DeviceGatewayListActivity_ViewBinding implements Unbinder {
  private DeviceGatewayListActivity target;

  @UiThread
  public DeviceGatewayListActivity_ViewBinding(DeviceGatewayListActivity target) {
    // Uses the decor view as the root, so setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceGatewayListActivity_ViewBinding(DeviceGatewayListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceGatewayListActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvDetail = null;
    target.ivEmpty = null;
  }
}

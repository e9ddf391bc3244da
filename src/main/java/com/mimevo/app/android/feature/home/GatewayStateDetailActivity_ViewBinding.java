/*
 * Binds the rvGateway field of GatewayStateDetailActivity to the RecyclerView with id rv_gateway
 * and sets it back to null in unbind. The view is found in the window decor view or in a given
 * root. A missing or mistyped view throws an IllegalStateException at bind time, and calling
 * unbind twice throws as well.
 */
package com.mimevo.app.android.feature.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class GatewayStateDetailActivity_ViewBinding implements Unbinder {
  private GatewayStateDetailActivity target;

  @UiThread
  public GatewayStateDetailActivity_ViewBinding(GatewayStateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayStateDetailActivity_ViewBinding(GatewayStateDetailActivity target, View source) {
    this.target = target;

    target.rvGateway = Utils.findRequiredViewAsType(source, R.id.rv_gateway, "field 'rvGateway'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayStateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGateway = null;
  }
}

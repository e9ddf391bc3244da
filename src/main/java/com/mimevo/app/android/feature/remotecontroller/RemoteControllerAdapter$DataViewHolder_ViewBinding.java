/*
 * Binds the five row views of a DataViewHolder from an inflated item layout by id, and later
 * detaches them. The constructor fills the holder's public fields, and each lookup throws if its
 * id is absent or its view is of the wrong type. unbind sets those fields back to null.
 */
package com.mimevo.app.android.feature.remotecontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class RemoteControllerAdapter$DataViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder. The first unbind sets it to null, which makes any second
   * call throw.
   */
  private RemoteControllerAdapter.DataViewHolder target;

  @UiThread
  public RemoteControllerAdapter$DataViewHolder_ViewBinding(RemoteControllerAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivRemote = Utils.findRequiredViewAsType(source, R.id.iv_remote, "field 'ivRemote'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteControllerAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItem = null;
    target.ivRemote = null;
    target.tvName = null;
    target.tvBrand = null;
    target.ivDetail = null;
  }
}

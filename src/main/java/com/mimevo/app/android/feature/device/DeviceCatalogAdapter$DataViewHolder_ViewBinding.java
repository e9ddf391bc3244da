/*
 * Takes a row's item view and fills the holder's four fields by looking each view up by id and
 * casting it. unbind nulls both its own target and those fields, so the holder no longer points at
 * the views.
 */
package com.mimevo.app.android.feature.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

/**
 * Binds one catalog row's logo, name, serial and add button; unbind clears them and may run only
 * once.
 */
public class DeviceCatalogAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private DeviceCatalogAdapter.DataViewHolder target;

  @UiThread
  public DeviceCatalogAdapter$DataViewHolder_ViewBinding(DeviceCatalogAdapter.DataViewHolder target,
      View source) {
    // source is the row view passed in by the holder's constructor, so lookups search only that
    // row.
    this.target = target;

    // Throws IllegalStateException naming the quoted field when the id is absent or the view is
    // not of the requested type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceCatalogAdapter.DataViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvSerial = null;
    target.btnBind = null;
  }
}

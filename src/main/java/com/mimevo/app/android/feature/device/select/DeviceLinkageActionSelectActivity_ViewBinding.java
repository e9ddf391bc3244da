/*
 * Connects the title, toolbar, type heading, type list and device list fields of
 * DeviceLinkageActionSelectActivity to their views by id, then sets all five back to null in
 * unbind. Each lookup is required, so an absent view or one of the wrong class stops binding with
 * an IllegalStateException that names the field.
 */
package com.mimevo.app.android.feature.device.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class DeviceLinkageActionSelectActivity_ViewBinding implements Unbinder {
  private DeviceLinkageActionSelectActivity target;

  @UiThread
  public DeviceLinkageActionSelectActivity_ViewBinding(DeviceLinkageActionSelectActivity target) {
    // This delegates with the window's decor view, so the activity's layout must already be set.
    // Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceLinkageActionSelectActivity_ViewBinding(
      DeviceLinkageActionSelectActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLinkageActionSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTypeTitle = null;
    target.rvType = null;
    target.rvDevice = null;
  }
}

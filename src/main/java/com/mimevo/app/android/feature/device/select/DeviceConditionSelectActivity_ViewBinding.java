/*
 * Connects the views of DeviceConditionSelectActivity to its fields. The constructor fills the
 * title, toolbar, type title and the two RecyclerViews from the source view by resource id. unbind
 * clears those same five fields again. Keeping the target in a field lets unbind run only once.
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

public class DeviceConditionSelectActivity_ViewBinding implements Unbinder {
  public DeviceConditionSelectActivity target;

  @UiThread
  public DeviceConditionSelectActivity_ViewBinding(DeviceConditionSelectActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTypeTitle = Utils.b(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.rvType = Utils.b(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvDevice = Utils.b(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceConditionSelectActivity target = this.target;
    // The target is nulled before the view fields are cleared, so a second unbind call throws here
    // instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTypeTitle = null;
    target.rvType = null;
    target.rvDevice = null;
  }
}

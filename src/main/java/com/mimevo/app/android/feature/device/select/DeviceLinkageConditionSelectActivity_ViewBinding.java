/*
 * Fills the five view fields of DeviceLinkageConditionSelectActivity (title, toolbar, type
 * heading, type list, device list) from a root view by id, and releases them in unbind. With one
 * argument the root is the activity's window decor view. A missing or mistyped view makes the
 * constructor throw an IllegalStateException that names the field.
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

public class DeviceLinkageConditionSelectActivity_ViewBinding implements Unbinder {
  private DeviceLinkageConditionSelectActivity target;

  @UiThread
  public DeviceLinkageConditionSelectActivity_ViewBinding(
      DeviceLinkageConditionSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceLinkageConditionSelectActivity_ViewBinding(
      DeviceLinkageConditionSelectActivity target, View source) {
    // target is stored before the lookups so that unbind can later null the same activity's
    // fields.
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
    DeviceLinkageConditionSelectActivity target = this.target;
    // A null target means unbind already ran, and a second call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTypeTitle = null;
    target.rvType = null;
    target.rvDevice = null;
  }
}

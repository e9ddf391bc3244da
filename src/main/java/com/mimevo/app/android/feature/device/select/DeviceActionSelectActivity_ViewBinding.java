/*
 * Binds the five view fields of DeviceActionSelectActivity to views found by id: the title text,
 * the toolbar, the type heading, and the type and device lists. unbind clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root it is given. Every lookup uses ButterKnife's required lookup, so a missing id
 * or a view of another class throws an IllegalStateException naming the field at bind time.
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

public class DeviceActionSelectActivity_ViewBinding implements Unbinder {
  private DeviceActionSelectActivity target;

  @UiThread
  public DeviceActionSelectActivity_ViewBinding(DeviceActionSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActionSelectActivity_ViewBinding(DeviceActionSelectActivity target, View source) {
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
    DeviceActionSelectActivity target = this.target;
    // unbind works only once, because a second call finds target already null and throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTypeTitle = null;
    target.rvType = null;
    target.rvDevice = null;
  }
}

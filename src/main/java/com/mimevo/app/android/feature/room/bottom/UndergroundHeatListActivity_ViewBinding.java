/*
 * Finds the title, toolbar and device RecyclerView of UndergroundHeatListActivity under a root
 * view and stores them in the activity's fields; unbind clears them.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class UndergroundHeatListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks this binding as used up.
   */
  private UndergroundHeatListActivity target;

  @UiThread
  public UndergroundHeatListActivity_ViewBinding(UndergroundHeatListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UndergroundHeatListActivity_ViewBinding(UndergroundHeatListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndergroundHeatListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvDevice = null;
  }
}

/*
 * Connects the view fields of SocketDetailActivity to views found by id and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * any given root. unbind nulls the same fields and may run only once per instance.
 */
package com.mimevo.app.android.feature.room.bottom.socket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class SocketDetailActivity_ViewBinding implements Unbinder {
  private SocketDetailActivity target;

  @UiThread
  public SocketDetailActivity_ViewBinding(SocketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocketDetailActivity_ViewBinding(SocketDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSlot = Utils.findRequiredViewAsType(source, R.id.rv_slot, "field 'rvSlot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocketDetailActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvSlot = null;
  }
}

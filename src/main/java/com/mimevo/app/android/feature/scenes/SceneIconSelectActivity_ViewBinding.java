/*
 * Assigns SceneIconSelectActivity's toolbar, title and rv_icon fields from a root view, which by
 * default is the activity window's decor view; no click handling is wired here. Each lookup throws
 * with the field's name when the id is absent or the view type differs.
 */
package com.mimevo.app.android.feature.scenes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

/**
 * Binds SceneIconSelectActivity's toolbar, title and icon grid; unbind clears them once.
 */
public class SceneIconSelectActivity_ViewBinding implements Unbinder {
  private SceneIconSelectActivity target;

  @UiThread
  public SceneIconSelectActivity_ViewBinding(SceneIconSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneIconSelectActivity_ViewBinding(SceneIconSelectActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneIconSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.rvIcon = null;
  }
}

/*
 * Assigns SceneAddActivity's view fields from a root view and routes taps on tv_name to
 * onViewClicked through a DebouncingOnClickListener. The one-argument constructor uses the
 * activity window's decor view as the root, so the layout must already be set when it runs. After
 * unbind, target is null, so a second call throws IllegalStateException.
 */
package com.mimevo.app.android.feature.scenes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

/**
 * Binds SceneAddActivity's title, toolbar, name views and icon grid, and wires taps on the name
 * view to onViewClicked; unbind clears them and removes the listener, once.
 */
public class SceneAddActivity_ViewBinding implements Unbinder {
  private SceneAddActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's tvName field has been nulled.
   */
  private View tvNameView;

  @UiThread
  public SceneAddActivity_ViewBinding(SceneAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneAddActivity_ViewBinding(final SceneAddActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    // The plain View is kept for the listener and the cast one goes to the field; both steps fail
    // with the field's name.
    View view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call fails at the check above instead of touching the views
    // again.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.rvIcon = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}

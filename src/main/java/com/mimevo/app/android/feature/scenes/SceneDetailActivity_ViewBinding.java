/*
 * Fills SceneDetailActivity's seven view fields from a root view. Debounced taps on tv_name,
 * iv_icon and tv_device_add all go to the single onViewClicked(View), which is passed the tapped
 * view so the activity can branch on its id. Binding with only the activity searches its window's
 * decor view. unbind nulls the fields, detaches all three listeners and refuses a second call.
 */
package com.mimevo.app.android.feature.scenes;

import android.view.View;
import android.widget.ImageView;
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
 * Binds SceneDetailActivity's toolbar, title, scene name and icon, action list and add button, and
 * wires taps on the name, icon and add button to onViewClicked(View); unbind clears them and
 * removes the listeners, once.
 */
public class SceneDetailActivity_ViewBinding implements Unbinder {
  private SceneDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the matching activity
   * field is nulled.
   */
  private View tvNameView;

  private View ivIconView;

  private View tvDeviceAddView;

  @UiThread
  public SceneDetailActivity_ViewBinding(SceneDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneDetailActivity_ViewBinding(final SceneDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; the listeners capture target, not this local, so
    // reassigning it is harmless.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets one handler tell the name, icon and add button apart.
        target.onViewClicked(p0);
      }
    });
    // Views looked up with findRequiredViewAsType get no listener; only the three views bound with
    // onViewClicked react to taps.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_device_add, "field 'tvDeviceAdd' and method 'onViewClicked'");
    target.tvDeviceAdd = Utils.castView(view, R.id.tv_device_add, "field 'tvDeviceAdd'", TextView.class);
    tvDeviceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.tvName = null;
    target.tvNameTitle = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.rvDevice = null;
    target.tvDeviceAdd = null;

    // Each listener captures the activity through target, so removing it from the view releases
    // that reference.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvDeviceAddView.setOnClickListener(null);
    tvDeviceAddView = null;
  }
}

/*
 * Connects SwitchConfigActivity's view fields to the views in its layout. Taps on the finish
 * button and the name text both go to the activity's onViewClicked, which tells them apart by the
 * view passed in. The one-argument constructor uses the window's decor view as the root, so it
 * must run after the content view is set. unbind clears the fields and detaches both click
 * listeners.
 */
package com.mimevo.app.android.feature.device.config;

import android.view.View;
import android.widget.Button;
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

public class SwitchConfigActivity_ViewBinding implements Unbinder {
  private SwitchConfigActivity target;

  /**
   * Kept only so unbind can still reach the two views and remove their click listeners after the
   * activity's fields are nulled.
   */
  private View btnFinishView;
  private View tvNameView;

  @UiThread
  public SwitchConfigActivity_ViewBinding(SwitchConfigActivity target) {
    // The decor view holds the whole window, so every id below is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchConfigActivity_ViewBinding(final SwitchConfigActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.rvButton = Utils.findRequiredViewAsType(source, R.id.rv_button, "field 'rvButton'", RecyclerView.class);
    target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", RecyclerView.class);
    // The description names both the field and the method, so a missing btn_finish is reported for
    // both uses. castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a re-enable
    // posted to the main thread runs. A fast double tap on finish therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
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
    SwitchConfigActivity target = this.target;
    // A second unbind throws. The listeners are detached after the fields are cleared, through the
    // stored views rather than the now-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivTop = null;
    target.tvSerial = null;
    target.rvButton = null;
    target.rvScene = null;
    target.btnFinish = null;
    target.tvName = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}

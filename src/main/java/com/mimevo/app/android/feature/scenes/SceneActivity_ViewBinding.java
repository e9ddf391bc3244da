/*
 * Connects SceneActivity's fields to views in its window and wires the add button to
 * onViewClicked, as ButterKnife's Unbinder. The one-argument constructor searches from the
 * activity's decor view. The two-argument one assigns each field and keeps the button so unbind
 * can detach its listener. unbind may run once; it nulls the fields and removes that listener.
 */
package com.mimevo.app.android.feature.scenes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class SceneActivity_ViewBinding implements Unbinder {
  private SceneActivity target;

  private View tvAddSceneClickView;

  @UiThread
  public SceneActivity_ViewBinding(SceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneActivity_ViewBinding(final SceneActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", RecyclerView.class);
    View view;
    // The button is found once and serves both as the field and as the click source, so the lookup
    // message names both.
    view = Utils.findRequiredView(source, R.id.tv_add_scene, "field 'tvAddScene' and method 'onViewClicked'");
    target.tvAddScene = Utils.castView(view, R.id.tv_add_scene, "field 'tvAddScene'", Button.class);
    tvAddSceneClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a rapid double tap usually calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvScene = null;
    target.tvAddScene = null;

    // Removing the listener releases the activity that the listener captured from the button.
    tvAddSceneClickView.setOnClickListener(null);
    tvAddSceneClickView = null;
  }
}

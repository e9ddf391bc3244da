/*
 * Connects RemoteControllerActivity's title, toolbar, add-remote layout and remote list fields to
 * views found by ID, and sends clicks on the add-remote layout to onViewClicked. unbind clears
 * those fields, removes that click listener and drops the kept view. Because unbind clears target,
 * it can run only once per binding.
 */
package com.mimevo.app.android.feature.remotecontroller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class RemoteControllerActivity_ViewBinding implements Unbinder {
  private RemoteControllerActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View llAddRemoteView;

  @UiThread
  public RemoteControllerActivity_ViewBinding(RemoteControllerActivity target) {
    // Uses the window's decor view as the root under which every ID is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteControllerActivity_ViewBinding(final RemoteControllerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found as a plain View first because it serves both the field and the click listener;
    // castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_add_remote, "field 'llAddRemote' and method 'onViewClicked'");
    target.llAddRemote = Utils.castView(view, R.id.ll_add_remote, "field 'llAddRemote'", LinearLayout.class);
    llAddRemoteView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvRemote = Utils.findRequiredViewAsType(source, R.id.rv_remote, "field 'rvRemote'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteControllerActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.llAddRemote = null;
    target.rvRemote = null;

    // Clearing the listener means the view no longer holds a reference back to the activity.
    llAddRemoteView.setOnClickListener(null);
    llAddRemoteView = null;
  }
}

/*
 * Binds TimerListActivity's title, toolbar, list, empty-state image and add button onto its public
 * fields, and sends clicks on the add button to onViewClicked(). Only that button gets a listener,
 * so it is the one view kept privately for unbind. unbind clears the fields and the listener once
 * and throws on a second call.
 */
package com.mimevo.app.android.feature.timer;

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

public class TimerListActivity_ViewBinding implements Unbinder {
  private TimerListActivity target;

  private View tvAddView;

  @UiThread
  public TimerListActivity_ViewBinding(TimerListActivity target) {
    // The decor view is the root, so the lookups cover the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerListActivity_ViewBinding(final TimerListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvTimer = Utils.findRequiredViewAsType(source, R.id.rv_timer, "field 'rvTimer'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // The activity's onViewClicked takes no argument, so the listener below ignores the clicked
    // view it receives.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", Button.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvTimer = null;
    target.ivEmpty = null;
    target.tvAdd = null;

    // The listener captured the activity, so it is detached before the reference is dropped.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}

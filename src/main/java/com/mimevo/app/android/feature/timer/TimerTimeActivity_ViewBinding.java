/*
 * Binds TimerTimeActivity's annotated view fields to views found in its layout and routes clicks
 * on the execute-time row to onViewClicked. The constructor looks up each id and fails if a
 * required view is missing or has the wrong type. unbind reverses this exactly once, nulling the
 * fields and detaching the click listener.
 */
package com.mimevo.app.android.feature.timer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class TimerTimeActivity_ViewBinding implements Unbinder {
  private TimerTimeActivity target;

  private View clExecuteTimeView;

  @UiThread
  public TimerTimeActivity_ViewBinding(TimerTimeActivity target) {
    // With no explicit source, views are searched from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerTimeActivity_ViewBinding(final TimerTimeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_execute_time, "field 'clExecuteTime' and method 'onViewClicked'");
    target.clExecuteTime = Utils.castView(view, R.id.cl_execute_time, "field 'clExecuteTime'", ConstraintLayout.class);
    // Kept so unbind can still detach the listener after the activity's own field is cleared.
    clExecuteTimeView = view;
    // The debouncing listener ignores a second tap that follows the first too closely, so the
    // picker is not opened twice.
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
    TimerTimeActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTime = null;
    target.clExecuteTime = null;

    clExecuteTimeView.setOnClickListener(null);
    clExecuteTimeView = null;
  }
}

/*
 * Binds the timer detail screen's views onto public fields of TimerDetailActivity. Clicks on four
 * of them (the name text, the timer button, the timer row and the add-execution button) all go to
 * a single onViewClicked(View). Each required view is found under a root, cast to its declared
 * type and assigned. The clickable ones are also kept privately so their listeners can be
 * detached. unbind clears every field and listener once and throws if it runs again.
 */
package com.mimevo.app.android.feature.timer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class TimerDetailActivity_ViewBinding implements Unbinder {
  private TimerDetailActivity target;

  /**
   * A TextView that also gets a click listener, so unbind must detach it just like the buttons.
   */
  private View tvNameView;

  private View btnTimerView;

  private View clTimerView;

  private View btnExecutionAddView;

  @UiThread
  public TimerDetailActivity_ViewBinding(TimerDetailActivity target) {
    // The decor view is the root, so ids are searched across the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerDetailActivity_ViewBinding(final TimerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    // The description names both the field and the handler, so a lookup failure points at both;
    // castView then throws if the view with this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // Same handler as the other three clickable views, so onViewClicked has to branch on the id of
    // v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_timer, "field 'btnTimer' and method 'onViewClicked'");
    target.btnTimer = Utils.castView(view, R.id.btn_timer, "field 'btnTimer'", Button.class);
    btnTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound for display only; no listener is attached, so unbind only nulls their
    // fields.
    target.tvTimerType = Utils.findRequiredViewAsType(source, R.id.tvTimerType, "field 'tvTimerType'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_timer, "field 'clTimer' and method 'onViewClicked'");
    target.clTimer = Utils.castView(view, R.id.cl_timer, "field 'clTimer'", ConstraintLayout.class);
    clTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_execution_add, "field 'btnExecutionAdd' and method 'onViewClicked'");
    target.btnExecutionAdd = Utils.castView(view, R.id.btn_execution_add, "field 'btnExecutionAdd'", Button.class);
    btnExecutionAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvExecution = Utils.findRequiredViewAsType(source, R.id.rv_execution, "field 'rvExecution'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes a second unbind reach the exception above.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.btnTimer = null;
    target.tvTimerType = null;
    target.tvTimer = null;
    target.ivChevron = null;
    target.clTimer = null;
    target.btnExecutionAdd = null;
    target.rvExecution = null;

    // Each listener captured the activity, so it is removed before the private reference is
    // dropped.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    btnTimerView.setOnClickListener(null);
    btnTimerView = null;
    clTimerView.setOnClickListener(null);
    clTimerView = null;
    btnExecutionAddView.setOnClickListener(null);
    btnExecutionAddView = null;
  }
}

/*
 * Looks up the linkage detail screen's views inside a root view, stores them in the activity's
 * fields, and sends clicks to the activity's single onViewClicked handler. Five views get click
 * listeners: the name text, both add buttons, the timer button and the timer row. Beyond the
 * add-device binding, it also handles a name title and the clickable name, and it uses the same
 * ids for the views the two screens share. unbind must be called exactly once; it clears the
 * activity's fields and removes the five listeners.
 */
package com.mimevo.app.android.feature.linkage;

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

public class LinkageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and used to reject a second call.
   */
  private LinkageDetailActivity target;

  /**
   * This field and the four below it are kept so unbind can remove the listeners even after the
   * activity's fields are cleared.
   */
  private View tvNameView;

  private View conditionAddView;

  private View executionAddView;

  private View timerView;

  private View timerLayoutView;

  @UiThread
  public LinkageDetailActivity_ViewBinding(LinkageDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkageDetailActivity_ViewBinding(final LinkageDetailActivity target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the field if an id is absent or the view
    // there has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    View view;
    // Unlike tvNameTitle, the name text is clickable, so the shared handler must tell it apart by
    // id from the buttons and the timer row.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // The debouncing listener drops a click that arrives before an earlier click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_condition_add, "field 'btnConditionAdd' and method 'onViewClicked'");
    target.btnConditionAdd = Utils.castView(view, R.id.btn_condition_add, "field 'btnConditionAdd'", Button.class);
    conditionAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCondition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'rvCondition'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_execution_add, "field 'btnExecutionAdd' and method 'onViewClicked'");
    target.btnExecutionAdd = Utils.castView(view, R.id.btn_execution_add, "field 'btnExecutionAdd'", Button.class);
    executionAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvExecution = Utils.findRequiredViewAsType(source, R.id.rv_execution, "field 'rvExecution'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_timer, "field 'btnTimer' and method 'onViewClicked'");
    target.btnTimer = Utils.castView(view, R.id.btn_timer, "field 'btnTimer'", Button.class);
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimerType = Utils.findRequiredViewAsType(source, R.id.tvTimerType, "field 'tvTimerType'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    // Both the timer button and its row trigger onViewClicked, so a tap on either reaches the
    // handler.
    view = Utils.findRequiredView(source, R.id.cl_timer, "field 'clTimer' and method 'onViewClicked'");
    target.clTimer = Utils.castView(view, R.id.cl_timer, "field 'clTimer'", ConstraintLayout.class);
    timerLayoutView = view;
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
    LinkageDetailActivity target = this.target;
    // A second call throws instead of clearing state again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null here, so any code that touches them after unbind
    // throws NullPointerException.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.btnConditionAdd = null;
    target.rvCondition = null;
    target.btnExecutionAdd = null;
    target.rvExecution = null;
    target.btnTimer = null;
    target.tvTimerType = null;
    target.tvTimer = null;
    target.ivChevron = null;
    target.clTimer = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the activity.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    conditionAddView.setOnClickListener(null);
    conditionAddView = null;
    executionAddView.setOnClickListener(null);
    executionAddView = null;
    timerView.setOnClickListener(null);
    timerView = null;
    timerLayoutView.setOnClickListener(null);
    timerLayoutView = null;
  }
}

/*
 * Looks up the views of the linkage add-device screen inside a given root view, stores them in the
 * activity's fields, and sends clicks on four of them to the activity's single onViewClicked
 * handler. Those four are the condition add button, the execution add button, the timer button and
 * the timer row. The constructor must run on the UI thread after the activity's layout is in
 * place. unbind undoes the work exactly once. The binding keeps its own references to the
 * clickable views so that unbind can still detach their listeners after the activity's fields are
 * cleared.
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

public class LinkageAddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LinkageAddDeviceActivity target;

  /**
   * This field and the three below it are held apart from the activity's fields so that unbind can
   * remove the click listeners after those fields have been nulled.
   */
  private View conditionAddView;

  private View executionAddView;

  private View timerView;

  private View timerLayoutView;

  @UiThread
  public LinkageAddDeviceActivity_ViewBinding(LinkageAddDeviceActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkageAddDeviceActivity_ViewBinding(final LinkageAddDeviceActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // the layout or belongs to a view of another type, so a layout change fails at bind time
    // rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The view is fetched once as a plain View and then cast, so the same instance fills the field
    // and receives the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_condition_add, "field 'btnConditionAdd' and method 'onViewClicked'");
    target.btnConditionAdd = Utils.castView(view, R.id.btn_condition_add, "field 'btnConditionAdd'", Button.class);
    conditionAddView = view;
    // All four clickable views share onViewClicked, which must tell them apart by the clicked
    // view's id; the debouncing listener drops a click that arrives before an earlier one has been
    // handled.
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
    // The timer row and the timer button both reach the same handler, so tapping either one gives
    // the same kind of call.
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
    LinkageAddDeviceActivity target = this.target;
    // A second unbind fails fast instead of running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the view tree; any later use of these
    // fields throws NullPointerException.
    target.tvTitle = null;
    target.toolbar = null;
    target.btnConditionAdd = null;
    target.rvCondition = null;
    target.btnExecutionAdd = null;
    target.rvExecution = null;
    target.btnTimer = null;
    target.tvTimerType = null;
    target.tvTimer = null;
    target.ivChevron = null;
    target.clTimer = null;

    // Each listener is detached before its reference is dropped, because the anonymous listeners
    // capture the activity.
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

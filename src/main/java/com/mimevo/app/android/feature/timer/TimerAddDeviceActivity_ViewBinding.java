/*
 * Binds the views of the add-device timer screen onto public fields of TimerAddDeviceActivity and
 * sends clicks on three of them to its onViewClicked(View). The constructor finds each id under a
 * root view, casts it to its declared type and assigns it to the activity. For each clickable view
 * it also keeps a private reference so unbind can detach the listener later. unbind is a one-shot
 * teardown: it clears every field and listener, and a second call throws.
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

public class TimerAddDeviceActivity_ViewBinding implements Unbinder {
  private TimerAddDeviceActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity's own field is nulled
   * separately.
   */
  private View btnTimerView;

  private View clTimerView;

  private View btnExecutionAddView;

  @UiThread
  public TimerAddDeviceActivity_ViewBinding(TimerAddDeviceActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerAddDeviceActivity_ViewBinding(final TimerAddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws IllegalStateException when the id is missing from the layout, and
    // the message names both the field and the handler, so a layout mismatch fails at bind time
    // rather than later as a null.
    view = Utils.findRequiredView(source, R.id.btn_timer, "field 'btnTimer' and method 'onViewClicked'");
    target.btnTimer = Utils.castView(view, R.id.btn_timer, "field 'btnTimer'", Button.class);
    btnTimerView = view;
    // All three listeners call the same onViewClicked with the clicked view, so the activity tells
    // them apart by id; the debouncing base class drops a repeat click that arrives before its
    // reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    TimerAddDeviceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a repeated unbind hits the exception above.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.btnTimer = null;
    target.tvTimerType = null;
    target.tvTimer = null;
    target.ivChevron = null;
    target.clTimer = null;
    target.btnExecutionAdd = null;
    target.rvExecution = null;

    // The anonymous listeners hold the target captured by the constructor, so removing them stops
    // the views from keeping a reference to the activity.
    btnTimerView.setOnClickListener(null);
    btnTimerView = null;
    clTimerView.setOnClickListener(null);
    clTimerView = null;
    btnExecutionAddView.setOnClickListener(null);
    btnExecutionAddView = null;
  }
}

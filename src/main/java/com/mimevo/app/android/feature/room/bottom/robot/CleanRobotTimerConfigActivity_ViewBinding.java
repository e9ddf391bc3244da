/*
 * Connects CleanRobotTimerConfigActivity's bound fields to views found under a root view, which is
 * the window's decor view by default. Each lookup throws with the field's name if the id is
 * missing or the view has the wrong type. Both clickable rows get a debouncing listener that
 * forwards to onViewClicked. The row views are kept so that unbind can detach those listeners and
 * null every bound field.
 */
package com.mimevo.app.android.feature.room.bottom.robot;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class CleanRobotTimerConfigActivity_ViewBinding implements Unbinder {
  private CleanRobotTimerConfigActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target's own fields are cleared.
   */
  private View clRepeatView;
  private View clCleanView;

  @UiThread
  public CleanRobotTimerConfigActivity_ViewBinding(CleanRobotTimerConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanRobotTimerConfigActivity_ViewBinding(final CleanRobotTimerConfigActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", NumberPicker.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", NumberPicker.class);
    target.tvRepeatMode = Utils.findRequiredViewAsType(source, R.id.tv_repeat_mode, "field 'tvRepeatMode'", TextView.class);
    target.tvWeekday = Utils.findRequiredViewAsType(source, R.id.tv_weekday, "field 'tvWeekday'", TextView.class);
    // One lookup serves both the clRepeat field and the click listener: the view is cast for the
    // field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.cl_repeat, "field 'clRepeat' and method 'onViewClicked'");
    target.clRepeat = Utils.castView(view, R.id.cl_repeat, "field 'clRepeat'", ConstraintLayout.class);
    clRepeatView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap does not open the weekday screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCleanMode = Utils.findRequiredViewAsType(source, R.id.tv_clean_mode, "field 'tvCleanMode'", TextView.class);
    // Same pattern as the repeat row: the clean row's click reaches onViewClicked, which opens the
    // mode dialog.
    view = Utils.findRequiredView(source, R.id.cl_clean, "field 'clClean' and method 'onViewClicked'");
    target.clClean = Utils.castView(view, R.id.cl_clean, "field 'clClean'", ConstraintLayout.class);
    clCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A second call throws because the first call nulls target. Removing the listeners stops the
   * rows from holding the activity through their click handlers.
   */
  @Override
  @CallSuper
  public void unbind() {
    CleanRobotTimerConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.pickerHour = null;
    target.pickerMinute = null;
    target.tvRepeatMode = null;
    target.tvWeekday = null;
    target.clRepeat = null;
    target.tvCleanMode = null;
    target.clClean = null;

    clRepeatView.setOnClickListener(null);
    clRepeatView = null;
    clCleanView.setOnClickListener(null);
    clCleanView = null;
  }
}

/*
 * Connects LinkageTimerActivity's annotated fields to the views in its layout and routes taps on
 * the two interval rows to onViewClicked. The constructor looks up each required view by id and
 * casts it to the field's type. unbind() reverses this by nulling those fields and detaching both
 * listeners. Bindings can be cleared only once; a second unbind() throws.
 */
package com.mimevo.app.android.feature.linkage;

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

public class LinkageTimerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null doubles as the "already unbound" marker.
   */
  private LinkageTimerActivity target;

  /**
   * Kept so unbind() can remove the click listener from this exact view after the activity's field
   * is cleared.
   */
  private View clIntervalStartView;

  private View clIntervalEndView;

  @UiThread
  public LinkageTimerActivity_ViewBinding(LinkageTimerActivity target) {
    // With no explicit root, views are searched from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkageTimerActivity_ViewBinding(final LinkageTimerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvIntervalStart = Utils.findRequiredViewAsType(source, R.id.tv_interval_start, "field 'tvIntervalStart'", TextView.class);
    // This view is both the clIntervalStart field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.cl_interval_start, "field 'clIntervalStart' and method 'onViewClicked'");
    target.clIntervalStart = Utils.castView(view, R.id.cl_interval_start, "field 'clIntervalStart'", ConstraintLayout.class);
    clIntervalStartView = view;
    // A debouncing listener ignores taps that arrive too quickly after the previous one, so a
    // double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIntervalEnd = Utils.findRequiredViewAsType(source, R.id.tv_interval_end, "field 'tvIntervalEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_interval_end, "field 'clIntervalEnd' and method 'onViewClicked'");
    target.clIntervalEnd = Utils.castView(view, R.id.cl_interval_end, "field 'clIntervalEnd'", ConstraintLayout.class);
    clIntervalEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkageTimerActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null out fields that are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvIntervalStart = null;
    target.clIntervalStart = null;
    target.tvIntervalEnd = null;
    target.clIntervalEnd = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    clIntervalStartView.setOnClickListener(null);
    clIntervalStartView = null;
    clIntervalEndView.setOnClickListener(null);
    clIntervalEndView = null;
  }
}

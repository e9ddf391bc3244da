/*
 * Wires the views of a SensorDoorConfigTimeActivity into its fields and sends clicks on the two
 * interval rows to the activity's onViewClicked. unbind undoes this. Each view is looked up by id
 * under a source view and cast to the field's type. The one-argument constructor searches the
 * activity's whole window. The constructor must run before unbind, and unbind may run only once
 * per instance.
 */
package com.mimevo.app.android.feature.device.config;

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

public class SensorDoorConfigTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private SensorDoorConfigTimeActivity target;

  /**
   * Kept so unbind can detach the listener from the same view that received it.
   */
  private View clIntervalStartClick;

  private View clIntervalEndClick;

  @UiThread
  public SensorDoorConfigTimeActivity_ViewBinding(SensorDoorConfigTimeActivity target) {
    // The decor view is the root of the activity window, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensorDoorConfigTimeActivity_ViewBinding(final SensorDoorConfigTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type raises an error whose message includes the quoted
    // field description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvIntervalStart = Utils.findRequiredViewAsType(source, R.id.tv_interval_start, "field 'tvIntervalStart'", TextView.class);
    // Looked up once as a plain View so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.cl_interval_start, "field 'clIntervalStart' and method 'onViewClicked'");
    target.clIntervalStart = Utils.castView(view, R.id.cl_interval_start, "field 'clIntervalStart'", ConstraintLayout.class);
    clIntervalStartClick = view;
    // The debouncing listener drops rapid repeat clicks. Both rows call the same onViewClicked,
    // which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntervalEnd = Utils.findRequiredViewAsType(source, R.id.tv_interval_end, "field 'tvIntervalEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_interval_end, "field 'clIntervalEnd' and method 'onViewClicked'");
    target.clIntervalEnd = Utils.castView(view, R.id.cl_interval_end, "field 'clIntervalEnd'", ConstraintLayout.class);
    clIntervalEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorDoorConfigTimeActivity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvIntervalStart = null;
    target.clIntervalStart = null;
    target.tvIntervalEnd = null;
    target.clIntervalEnd = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    clIntervalStartClick.setOnClickListener(null);
    clIntervalStartClick = null;
    clIntervalEndClick.setOnClickListener(null);
    clIntervalEndClick = null;
  }
}

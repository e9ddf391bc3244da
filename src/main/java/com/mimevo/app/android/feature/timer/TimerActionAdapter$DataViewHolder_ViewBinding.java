/*
 * Connects the annotated fields of TimerActionAdapter.DataViewHolder to the views of one row. The
 * constructor finds each view by id inside the row view and assigns it to the matching public
 * field, throwing if a view is absent or of another type. unbind clears every field again and can
 * succeed only once per binding instance.
 */
package com.mimevo.app.android.feature.timer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class TimerActionAdapter$DataViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private TimerActionAdapter.DataViewHolder target;

  @UiThread
  public TimerActionAdapter$DataViewHolder_ViewBinding(TimerActionAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view cannot be found or
    // has the wrong type.
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvActionPower = Utils.findRequiredViewAsType(source, R.id.tv_action_power, "field 'tvActionPower'", TextView.class);
    target.tvActionPercent = Utils.findRequiredViewAsType(source, R.id.tv_action_percent, "field 'tvActionPercent'", TextView.class);
    target.tvActionBrightness = Utils.findRequiredViewAsType(source, R.id.tv_action_brightness, "field 'tvActionBrightness'", TextView.class);
    target.tvActionColor = Utils.findRequiredViewAsType(source, R.id.tv_action_color, "field 'tvActionColor'", TextView.class);
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tvDelay'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    target.tvActionMode = Utils.findRequiredViewAsType(source, R.id.tv_action_mode, "field 'tvActionMode'", TextView.class);
    target.tvActionTemp = Utils.findRequiredViewAsType(source, R.id.tv_action_temp, "field 'tvActionTemp'", TextView.class);
    target.tvActionSource = Utils.findRequiredViewAsType(source, R.id.tv_action_source, "field 'tvActionSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerActionAdapter.DataViewHolder target = this.target;
    // A second call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the holder reachable while its fields are nulled below.
    this.target = null;

    target.tvDevice = null;
    target.tvActionPower = null;
    target.tvActionPercent = null;
    target.tvActionBrightness = null;
    target.tvActionColor = null;
    target.tvDelay = null;
    target.clItem = null;
    target.ivChevron = null;
    target.tvActionMode = null;
    target.tvActionTemp = null;
    target.tvActionSource = null;
  }
}

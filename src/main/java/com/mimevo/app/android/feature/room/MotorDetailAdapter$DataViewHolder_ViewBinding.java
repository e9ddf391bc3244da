/*
 * Fills a motor row holder's view fields from its row view and clears them on unbind. This covers
 * the title labels, state containers, the three action buttons, the curtain position bar and its
 * two end labels. Every view is required: a missing id or a different view type stops binding with
 * an error naming the field.
 */
package com.mimevo.app.android.feature.room;

import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class MotorDetailAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private MotorDetailAdapter.DataViewHolder target;

  @UiThread
  public MotorDetailAdapter$DataViewHolder_ViewBinding(MotorDetailAdapter.DataViewHolder target,
      View source) {
    // This target stays referenced until unbind(). Null afterwards marks the bindings as cleared.
    this.target = target;

    // Lookups run relative to the row view passed in, so ids shared with other row layouts, such
    // as tv_name, resolve inside this row only.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.clStateTitle = Utils.findRequiredViewAsType(source, R.id.cl_state_title, "field 'clStateTitle'", ConstraintLayout.class);
    target.rbClose = Utils.findRequiredViewAsType(source, R.id.rb_close, "field 'rbClose'", RadioButton.class);
    target.rbPause = Utils.findRequiredViewAsType(source, R.id.rb_pause, "field 'rbPause'", RadioButton.class);
    target.rbOpen = Utils.findRequiredViewAsType(source, R.id.rb_open, "field 'rbOpen'", RadioButton.class);
    target.clState = Utils.findRequiredViewAsType(source, R.id.cl_state, "field 'clState'", ConstraintLayout.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.sbCurtain = Utils.findRequiredViewAsType(source, R.id.sb_curtain, "field 'sbCurtain'", SeekBar.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorDetailAdapter.DataViewHolder target = this.target;
    // Calling unbind() twice throws IllegalStateException, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target.tvName = null;
    target.tvClose = null;
    target.tvPause = null;
    target.tvOpen = null;
    target.clStateTitle = null;
    target.rbClose = null;
    target.rbPause = null;
    target.rbOpen = null;
    target.clState = null;
    target.tvLow = null;
    target.sbCurtain = null;
    target.tvHigh = null;
  }
}

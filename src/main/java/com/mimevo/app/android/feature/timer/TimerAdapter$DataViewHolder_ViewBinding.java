/*
 * Binds the name text, switch checkbox and row layout of TimerAdapter.DataViewHolder from the row
 * view, throwing if any view is missing or of the wrong type; unbind nulls them and can succeed
 * only once.
 */
package com.mimevo.app.android.feature.timer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class TimerAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private TimerAdapter.DataViewHolder target;

  @UiThread
  public TimerAdapter$DataViewHolder_ViewBinding(TimerAdapter.DataViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerAdapter.DataViewHolder target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cbSwitch = null;
    target.clItem = null;
  }
}

/*
 * Fills the eight view fields of a condition-list row holder from the row's root view, and clears
 * them again in unbind. Each lookup throws IllegalStateException if the row layout lacks the id or
 * holds another view type there, so the layout and the holder's fields must be changed together.
 * No click listeners are attached here; the adapter sets them on every bind.
 */
package com.mimevo.app.android.feature.linkage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class LinkageConditionAdapter$DataViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as spent.
   */
  private LinkageConditionAdapter.DataViewHolder target;

  /**
   * Only the two-argument form exists, since a holder has no window; the holder's constructor
   * passes its own item view as the source.
   */
  @UiThread
  public LinkageConditionAdapter$DataViewHolder_ViewBinding(LinkageConditionAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvConditionPower = Utils.findRequiredViewAsType(source, R.id.tv_condition_power, "field 'tvConditionPower'", TextView.class);
    target.ivChevron = Utils.findRequiredViewAsType(source, R.id.iv_chevron, "field 'ivChevron'", ImageView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.tvConditionAlarm = Utils.findRequiredViewAsType(source, R.id.tv_condition_alarm, "field 'tvConditionAlarm'", TextView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'tvCompare'", TextView.class);
    target.tvTempOrHumidity = Utils.findRequiredViewAsType(source, R.id.tv_temp_or_humidity, "field 'tvTempOrHumidity'", TextView.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkageConditionAdapter.DataViewHolder target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder's view fields are null, so the holder must not be bound again
    // through these references.
    target.tvDevice = null;
    target.tvConditionPower = null;
    target.ivChevron = null;
    target.clItem = null;
    target.tvConditionAlarm = null;
    target.tvCompare = null;
    target.tvTempOrHumidity = null;
    target.tvPropertyName = null;
  }
}

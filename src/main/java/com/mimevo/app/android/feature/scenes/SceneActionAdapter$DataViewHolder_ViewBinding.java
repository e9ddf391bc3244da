/*
 * Connects a SceneActionAdapter.DataViewHolder to the views of its inflated item layout, and later
 * releases them, as ButterKnife's Unbinder. The constructor looks up each required view by id
 * under the source view and assigns it, typed, to the holder's public fields. unbind nulls those
 * same fields and can run only once. The holder's constructor calls ButterKnife.bind, which leads
 * here.
 */
package com.mimevo.app.android.feature.scenes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class SceneActionAdapter$DataViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private SceneActionAdapter.DataViewHolder target;

  @UiThread
  public SceneActionAdapter$DataViewHolder_ViewBinding(SceneActionAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. A
    // layout lacking any of these eleven views therefore fails when the holder is created, not
    // later when a row is bound.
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
    SceneActionAdapter.DataViewHolder target = this.target;
    // A second unbind call throws instead of passing quietly, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the item views be collected even if the holder object
    // stays reachable.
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

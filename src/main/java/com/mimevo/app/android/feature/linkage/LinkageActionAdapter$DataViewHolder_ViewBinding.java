/*
 * Generated ButterKnife binding that fills the view fields of a
 * LinkageActionAdapter.DataViewHolder from its item layout and clears them again. The constructor
 * finds each view by id under the given root and casts it to the field's type. unbind drops the
 * holder reference and nulls every field it set.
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

public class LinkageActionAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private LinkageActionAdapter.DataViewHolder target;

  @UiThread
  public LinkageActionAdapter$DataViewHolder_ViewBinding(LinkageActionAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted string names the field in that error.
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
    // Reading target and then nulling it first makes a second unbind call throw instead of running
    // twice.
    LinkageActionAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views, even while the holder object
    // itself is still alive.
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

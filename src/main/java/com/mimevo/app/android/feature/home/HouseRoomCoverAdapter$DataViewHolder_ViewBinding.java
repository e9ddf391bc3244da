/*
 * Connects HouseRoomCoverAdapter.DataViewHolder to its item layout. The constructor looks up each
 * view by id in the source view and stores it, cast to its type, in the matching public field of
 * the holder. unbind clears those fields again and can succeed only once per binding.
 */
package com.mimevo.app.android.feature.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class HouseRoomCoverAdapter$DataViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which is how a second unbind is detected.
   */
  private HouseRoomCoverAdapter.DataViewHolder target;

  @UiThread
  public HouseRoomCoverAdapter$DataViewHolder_ViewBinding(HouseRoomCoverAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the stated type; the quoted field name
    // appears in the error if it does not.
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.ivConditioner = Utils.findRequiredViewAsType(source, R.id.iv_conditioner, "field 'ivConditioner'", ImageView.class);
    target.ivUnderHeat = Utils.findRequiredViewAsType(source, R.id.iv_under_heat, "field 'ivUnderHeat'", ImageView.class);
    target.ivEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseRoomCoverAdapter.DataViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the holder is released
    // even though this object stays.
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list must be added
    // to the other.
    target.clItem = null;
    target.ivItem = null;
    target.tvArea = null;
    target.tvTemperature = null;
    target.tvHumidity = null;
    target.ivLight = null;
    target.ivConditioner = null;
    target.ivUnderHeat = null;
    target.ivEnter = null;
  }
}

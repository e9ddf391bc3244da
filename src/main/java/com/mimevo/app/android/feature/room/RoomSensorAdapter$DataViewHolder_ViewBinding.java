/*
 * Finds the row layout, icon and text views of a sensor list row by id and stores them in the
 * holder's public fields; unbind clears them. findRequiredViewAsType fails at bind time if a view
 * is missing or has another type.
 */
package com.mimevo.app.android.feature.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class RoomSensorAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private RoomSensorAdapter.DataViewHolder target;

  @UiThread
  public RoomSensorAdapter$DataViewHolder_ViewBinding(RoomSensorAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivSensor = Utils.findRequiredViewAsType(source, R.id.iv_sensor, "field 'ivSensor'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSensorAdapter.DataViewHolder target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivSensor = null;
    target.tvContent = null;
  }
}

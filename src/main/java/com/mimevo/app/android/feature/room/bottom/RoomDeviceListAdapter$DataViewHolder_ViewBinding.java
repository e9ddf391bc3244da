/*
 * Connects the name label and the tappable row of a RoomDeviceListAdapter row holder to their
 * views, and clears them again.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

/**
 * Binding for one device row of RoomDeviceListAdapter; every field must exist in item_room_device with the
 * declared type.
 */
public class RoomDeviceListAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private RoomDeviceListAdapter.DataViewHolder target;

  @UiThread
  public RoomDeviceListAdapter$DataViewHolder_ViewBinding(RoomDeviceListAdapter.DataViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the view is missing or has another type,
    // naming the field in its message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDeviceListAdapter.DataViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.clItem = null;
  }
}

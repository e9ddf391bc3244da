/*
 * Fills and clears the five view fields of a MessageCenterAdapter.DataViewHolder from one row's
 * view. The constructor looks up each required view by id in source and casts it to the field's
 * type. unbind drops the holder reference and nulls the fields, and a second call throws
 * IllegalStateException.
 */
package com.mimevo.app.android.feature.room.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class MessageCenterAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.DataViewHolder target;

  @UiThread
  public MessageCenterAdapter$DataViewHolder_ViewBinding(MessageCenterAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    // source is the row view that the holder's constructor passes to ButterKnife.bind, so each id
    // is resolved within that single row only.
    target.ivSensor = Utils.findRequiredViewAsType(source, R.id.iv_sensor, "field 'ivSensor'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.DataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSensor = null;
    target.tvContent = null;
    target.tvRoom = null;
    target.tvDevice = null;
    target.ivMore = null;
  }
}

/*
 * Connects LightConfigActivity to its layout in the same way, with the name, floor, room and
 * finish views plus a loop label, loop switch, loop row, bind-switch label and bind-switch row.
 * Five views send their clicks to onViewClicked through debouncing listeners: the name, floor and
 * room rows, the finish button and the bind-switch row. The loop switch and loop row are only
 * stored in fields and get no listener here. unbind clears every field and listener and must run
 * once.
 */
package com.mimevo.app.android.feature.device.config;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class LightConfigActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private LightConfigActivity target;

  /**
   * References to the five clickable views, held only so unbind can detach their listeners.
   */
  private View clNameView;
  private View clFloorView;
  private View clRoomView;
  private View btnFinishView;
  private View clBindSwitchView;

  @UiThread
  public LightConfigActivity_ViewBinding(LightConfigActivity target) {
    // Looks up views under the window's decor view, which requires the content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LightConfigActivity_ViewBinding(final LightConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has the wrong view type, and the quoted text says
    // which field failed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The same view instance becomes the typed field, gets the listener and is saved in
    // clNameView.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    clNameView = view;
    // Debouncing stops a quick second tap from calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_floor, "field 'clFloor' and method 'onViewClicked'");
    target.clFloor = Utils.castView(view, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
    clFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_room, "field 'clRoom' and method 'onViewClicked'");
    target.clRoom = Utils.castView(view, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
    clRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The loop views are bound as plain fields, and any handling of the switch is left to
    // LightConfigActivity.
    target.tvLoop = Utils.findRequiredViewAsType(source, R.id.tv_loop, "field 'tvLoop'", TextView.class);
    target.switchLoop = Utils.findRequiredViewAsType(source, R.id.switch_loop, "field 'switchLoop'", Switch.class);
    target.clLoop = Utils.findRequiredViewAsType(source, R.id.cl_loop, "field 'clLoop'", ConstraintLayout.class);
    target.tvBindSwitch = Utils.findRequiredViewAsType(source, R.id.tv_bind_switch, "field 'tvBindSwitch'", TextView.class);
    // The bind-switch row is the fifth view routed to onViewClicked, so that handler must
    // recognise cl_bind_switch.
    view = Utils.findRequiredView(source, R.id.cl_bind_switch, "field 'clBindSwitch' and method 'onViewClicked'");
    target.clBindSwitch = Utils.castView(view, R.id.cl_bind_switch, "field 'clBindSwitch'", ConstraintLayout.class);
    clBindSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LightConfigActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivTop = null;
    target.tvSerial = null;
    target.tvName = null;
    target.clName = null;
    target.tvFloor = null;
    target.clFloor = null;
    target.tvRoom = null;
    target.clRoom = null;
    target.btnFinish = null;
    target.tvLoop = null;
    target.switchLoop = null;
    target.clLoop = null;
    target.tvBindSwitch = null;
    target.clBindSwitch = null;

    // Listeners are detached so the views no longer reference the activity after unbinding.
    clNameView.setOnClickListener(null);
    clNameView = null;
    clFloorView.setOnClickListener(null);
    clFloorView = null;
    clRoomView.setOnClickListener(null);
    clRoomView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    // clBindSwitchView is detached as well, covering the fifth listener that
    // IRGatewayConfigActivity's binding does not have.
    clBindSwitchView.setOnClickListener(null);
    clBindSwitchView = null;
  }
}

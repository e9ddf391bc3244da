/*
 * Wires the views of a SensorGasConfigActivity into its fields and routes clicks on the name,
 * floor and room rows and the finish button to the activity's onViewClicked. unbind reverses all
 * of it. Views are found by id under a source view, and the one-argument constructor searches the
 * whole activity window. The four clickable views are remembered in this object so their listeners
 * can be removed later. The constructor must run before unbind, and unbind may run only once.
 */
package com.mimevo.app.android.feature.device.config;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class SensorGasConfigActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released, and a repeated unbind then
   * throws.
   */
  private SensorGasConfigActivity target;

  /**
   * These four references exist only so unbind can remove the listeners from the same views that
   * received them.
   */
  private View clNameClick;
  private View clFloorClick;
  private View clRoomClick;
  private View btnFinishClick;

  @UiThread
  public SensorGasConfigActivity_ViewBinding(SensorGasConfigActivity target) {
    // The decor view is the root of the activity window, so it contains every id in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensorGasConfigActivity_ViewBinding(final SensorGasConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent from the layout or the
    // view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Found once as a plain View so the same reference fills the typed field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    clNameClick = view;
    // The debouncing listener drops rapid repeat clicks. All four clickable views share
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_floor, "field 'clFloor' and method 'onViewClicked'");
    target.clFloor = Utils.castView(view, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
    clFloorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_room, "field 'clRoom' and method 'onViewClicked'");
    target.clRoom = Utils.castView(view, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
    clRoomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The finish button is bound last but follows the same pattern as the rows.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishClick = view;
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
    SensorGasConfigActivity target = this.target;
    // Throws on a second call instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the detached views be released while the activity object lives on.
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

    // Clearing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    clNameClick.setOnClickListener(null);
    clNameClick = null;
    clFloorClick.setOnClickListener(null);
    clFloorClick = null;
    clRoomClick.setOnClickListener(null);
    clRoomClick = null;
    btnFinishClick.setOnClickListener(null);
    btnFinishClick = null;
  }
}

/*
 * Connects the air monitor configuration activity's annotated fields to views in its layout. It
 * routes taps on the name, floor and room rows and on the finish button to onViewClicked. The four
 * clickable views are kept here so their listeners can be removed when unbind runs. Construction
 * must come after the content view is set, and unbind may be called only once.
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

public class AirMonitorConfigActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is what makes a second unbind throw.
   */
  private AirMonitorConfigActivity target;

  /**
   * Holds the name row only so unbind can clear its listener after the activity's own field has
   * been nulled.
   */
  private View viewClName;

  private View viewClFloor;

  private View viewClRoom;

  private View viewBtnFinish;

  @UiThread
  public AirMonitorConfigActivity_ViewBinding(AirMonitorConfigActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be inflated into the
    // window, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirMonitorConfigActivity_ViewBinding(final AirMonitorConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the field name if the id is missing
    // or the view has the wrong class, so layout and fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The same view object serves as the typed field and as the click source, which is why the
    // message names both.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    viewClName = view;
    // Debouncing ignores a tap that comes right after another, so a quick double tap on a row
    // opens one dialog; every row shares the single onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_floor, "field 'clFloor' and method 'onViewClicked'");
    target.clFloor = Utils.castView(view, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
    viewClFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_room, "field 'clRoom' and method 'onViewClicked'");
    target.clRoom = Utils.castView(view, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
    viewClRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirMonitorConfigActivity target = this.target;
    // Fails fast on a repeated call instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; any code that reads
    // them afterwards gets null.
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

    // The listeners close over the activity, so detaching them cuts the view's reference back to
    // it.
    viewClName.setOnClickListener(null);
    viewClName = null;
    viewClFloor.setOnClickListener(null);
    viewClFloor = null;
    viewClRoom.setOnClickListener(null);
    viewClRoom = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}

/*
 * Binds the air cleaner configuration screen's views to the activity's public fields, and sends
 * clicks on the name, floor and room rows and the finish button to the activity's onViewClicked.
 * The constructor looks up each view by id under a root view and casts it to the field's type. It
 * also keeps the four clickable views so that unbind can detach their listeners later. unbind may
 * run only once; afterwards the activity's view fields are null and clicks no longer reach it.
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

public class AirCleanerConfigActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private AirCleanerConfigActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, separately from the typed field it
   * clears on the activity.
   */
  private View viewClName;

  private View viewClFloor;

  private View viewClRoom;

  private View viewBtnFinish;

  /**
   * Searches the window's decor view, so this constructor works only after the activity's content
   * view has been set; before that every required lookup fails.
   */
  @UiThread
  public AirCleanerConfigActivity_ViewBinding(AirCleanerConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirCleanerConfigActivity_ViewBinding(final AirCleanerConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or has another type, so a layout change fails here instead of leaving a null
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A clickable view is looked up once and used both for the typed field and for the listener,
    // which is why the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    viewClName = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap runs
    // the handler once; all four listeners forward to the same onViewClicked, which tells them
    // apart by id.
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
    AirCleanerConfigActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw instead of acting on views a
    // second time.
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

    // Each listener captures the activity, so removing it stops the view from holding a path back
    // to the activity.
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

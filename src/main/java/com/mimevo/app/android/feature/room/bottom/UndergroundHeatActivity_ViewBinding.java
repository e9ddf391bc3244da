/*
 * Binds the views of UndergroundHeatActivity from a root view into that activity's fields. It also
 * gives four of those views (lock, minus, power and add) debounced click listeners that all call
 * target.onViewClicked. The constructor must run once the layout exists, and unbind may run only
 * once afterwards. The four raw View fields let unbind remove the listeners after the target's own
 * fields have been cleared.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class UndergroundHeatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private UndergroundHeatActivity target;

  /**
   * Keeps the lock view found by its id, so unbind can remove its click listener without going
   * through target.ibLock.
   */
  private View view7f090158;

  private View view7f090159;

  private View view7f0903b1;

  private View view7f090156;

  @UiThread
  public UndergroundHeatActivity_ViewBinding(UndergroundHeatActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UndergroundHeatActivity_ViewBinding(final UndergroundHeatActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvRoomTemperature = Utils.findRequiredViewAsType(source, R.id.tv_room_temperature, "field 'tvRoomTemperature'", TextView.class);
    target.tvSchema = Utils.findRequiredViewAsType(source, R.id.tv_schema, "field 'tvSchema'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.clTopOff = Utils.findRequiredViewAsType(source, R.id.cl_top_off, "field 'clTopOff'", ConstraintLayout.class);
    // The view is looked up once and then cast, so the same instance fills both the typed field
    // and the raw reference that keeps the listener.
    view = Utils.findRequiredView(source, R.id.ib_lock, "field 'ibLock' and method 'onViewClicked'");
    target.ibLock = Utils.castView(view, R.id.ib_lock, "field 'ibLock'", ImageButton.class);
    view7f090158 = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
    // pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners pass the tapped view to one method, which has to tell them apart by
        // view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_minus, "field 'ibMinus' and method 'onViewClicked'");
    target.ibMinus = Utils.castView(view, R.id.ib_minus, "field 'ibMinus'", ImageButton.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The power control is a TextView, yet it is wired for clicks exactly like the image buttons.
    view = Utils.findRequiredView(source, R.id.tv_power, "field 'tvPower' and method 'onViewClicked'");
    target.tvPower = Utils.castView(view, R.id.tv_power, "field 'tvPower'", TextView.class);
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndergroundHeatActivity target = this.target;
    // Copying the target into a local first lets the shared field be nulled before the views are
    // released; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its view hierarchy after unbinding.
    target.tvTitle = null;
    target.toolbar = null;
    target.ivTop = null;
    target.tvTemperature = null;
    target.tvRoomTemperature = null;
    target.tvSchema = null;
    target.tvSpeed = null;
    target.clTop = null;
    target.clTopOff = null;
    target.ibLock = null;
    target.ibMinus = null;
    target.tvPower = null;
    target.ibAdd = null;
    target.llMain = null;

    // Listeners are removed through the saved View references, because the target's fields are
    // already null at this point.
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}

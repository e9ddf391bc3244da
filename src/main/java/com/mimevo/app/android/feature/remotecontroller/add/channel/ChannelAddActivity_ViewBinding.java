/*
 * Wires ChannelAddActivity's views and click handler from its layout, and tears that wiring down
 * again. Each clickable view is looked up, cast, stored in a field of this class and given a
 * listener that forwards to onViewClicked. The other views are only assigned to the activity's
 * fields. unbind nulls every activity field and removes each stored listener, and it can run only
 * once.
 */
package com.mimevo.app.android.feature.remotecontroller.add.channel;

import android.view.View;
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

public class ChannelAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, which makes a second unbind throw.
   */
  private ChannelAddActivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View tvReduceView;

  private View tvAddView;

  private View tvPowerView;

  private View tvSchemaView;

  private View tvSpeedView;

  private View tvMoreView;

  private View tvCanUseView;

  private View tvNextView;

  @UiThread
  public ChannelAddActivity_ViewBinding(ChannelAddActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelAddActivity_ViewBinding(final ChannelAddActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with a message naming the field and method if the id is absent. castView
    // throws in the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onViewClicked'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    tvReduceView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTemperature has no click handler, so it needs only a typed lookup.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power, "field 'tvPower' and method 'onViewClicked'");
    target.tvPower = Utils.castView(view, R.id.tv_power, "field 'tvPower'", TextView.class);
    tvPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_schema, "field 'tvSchema' and method 'onViewClicked'");
    target.tvSchema = Utils.castView(view, R.id.tv_schema, "field 'tvSchema'", TextView.class);
    tvSchemaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    tvSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_more is bound like the other buttons, though onViewClicked does nothing for it.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views follow, looked up without listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_can_use, "field 'tvCanUse' and method 'onViewClicked'");
    target.tvCanUse = Utils.castView(view, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
    tvCanUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding is already marked as cleared even
    // if a later step throws.
    this.target = null;

    // Nulling the fields lets the activity drop its references to these views once unbound.
    target.tvReduce = null;
    target.tvTemperature = null;
    target.tvAdd = null;
    target.tvPower = null;
    target.tvSchema = null;
    target.tvSpeed = null;
    target.tvMore = null;
    target.tvTitle = null;
    target.ivSignal = null;
    target.toolbar = null;
    target.tvHint = null;
    target.tvCanUse = null;
    target.tvNext = null;
    target.clBottom = null;

    // Each listener is removed before its reference is dropped. The listeners capture the
    // activity, so a view kept alive elsewhere would otherwise keep the activity alive too.
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvPowerView.setOnClickListener(null);
    tvPowerView = null;
    tvSchemaView.setOnClickListener(null);
    tvSchemaView = null;
    tvSpeedView.setOnClickListener(null);
    tvSpeedView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvCanUseView.setOnClickListener(null);
    tvCanUseView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

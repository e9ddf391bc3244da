/*
 * Wires TvAddActivity to its layout. The constructor looks up each bound view under the given
 * root, stores it in the activity's fields, and attaches click listeners that forward to
 * onViewClicked; unbind reverses all of it. The four clickable views are also kept here so their
 * listeners can be removed later. Construction must come before any use of the fields, and unbind
 * may be called only once.
 */
package com.mimevo.app.android.feature.remotecontroller.add.tv;

import android.view.View;
import android.widget.FrameLayout;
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

public class TvAddActivity_ViewBinding implements Unbinder {
  private TvAddActivity target;

  private View ivNumView;
  private View ivMoreView;
  private View tvCanUseView;
  private View tvNextView;

  @UiThread
  public TvAddActivity_ViewBinding(TvAddActivity target) {
    // With no root given, the activity's window decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvAddActivity_ViewBinding(final TvAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_num, "field 'ivNum' and method 'onViewClicked'");
    target.ivNum = Utils.castView(view, R.id.iv_num, "field 'ivNum'", ImageView.class);
    ivNumView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // reset, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    TvAddActivity target = this.target;
    // A second unbind throws, because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSignal = null;
    target.toolbar = null;
    target.flContent = null;
    target.ivNum = null;
    target.ivMore = null;
    target.tvHint = null;
    target.tvCanUse = null;
    target.tvNext = null;
    target.clBottom = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    ivNumView.setOnClickListener(null);
    ivNumView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvCanUseView.setOnClickListener(null);
    tvCanUseView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

/*
 * Connects a TvAddMainFragment to its inflated layout. The constructor looks up each required view
 * by id in source and stores it in the matching fragment field. For every button it also keeps the
 * view locally and attaches a debounced click listener that forwards to target.onViewClicked, so
 * the fragment tells buttons apart only by the clicked view's id. The volume and channel labels
 * are looked up but get no listener. unbind must run exactly once, after the constructor; it nulls
 * the fragment fields and detaches every listener, so neither the fragment nor this object keeps
 * views after the layout is gone.
 */
package com.mimevo.app.android.feature.remotecontroller.add.tv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class TvAddMainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * released, so a second unbind throws.
   */
  private TvAddMainFragment target;

  /**
   * Kept here as well as in the fragment field so unbind can still reach the view to remove its
   * listener after the fragment's field has been nulled; the same holds for every *View field
   * below.
   */
  private View ivHomeView;

  private View ivPowerView;

  private View ivMenuView;

  private View tvVolumeAddView;

  private View tvVolumeReduceView;

  private View tvChannelAddView;

  private View tvChannelReduceView;

  private View ivSilenceView;

  private View ivExitView;

  private View ivWheelView;

  private View ivOkView;

  private View tvUpView;

  private View tvDownView;

  private View tvLeftView;

  private View tvRightView;

  @UiThread
  public TvAddMainFragment_ViewBinding(final TvAddMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the layout
    // has no iv_home view, so a missing id fails here instead of as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView; the TextView buttons below pass
    // through the same check with TextView.class.
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    ivHomeView = view;
    // The anonymous listener captures target, which is why the parameter is final and why unbind
    // must remove it. DebouncingOnClickListener drops further clicks until the current one has
    // been handled on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_power, "field 'ivPower' and method 'onViewClicked'");
    target.ivPower = Utils.castView(view, R.id.iv_power, "field 'ivPower'", ImageView.class);
    ivPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume_add, "field 'tvVolumeAdd' and method 'onViewClicked'");
    target.tvVolumeAdd = Utils.castView(view, R.id.tv_volume_add, "field 'tvVolumeAdd'", TextView.class);
    tvVolumeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvVolume is display-only: it is bound straight to the field with no listener and no local
    // copy, so unbind only has to null the field.
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_volume_reduce, "field 'tvVolumeReduce' and method 'onViewClicked'");
    target.tvVolumeReduce = Utils.castView(view, R.id.tv_volume_reduce, "field 'tvVolumeReduce'", TextView.class);
    tvVolumeReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel_add, "field 'tvChannelAdd' and method 'onViewClicked'");
    target.tvChannelAdd = Utils.castView(view, R.id.tv_channel_add, "field 'tvChannelAdd'", TextView.class);
    tvChannelAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like tvVolume, tvChannel is a label with no click handling.
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_channel_reduce, "field 'tvChannelReduce' and method 'onViewClicked'");
    target.tvChannelReduce = Utils.castView(view, R.id.tv_channel_reduce, "field 'tvChannelReduce'", TextView.class);
    tvChannelReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_silence, "field 'ivSilence' and method 'onViewClicked'");
    target.ivSilence = Utils.castView(view, R.id.iv_silence, "field 'ivSilence'", ImageView.class);
    ivSilenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wheel, "field 'ivWheel' and method 'onViewClicked'");
    target.ivWheel = Utils.castView(view, R.id.iv_wheel, "field 'ivWheel'", ImageView.class);
    ivWheelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ok, "field 'ivOk' and method 'onViewClicked'");
    target.ivOk = Utils.castView(view, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    ivOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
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
    // Read into a local first so the field can be cleared before the rest of the cleanup runs.
    TvAddMainFragment target = this.target;
    // Guards a second unbind; without this check the calls below would dereference view fields
    // that the first unbind already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment object
    // itself stays alive.
    target.ivHome = null;
    target.ivPower = null;
    target.ivMenu = null;
    target.tvVolumeAdd = null;
    target.tvVolume = null;
    target.tvVolumeReduce = null;
    target.tvChannelAdd = null;
    target.tvChannel = null;
    target.tvChannelReduce = null;
    target.ivSilence = null;
    target.ivExit = null;
    target.ivWheel = null;
    target.ivOk = null;
    target.tvUp = null;
    target.tvDown = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Each listener is removed before its field is nulled, breaking the
    // view-to-listener-to-fragment reference chain; the order of the pairs does not matter.
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    ivPowerView.setOnClickListener(null);
    ivPowerView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    tvVolumeAddView.setOnClickListener(null);
    tvVolumeAddView = null;
    tvVolumeReduceView.setOnClickListener(null);
    tvVolumeReduceView = null;
    tvChannelAddView.setOnClickListener(null);
    tvChannelAddView = null;
    tvChannelReduceView.setOnClickListener(null);
    tvChannelReduceView = null;
    ivSilenceView.setOnClickListener(null);
    ivSilenceView = null;
    ivExitView.setOnClickListener(null);
    ivExitView = null;
    ivWheelView.setOnClickListener(null);
    ivWheelView = null;
    ivOkView.setOnClickListener(null);
    ivOkView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}

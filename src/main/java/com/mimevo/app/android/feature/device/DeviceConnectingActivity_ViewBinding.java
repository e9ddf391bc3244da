/*
 * Wires a DeviceConnectingActivity's views from an inflated hierarchy into its fields, sends
 * clicks on three text views to the activity's onViewClicked, and undoes all of this in unbind.
 * The constructor looks up each required view by resource id and casts it to its field's type. For
 * the three clickable views it also keeps a private reference, so unbind can detach their
 * listeners later. unbind may run only once; a second call throws.
 */
package com.mimevo.app.android.feature.device;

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

public class DeviceConnectingActivity_ViewBinding implements Unbinder {
  private DeviceConnectingActivity target;

  private View tvCancelView;

  private View tvCancel2View;

  private View tvAgainView;

  @UiThread
  public DeviceConnectingActivity_ViewBinding(DeviceConnectingActivity target) {
    // This form uses the window's decor view as the root, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceConnectingActivity_ViewBinding(final DeviceConnectingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivConnecting = Utils.findRequiredViewAsType(source, R.id.iv_connecting, "field 'ivConnecting'", ImageView.class);
    target.tvConnecting = Utils.findRequiredViewAsType(source, R.id.tv_connecting, "field 'tvConnecting'", TextView.class);
    target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tvFailed'", TextView.class);
    target.tvConnectingHint = Utils.findRequiredViewAsType(source, R.id.tv_connecting_hint, "field 'tvConnectingHint'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the raw view can be kept
    // in tvCancelView to clear its listener on unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views call the same handler, so it must tell them apart by the
        // clicked view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.clFailed = Utils.findRequiredViewAsType(source, R.id.cl_failed, "field 'clFailed'", ConstraintLayout.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    // Same pattern as tvCancel: the view is kept in tvCancel2View so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel2, "field 'tvCancel2' and method 'onViewClicked'");
    target.tvCancel2 = Utils.castView(view, R.id.tv_cancel2, "field 'tvCancel2'", TextView.class);
    tvCancel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Third and last clickable view; unbind clears its listener through tvAgainView.
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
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
    DeviceConnectingActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.ivConnecting = null;
    target.tvConnecting = null;
    target.tvFailed = null;
    target.tvConnectingHint = null;
    target.tvCancel = null;
    target.clFailed = null;
    target.tvSuccess = null;
    target.tvCancel2 = null;
    target.tvAgain = null;

    // Each listener captures target, so removing the listeners releases the activity from views
    // that may still be referenced.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCancel2View.setOnClickListener(null);
    tvCancel2View = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}

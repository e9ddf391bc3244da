/*
 * Binds the title, signal icon, toolbar and panel container of ChannelPanelActivity to its fields,
 * from the window's decor view by default. unbind clears them, once.
 */
package com.mimevo.app.android.feature.remotecontroller.panel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class ChannelPanelActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its being null marks the bindings as cleared.
   */
  private ChannelPanelActivity target;

  @UiThread
  public ChannelPanelActivity_ViewBinding(ChannelPanelActivity target) {
    // Looks in the decor view, so it must run after the content view is set, or the lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelPanelActivity_ViewBinding(final ChannelPanelActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type; an early failure leaves the
    // fields before it already set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelPanelActivity target = this.target;
    // The first unbind nulls target, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields are cleared; this binding set no listeners, so there are none to
    // remove.
    target.tvTitle = null;
    target.ivSignal = null;
    target.toolbar = null;
    target.flContent = null;
  }
}

/*
 * Writes the title, toolbar and device list views of a SmartAudioListActivity from the given root
 * into its fields, and unbind clears them again. None of these views gets a click listener, so
 * unbind only has to null the fields. Each lookup throws if its id is missing.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class SmartAudioListActivity_ViewBinding implements Unbinder {
  private SmartAudioListActivity target;

  @UiThread
  public SmartAudioListActivity_ViewBinding(SmartAudioListActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartAudioListActivity_ViewBinding(SmartAudioListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartAudioListActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvDevice = null;
  }
}

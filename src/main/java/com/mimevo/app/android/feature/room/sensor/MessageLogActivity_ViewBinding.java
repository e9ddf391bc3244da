/*
 * Connects MessageLogActivity's three view fields to views found by id in a source view, and
 * clears them again on unbind. Each lookup fails at once if its view is missing or has a different
 * type.
 */
package com.mimevo.app.android.feature.room.sensor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class MessageLogActivity_ViewBinding implements Unbinder {
  private MessageLogActivity target;

  @UiThread
  public MessageLogActivity_ViewBinding(MessageLogActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageLogActivity_ViewBinding(MessageLogActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent or the
    // view is another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvHeadAndLog = Utils.findRequiredViewAsType(source, R.id.rv_head_and_log, "field 'rvHeadAndLog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLogActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvHeadAndLog = null;
  }
}

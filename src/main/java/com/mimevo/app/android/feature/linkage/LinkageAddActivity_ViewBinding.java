/*
 * Binds the title, toolbar and name views of LinkageAddActivity from the window's decor view, and
 * wires taps on the name view to onViewClicked through a debouncing listener. unbind nulls the
 * fields, removes that listener and can succeed only once.
 */
package com.mimevo.app.android.feature.linkage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class LinkageAddActivity_ViewBinding implements Unbinder {
  private LinkageAddActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tvNameView;

  @UiThread
  public LinkageAddActivity_ViewBinding(LinkageAddActivity target) {
    // With no explicit root, views are searched in the activity's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkageAddActivity_ViewBinding(final LinkageAddActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    // The name view is looked up once and serves both as the tvName field and as the click target.
    View view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkageAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvNameTitle = null;
    target.tvName = null;

    // Removing the listener stops a later click from calling into the unbound activity.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}

/*
 * Fills the view fields of LinkageListActivity from a root view and wires taps on the add button
 * to the activity; unbind undoes both. The constructor taking only the activity searches its decor
 * view, and unbind succeeds only once, because it clears target and throws on a second call.
 */
package com.mimevo.app.android.feature.linkage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

/**
 * Binds the linkage list screen and routes the add button to the no-argument onViewClicked().
 */
public class LinkageListActivity_ViewBinding implements Unbinder {
  private LinkageListActivity target;

  private View tvAddView;

  @UiThread
  public LinkageListActivity_ViewBinding(LinkageListActivity target) {
    // With no root given, views are searched in the activity's decor view, so its content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkageListActivity_ViewBinding(final LinkageListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLinkage = Utils.findRequiredViewAsType(source, R.id.rv_linkage, "field 'rvLinkage'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // The add view is looked up once and serves both as the tvAdd field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", Button.class);
    tvAddView = view;
    // A tap that follows another too quickly is dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkageListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvLinkage = null;
    target.ivEmpty = null;
    target.tvAdd = null;

    // Removing the listener stops a later tap from calling into the unbound activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}

/*
 * Wires the brand activity's title, toolbar, search box, catalog label and brand list fields to
 * the views in its layout, and clears them on unbind. No click handlers are bound here.
 */
package com.mimevo.app.android.feature.remotecontroller.select;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class RemoteBrandActivity_ViewBinding implements Unbinder {
  private RemoteBrandActivity target;

  @UiThread
  public RemoteBrandActivity_ViewBinding(RemoteBrandActivity target) {
    // Resolves the ids against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteBrandActivity_ViewBinding(RemoteBrandActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is absent or has the wrong
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearchCatalog = Utils.findRequiredViewAsType(source, R.id.tv_search_catalog, "field 'tvSearchCatalog'", TextView.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteBrandActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.etSearch = null;
    target.tvSearchCatalog = null;
    target.rvBrand = null;
  }
}

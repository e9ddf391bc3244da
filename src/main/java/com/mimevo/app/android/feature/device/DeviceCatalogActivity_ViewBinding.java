/*
 * The one-argument constructor passes the window's decor view to the two-argument one as the
 * search root. Each view is looked up by id and cast into the matching activity field. unbind
 * reverses this, leaving the activity fields null.
 */
package com.mimevo.app.android.feature.device;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

/**
 * Binds the catalog screen's toolbar, title and list from the activity's decor view; unbind
 * clears them and may run only once.
 */
public class DeviceCatalogActivity_ViewBinding implements Unbinder {
  private DeviceCatalogActivity target;

  @UiThread
  public DeviceCatalogActivity_ViewBinding(DeviceCatalogActivity target) {
    // The decor view holds the content only after the layout has been set, so this must run after
    // that or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceCatalogActivity_ViewBinding(DeviceCatalogActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rvCatalog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceCatalogActivity target = this.target;
    // Checking the target and nulling it before the fields are cleared makes a second unbind throw
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.rvCatalog = null;
  }
}

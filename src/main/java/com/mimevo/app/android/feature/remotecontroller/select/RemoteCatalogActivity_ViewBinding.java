/*
 * Butter Knife binding for RemoteCatalogActivity: it fills the title, toolbar and catalog-grid
 * fields from the layout when created and sets them back to null on unbind.
 */
package com.mimevo.app.android.feature.remotecontroller.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class RemoteCatalogActivity_ViewBinding implements Unbinder {
    private RemoteCatalogActivity target;

    @UiThread
    public RemoteCatalogActivity_ViewBinding(RemoteCatalogActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemoteCatalogActivity_ViewBinding(RemoteCatalogActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType fails when the id is missing from the layout or
        // the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rvCatalog'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteCatalogActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.rvCatalog = null;
    }
}

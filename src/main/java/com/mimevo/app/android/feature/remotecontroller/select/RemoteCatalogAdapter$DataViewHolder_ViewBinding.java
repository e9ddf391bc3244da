/*
 * Butter Knife binding for one grid cell: it assigns the cell's icon, label and clickable
 * container from the item view and clears them on unbind. ButterKnife.bind in DataViewHolder's
 * constructor creates it, once for each holder.
 */
package com.mimevo.app.android.feature.remotecontroller.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class RemoteCatalogAdapter$DataViewHolder_ViewBinding implements Unbinder {
    private RemoteCatalogAdapter.DataViewHolder target;

    @UiThread
    public RemoteCatalogAdapter$DataViewHolder_ViewBinding(RemoteCatalogAdapter.DataViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the item layout lacks the id or the view is of another type.
        target.ivCatalog = Utils.findRequiredViewAsType(source, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
        target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
        // The container is bound as a LinearLayout, and the adapter attaches the click listener to
        // it.
        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteCatalogAdapter.DataViewHolder target = this.target;
        // Only the first unbind clears the holder; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCatalog = null;
        target.tvCatalog = null;
        target.clItem = null;
    }
}

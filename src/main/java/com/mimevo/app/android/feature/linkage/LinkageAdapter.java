/*
 * Binds each Linkage to one row of item_linkage, setting only the tv_name text to the linkage's
 * name; the list data and row clicks are handled by the screen that owns the adapter.
 */
package com.mimevo.app.android.feature.linkage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.linkage.Linkage;

/**
 * One linkage per row, by name.
 */
public class LinkageAdapter extends BaseQuickAdapter<Linkage, BaseViewHolder> {

    public LinkageAdapter() {
        super(R.layout.item_linkage);
    }

    @Override
    public void convert(BaseViewHolder helper, Linkage item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}

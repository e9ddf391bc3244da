/*
 * Fills the five view fields of FamilyMemberAdapter.DataViewHolder from a row view and clears them
 * again in unbind. The holder's own constructor triggers it through ButterKnife.bind.
 */
package com.mimevo.app.android.feature.setting.family;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FamilyMemberAdapter$DataViewHolder_ViewBinding implements Unbinder {
    private FamilyMemberAdapter.DataViewHolder target;

    @UiThread
    public FamilyMemberAdapter$DataViewHolder_ViewBinding(FamilyMemberAdapter.DataViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a row layout missing any of these ids, or using a different
        // view type, throws at bind time.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyMemberAdapter.DataViewHolder target = this.target;
        // Clearing target first makes a repeated unbind throw rather than null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvRole = null;
        target.clItem = null;
        target.tvPhone = null;
    }
}

/*
 * Binds FamilyMemberActivity's annotated view fields to views looked up by id in a root view. It
 * also routes clicks on the add-member view to onViewClicked. unbind clears those fields and the
 * click listener.
 */
package com.mimevo.app.android.feature.setting.family;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class FamilyMemberActivity_ViewBinding implements Unbinder {
    private FamilyMemberActivity target;

    private View addMemberView;

    @UiThread
    public FamilyMemberActivity_ViewBinding(FamilyMemberActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyMemberActivity_ViewBinding(final FamilyMemberActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tvAddMember' and method 'onViewClicked'");
        target.tvAddMember = Utils.castView(view, R.id.tv_add_member, "field 'tvAddMember'", TextView.class);
        addMemberView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
        // double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyMemberActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.tvAddMember = null;
        target.rvDetail = null;
        target.tvHouse = null;

        // Removing the listener stops the view from keeping a reference back to the activity.
        addMemberView.setOnClickListener(null);
        addMemberView = null;
    }
}

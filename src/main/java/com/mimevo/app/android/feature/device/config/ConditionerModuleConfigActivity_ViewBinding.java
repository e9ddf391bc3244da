/*
 * Binds ConditionerModuleConfigActivity's view fields to the views of its window and sends clicks
 * on the name text, the refresh view and the finish button to onViewClicked through debouncing
 * listeners. The constructor must run after the layout is set, because every lookup is required.
 * unbind clears the fields and listeners, and calling it a second time throws.
 */
package com.mimevo.app.android.feature.device.config;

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
 * 空调模块配置页面的ViewBinding
 */
public class ConditionerModuleConfigActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which uses it to detect a repeated call.
     */
    private ConditionerModuleConfigActivity target;

    /**
     * References kept only so unbind can detach their click listeners.
     */
    private View tvNameView;
    private View fabRefreshView;
    private View btnFinishView;

    /**
     * Falls back to the window's decor view as the lookup root.
     */
    @UiThread
    public ConditionerModuleConfigActivity_ViewBinding(ConditionerModuleConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConditionerModuleConfigActivity_ViewBinding(final ConditionerModuleConfigActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);

        // Here the name TextView itself takes the click, rather than a surrounding container.
        View tv_name = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(tv_name, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = tv_name;
        tv_name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The RecyclerView is only assigned; no listener is attached to it.
        target.rvButton = Utils.findRequiredViewAsType(source, R.id.rv_button, "field 'rvButton'", RecyclerView.class);

        // The refresh view is cast to TextView, so the layout element with this id must be a
        // TextView or a subclass, or the cast check throws.
        View fab_refresh = Utils.findRequiredView(source, R.id.fab_refresh, "field 'fabRefresh' and method 'onViewClicked'");
        target.fabRefresh = Utils.castView(fab_refresh, R.id.fab_refresh, "field 'fabRefresh'", TextView.class);
        fabRefreshView = fab_refresh;
        fab_refresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View btn_finish = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(btn_finish, R.id.btn_finish, "field 'btnFinish'", Button.class);
        btnFinishView = btn_finish;
        btn_finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Like the robot binding, it nulls the fields first and then detaches the listeners, so the
     * views stop holding the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConditionerModuleConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.ivTop = null;
        target.tvSerial = null;
        target.tvName = null;
        target.rvButton = null;
        target.fabRefresh = null;
        target.btnFinish = null;

        // Removing each listener drops its captured reference to the target.
        tvNameView.setOnClickListener(null);
        tvNameView = null;

        fabRefreshView.setOnClickListener(null);
        fabRefreshView = null;

        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}

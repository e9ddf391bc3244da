/*
 * Connects CleanRobotConfigActivity's @BindView fields and @OnClick handler to the views of its
 * window. The constructor looks up each required view by id, casts it and stores it in the
 * target's field. It also gives the four clickable views debouncing listeners that forward to
 * onViewClicked. unbind reverses all of this and may run only once per instance.
 */
package com.mimevo.app.android.feature.device.config;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

/**
 * 扫地机器人配置页面Binding
 */
public class CleanRobotConfigActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private CleanRobotConfigActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * fields are already nulled.
     */
    private View clNameView;
    private View clFloorView;
    private View clRoomView;
    private View btnFinishView;

    /**
     * Uses the window's decor view as the lookup root, so the content layout must be set first;
     * otherwise a required view is missing and the lookup throws.
     */
    @UiThread
    public CleanRobotConfigActivity_ViewBinding(CleanRobotConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleanRobotConfigActivity_ViewBinding(final CleanRobotConfigActivity target, View source) {
        this.target = target;

        // The description strings appear in the exception message when a view is missing or has
        // the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Lookup and cast are separate here because the same View is stored both as a field and as
        // the click source.
        View cl_name = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
        target.clName = Utils.castView(cl_name, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
        clNameView = cl_name;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // current main-loop pass ends, so a quick double tap calls onViewClicked only once.
        cl_name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        View cl_floor = Utils.findRequiredView(source, R.id.cl_floor, "field 'clFloor' and method 'onViewClicked'");
        target.clFloor = Utils.castView(cl_floor, R.id.cl_floor, "field 'clFloor'", ConstraintLayout.class);
        clFloorView = cl_floor;
        cl_floor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        View cl_room = Utils.findRequiredView(source, R.id.cl_room, "field 'clRoom' and method 'onViewClicked'");
        target.clRoom = Utils.castView(cl_room, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
        clRoomView = cl_room;
        cl_room.setOnClickListener(new DebouncingOnClickListener() {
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
     * Nulls every view field and removes every click listener, so neither the activity nor the
     * views keep references to each other afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        CleanRobotConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail with the exception above instead of
        // silently doing nothing.
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.ivTop = null;
        target.tvSerial = null;
        target.tvName = null;
        target.clName = null;
        target.tvFloor = null;
        target.clFloor = null;
        target.tvRoom = null;
        target.clRoom = null;
        target.btnFinish = null;

        // Each listener captures the target, so removing it breaks the view-to-activity reference.
        clNameView.setOnClickListener(null);
        clNameView = null;

        clFloorView.setOnClickListener(null);
        clFloorView = null;

        clRoomView.setOnClickListener(null);
        clRoomView = null;

        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}

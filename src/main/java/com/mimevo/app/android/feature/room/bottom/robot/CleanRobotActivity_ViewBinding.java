/*
 * Wires CleanRobotActivity's annotated fields and its click handler to views in the inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the activity. Clickable views also get a debouncing listener that forwards to
 * onViewClicked, and those views are kept in private fields. unbind reverses all of this exactly
 * once, clearing the activity's fields and detaching every listener so the views no longer
 * reference the activity.
 */
package com.mimevo.app.android.feature.room.bottom.robot;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class CleanRobotActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that to reject a second call.
     */
    private CleanRobotActivity target;

    /**
     * These twelve references exist only so unbind can remove the listeners set on them;
     * display-only views are not kept here.
     */
    private View viewIvBottom;
    private View viewIvRight;
    private View viewIvAction;
    private View viewIvTop;
    private View viewIvLeft;
    private View viewTvBow;
    private View viewTvScrew;
    private View viewTvTimer;
    private View viewTvAuto;
    private View viewTvPart;
    private View viewTvWall;
    private View viewTvRecharge;

    @UiThread
    public CleanRobotActivity_ViewBinding(CleanRobotActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleanRobotActivity_ViewBinding(final CleanRobotActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has a different type. The quoted text names the
        // field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // For each clickable view, the view is found once, cast for the field, remembered for
        // unbind, and then given a listener, in that order.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageButton.class);
        viewIvLeft = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick, so a quick
        // double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve clickable views forward to this one method, which tells them apart by
                // view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageButton.class);
        viewIvTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The action button follows the same pattern. Each click that passes the debounce both
        // sends a power command and flips the activity's powerValue.
        view = Utils.findRequiredView(source, R.id.iv_action, "field 'ivAction' and method 'onViewClicked'");
        target.ivAction = Utils.castView(view, R.id.iv_action, "field 'ivAction'", ImageButton.class);
        viewIvAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageButton.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bottom, "field 'ivBottom' and method 'onViewClicked'");
        target.ivBottom = Utils.castView(view, R.id.iv_bottom, "field 'ivBottom'", ImageButton.class);
        viewIvBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views need just the typed lookup, with no listener and no kept reference.
        target.clPanel = Utils.findRequiredViewAsType(source, R.id.cl_panel, "field 'clPanel'", ConstraintLayout.class);
        target.clBattery = Utils.findRequiredViewAsType(source, R.id.cl_battery, "field 'clBattery'", LinearLayout.class);
        target.tvStateHint = Utils.findRequiredViewAsType(source, R.id.tv_state_hint, "field 'tvStateHint'", TextView.class);
        // The mode buttons are bound like the direction buttons. Their clicks open dialogs or send
        // mode commands through the same handler.
        view = Utils.findRequiredView(source, R.id.tv_bow, "field 'tvBow' and method 'onViewClicked'");
        target.tvBow = Utils.castView(view, R.id.tv_bow, "field 'tvBow'", TextView.class);
        viewTvBow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screw, "field 'tvScrew' and method 'onViewClicked'");
        target.tvScrew = Utils.castView(view, R.id.tv_screw, "field 'tvScrew'", TextView.class);
        viewTvScrew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The timer text is clickable too and routes to the timer list screen through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onViewClicked'");
        target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        viewTvTimer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onViewClicked'");
        target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
        viewTvAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_part, "field 'tvPart' and method 'onViewClicked'");
        target.tvPart = Utils.castView(view, R.id.tv_part, "field 'tvPart'", TextView.class);
        viewTvPart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wall, "field 'tvWall' and method 'onViewClicked'");
        target.tvWall = Utils.castView(view, R.id.tv_wall, "field 'tvWall'", TextView.class);
        viewTvWall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        viewTvRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up like the other display-only views; getRobotDetail later writes its progress.
        target.pbBattery = Utils.findRequiredViewAsType(source, R.id.pb_battery, "field 'pbBattery'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so it can be cleared first; a second call then finds null
        // and throws.
        CleanRobotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer holds any views, and its code must not touch these
        // fields, because they are now null.
        target.tvTitle = null;
        target.toolbar = null;
        target.ivLeft = null;
        target.ivTop = null;
        target.ivAction = null;
        target.ivRight = null;
        target.ivBottom = null;
        target.clPanel = null;
        target.clBattery = null;
        target.tvStateHint = null;
        target.tvBow = null;
        target.tvScrew = null;
        target.tvTimer = null;
        target.tvAuto = null;
        target.tvPart = null;
        target.tvWall = null;
        target.tvRecharge = null;
        target.pbBattery = null;

        // Removing each listener drops the anonymous listener that captures target. Then the view
        // reference itself is released.
        viewIvBottom.setOnClickListener(null);
        viewIvBottom = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewIvAction.setOnClickListener(null);
        viewIvAction = null;
        viewIvTop.setOnClickListener(null);
        viewIvTop = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewTvBow.setOnClickListener(null);
        viewTvBow = null;
        viewTvScrew.setOnClickListener(null);
        viewTvScrew = null;
        viewTvTimer.setOnClickListener(null);
        viewTvTimer = null;
        viewTvAuto.setOnClickListener(null);
        viewTvAuto = null;
        viewTvPart.setOnClickListener(null);
        viewTvPart = null;
        viewTvWall.setOnClickListener(null);
        viewTvWall = null;
        viewTvRecharge.setOnClickListener(null);
        viewTvRecharge = null;
    }
}

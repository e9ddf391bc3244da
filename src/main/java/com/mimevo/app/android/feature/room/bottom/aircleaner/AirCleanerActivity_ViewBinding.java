/*
 * Connects the air cleaner screen's views to the activity's fields and sends taps on five controls
 * to its click handler. The constructor looks up each view by id inside a root view and stores it
 * on the activity. For the five clickable controls it also keeps the found view and attaches a
 * debouncing listener that calls the activity's onViewClicked with the tapped view. unbind
 * reverses all of this once: it clears the activity's fields, removes the listeners and drops its
 * own references.
 */
package com.mimevo.app.android.feature.room.bottom.aircleaner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class AirCleanerActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings were already cleared.
     */
    private AirCleanerActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners later.
     */
    private View powerView;
    private View modeView;
    private View windView;
    private View functionView;
    private View resetView;

    @UiThread
    public AirCleanerActivity_ViewBinding(AirCleanerActivity target) {
        // With no root view given, the activity window's decor view is used, so every id in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AirCleanerActivity_ViewBinding(final AirCleanerActivity target, View source) {
        this.target = target;

        View view;
        // A view that is missing or of the wrong type fails here with an exception that names the
        // field, so a layout change shows up on first bind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.clState = Utils.findRequiredViewAsType(source, R.id.cl_state, "field 'clState'", ConstraintLayout.class);
        // Clickable views are looked up and cast in two steps because the plain View is also
        // needed to attach the listener and to keep for unbind.
        view = Utils.findRequiredView(source, R.id.tv_power, "field 'tvPower' and method 'onViewClicked'");
        target.tvPower = Utils.castView(view, R.id.tv_power, "field 'tvPower'", TextView.class);
        powerView = view;
        // The debouncing listener ignores rapid repeat taps, so one quick double tap does not call
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five controls share one handler, which must tell them apart by the clicked
                // view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onViewClicked'");
        target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
        modeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wind, "field 'tvWind' and method 'onViewClicked'");
        target.tvWind = Utils.castView(view, R.id.tv_wind, "field 'tvWind'", TextView.class);
        windView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
        target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
        functionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views are bound as fields only and get no click handling.
        target.tvChildLock = Utils.findRequiredViewAsType(source, R.id.tv_child_lock, "field 'tvChildLock'", TextView.class);
        target.clAirCleaner = Utils.findRequiredViewAsType(source, R.id.cl_air_cleaner, "field 'clAirCleaner'", ConstraintLayout.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
        target.clOpen = Utils.findRequiredViewAsType(source, R.id.cl_open, "field 'clOpen'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AirCleanerActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call to unbind hits the check
        // above.
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.clState = null;
        target.tvPower = null;
        target.tvMode = null;
        target.tvWind = null;
        target.tvFunction = null;
        target.tvReset = null;
        target.tvChildLock = null;
        target.clAirCleaner = null;
        target.tvClose = null;
        target.tvPm25 = null;
        target.clOpen = null;

        // The listeners hold a reference to the activity, so removing them keeps the views from
        // keeping a destroyed activity alive.
        powerView.setOnClickListener(null);
        powerView = null;
        modeView.setOnClickListener(null);
        modeView = null;
        windView.setOnClickListener(null);
        windView = null;
        functionView.setOnClickListener(null);
        functionView = null;
        resetView.setOnClickListener(null);
        resetView = null;
    }
}

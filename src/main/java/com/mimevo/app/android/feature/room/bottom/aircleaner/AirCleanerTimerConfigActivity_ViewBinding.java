/*
 * Connects the timer config screen's views to the activity's fields and sends taps on the power
 * row to its click handler. The constructor finds each view by id and stores it on the activity;
 * only the power row gets a listener. unbind clears the fields and that listener once and throws
 * if called again.
 */
package com.mimevo.app.android.feature.room.bottom.aircleaner;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class AirCleanerTimerConfigActivity_ViewBinding implements Unbinder {
    private AirCleanerTimerConfigActivity target;

    /**
     * Kept only so unbind can remove the power row's listener.
     */
    private View clPowerView;

    @UiThread
    public AirCleanerTimerConfigActivity_ViewBinding(AirCleanerTimerConfigActivity target) {
        // Without a root view the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AirCleanerTimerConfigActivity_ViewBinding(final AirCleanerTimerConfigActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Fails with an exception naming the field if the view is missing or is not a
        // NumberPicker.
        target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", NumberPicker.class);
        target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", NumberPicker.class);
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        // Looked up as a plain View first so the same View can take the listener and be kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.cl_power, "field 'clPower' and method 'onViewClicked'");
        target.clPower = Utils.castView(view, R.id.cl_power, "field 'clPower'", ConstraintLayout.class);
        clPowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls the no-argument handler, since the activity's method takes no view.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AirCleanerTimerConfigActivity target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.pickerHour = null;
        target.pickerMinute = null;
        target.tvPower = null;
        target.clPower = null;

        // Removing the listener drops its link to the activity.
        clPowerView.setOnClickListener(null);
        clPowerView = null;
    }
}

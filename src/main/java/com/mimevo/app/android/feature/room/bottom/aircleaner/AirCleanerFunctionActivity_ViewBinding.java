/*
 * Connects the function screen's views to the activity's fields and sends taps on its three rows
 * to the activity's click handler. The constructor looks up each view by id, stores it on the
 * activity and, for the timer, contact and introduce rows, attaches a debouncing listener. unbind
 * clears those fields and listeners once and throws on a second call.
 */
package com.mimevo.app.android.feature.room.bottom.aircleaner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class AirCleanerFunctionActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; set to null by unbind and checked there to detect a repeated call.
     */
    private AirCleanerFunctionActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these rows.
     */
    private View timerView;
    private View contactView;
    private View introduceView;

    @UiThread
    public AirCleanerFunctionActivity_ViewBinding(AirCleanerFunctionActivity target) {
        // Uses the activity window's decor view as the root to search for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AirCleanerFunctionActivity_ViewBinding(final AirCleanerFunctionActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Fails with an exception naming the field if the layout has no such view or it is not a
        // SwitchCompat.
        target.switchChildLock = Utils.findRequiredViewAsType(source, R.id.switch_child_lock, "field 'switchChildLock'", SwitchCompat.class);
        // Found as a plain View first, because that View gets the listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.cl_timer, "field 'clTimer' and method 'onViewClicked'");
        target.clTimer = Utils.castView(view, R.id.cl_timer, "field 'clTimer'", ConstraintLayout.class);
        timerView = view;
        // Repeat taps in quick succession are ignored, so the timer list is not opened twice by a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_contact, "field 'clContact' and method 'onViewClicked'");
        target.clContact = Utils.castView(view, R.id.cl_contact, "field 'clContact'", ConstraintLayout.class);
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_introduce, "field 'clIntroduce' and method 'onViewClicked'");
        target.clIntroduce = Utils.castView(view, R.id.cl_introduce, "field 'clIntroduce'", ConstraintLayout.class);
        introduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AirCleanerFunctionActivity target = this.target;
        // Throws on a second unbind rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.switchChildLock = null;
        target.clTimer = null;
        target.clContact = null;
        target.clIntroduce = null;

        // Removing the listeners breaks their link to the activity after it is gone.
        timerView.setOnClickListener(null);
        timerView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        introduceView.setOnClickListener(null);
        introduceView = null;
    }
}

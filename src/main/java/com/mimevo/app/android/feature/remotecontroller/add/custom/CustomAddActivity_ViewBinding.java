/*
 * Binds the custom-add screen's views into CustomAddActivity and forwards clicks on the next
 * button to its onViewClicked. Either constructor fills the activity's fields; unbind reverses
 * that once, nulling the fields and detaching the one listener.
 */
package com.mimevo.app.android.feature.remotecontroller.add.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class CustomAddActivity_ViewBinding implements Unbinder {
    private CustomAddActivity target;

    private View nextView;

    /**
     * Uses the window's decor view as the search root, so any view in the whole window layout can
     * be found.
     */
    @UiThread
    public CustomAddActivity_ViewBinding(CustomAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent from source, so all five views are required.
     */
    @UiThread
    public CustomAddActivity_ViewBinding(final CustomAddActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextView = view;
        // The debouncing listener ignores a repeated click before the first is handled, so one
        // quick double tap opens the next step only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    /**
     * Throws IllegalStateException if called again after bindings were cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CustomAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ivSignal = null;
        target.toolbar = null;
        target.tvHint = null;
        target.tvNext = null;

        // Detaching the listener lets the view drop its reference to the activity.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}

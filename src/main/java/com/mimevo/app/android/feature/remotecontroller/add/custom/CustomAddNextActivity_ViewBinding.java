/*
 * Binds the second custom-add screen's views into CustomAddNextActivity and sends clicks on the
 * next button to its onViewClicked, which opens the countdown dialog. The binding keeps the
 * activity and the clickable view until unbind clears both, which may happen only once.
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

public class CustomAddNextActivity_ViewBinding implements Unbinder {
    private CustomAddNextActivity target;

    private View nextView;

    /**
     * Searches from the window's decor view, so views anywhere in the activity's layout can be
     * bound.
     */
    @UiThread
    public CustomAddNextActivity_ViewBinding(CustomAddNextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All five ids must resolve under source; a missing one throws at once with the quoted field
     * description.
     */
    @UiThread
    public CustomAddNextActivity_ViewBinding(final CustomAddNextActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvHintTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'tvHintTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextView = view;
        // Debouncing stops a quick double tap from opening two dialogs and starting two timers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * A second call throws IllegalStateException because the target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CustomAddNextActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ivSignal = null;
        target.toolbar = null;
        target.tvHintTop = null;
        target.tvNext = null;

        // The stored view is needed here because the activity's tvNext field was nulled just
        // above.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}

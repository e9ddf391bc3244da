/*
 * Wires the TV panel activity's view fields and click handlers to the views in its layout, and
 * clears them again on unbind. Both the number and "more" buttons route to onViewClicked, and
 * their views are kept so their listeners can be removed later.
 */
package com.mimevo.app.android.feature.remotecontroller.panel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

public class TvPanelActivity_ViewBinding implements Unbinder {
    private TvPanelActivity target;

    private View viewIvNum;
    private View viewIvMore;

    @UiThread
    public TvPanelActivity_ViewBinding(TvPanelActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TvPanelActivity_ViewBinding(final TvPanelActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised if the view is missing or has
        // the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_num, "field 'ivNum' and method 'onViewClicked'");
        target.ivNum = Utils.castView(view, R.id.iv_num, "field 'ivNum'", ImageView.class);
        viewIvNum = view;
        // A debouncing listener stops a rapid double tap from firing onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TvPanelActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivSignal = null;
        target.toolbar = null;
        target.flContent = null;
        target.ivNum = null;
        target.ivMore = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // call into it.
        viewIvNum.setOnClickListener(null);
        viewIvNum = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
    }
}

/*
 * Binds seven text views of the channel-adding fragment's layout into the fragment and routes
 * clicks on six of them to the fragment's single onViewClicked handler. The constructor looks up
 * each view under a caller-supplied root, stores it on the fragment and, for clickable ones, also
 * keeps it locally so unbind can later detach the listener. The temperature view is bound but gets
 * no listener. unbind must be called at most once; it nulls the fragment's fields and removes
 * every listener it installed.
 */
package com.mimevo.app.android.feature.remotecontroller.add.channel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;

/**
 * The fragment is held only until unbind; a null target marks the binding as cleared.
 */
public class ChannelAddMainFragment_ViewBinding implements Unbinder {
    private ChannelAddMainFragment target;

    /**
     * This and the other View fields below keep the clickable views so unbind can remove their
     * listeners after the fragment's own fields are nulled.
     */
    private View addView;

    private View moreView;

    private View reduceView;

    private View powerView;

    private View speedView;

    private View schemaView;

    /**
     * Every view must exist under source; findRequiredView throws with the quoted description if
     * an id is missing, so a layout lacking any of these ids fails here, not on a later click.
     */
    @UiThread
    public ChannelAddMainFragment_ViewBinding(final ChannelAddMainFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onViewClicked'");
        target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
        reduceView = view;
        // The debouncing listener drops a second click arriving before the first has been handled,
        // so a rapid double tap on a button reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners forward the clicked view itself, so the fragment must tell the
                // buttons apart by the view, for example by its id.
                target.onViewClicked(v);
            }
        });
        // Bound for display only; no click handler is attached.
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_power, "field 'tvPower' and method 'onViewClicked'");
        target.tvPower = Utils.castView(view, R.id.tv_power, "field 'tvPower'", TextView.class);
        powerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_schema, "field 'tvSchema' and method 'onViewClicked'");
        target.tvSchema = Utils.castView(view, R.id.tv_schema, "field 'tvSchema'", TextView.class);
        schemaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
        target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        speedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target was already set to null by the
     * first.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChannelAddMainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so any later unbind call hits the check above.
        this.target = null;

        target.tvReduce = null;
        target.tvTemperature = null;
        target.tvAdd = null;
        target.tvPower = null;
        target.tvSchema = null;
        target.tvSpeed = null;
        target.tvMore = null;

        // Removing the listeners drops the anonymous listeners, each of which holds the fragment,
        // from views that may still be referenced elsewhere.
        reduceView.setOnClickListener(null);
        reduceView = null;
        addView.setOnClickListener(null);
        addView = null;
        powerView.setOnClickListener(null);
        powerView = null;
        schemaView.setOnClickListener(null);
        schemaView = null;
        speedView.setOnClickListener(null);
        speedView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}

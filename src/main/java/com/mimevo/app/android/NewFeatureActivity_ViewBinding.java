/*
 * Wires NewFeatureActivity to its layout: it looks up the two banners by id and assigns them to
 * the activity's fields, and routes enter-button clicks to onViewClicked. The required-view
 * lookups fail with an exception when an id is missing or has the wrong type. unbind clears the
 * fields and the click listener, and a second call throws because the target is already null.
 */
package com.mimevo.app.android;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

public class NewFeatureActivity_ViewBinding implements Unbinder {
    private NewFeatureActivity target;

    private View btnGuideEnterView;

    @UiThread
    public NewFeatureActivity_ViewBinding(NewFeatureActivity target) {
        // Binds against the window's decor view, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFeatureActivity_ViewBinding(NewFeatureActivity target, View source) {
        this.target = target;

        View view;
        target.bannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'bannerGuideBackground'", BGABanner.class);
        target.bannerGuideForeground = Utils.findRequiredViewAsType(source, R.id.banner_guide_foreground, "field 'bannerGuideForeground'", BGABanner.class);
        view = Utils.findRequiredView(source, R.id.btn_guide_enter, "method 'onViewClicked'");
        btnGuideEnterView = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NewFeatureActivity target = this.target;
        // The null target marks bindings that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerGuideBackground = null;
        target.bannerGuideForeground = null;

        btnGuideEnterView.setOnClickListener(null);
        btnGuideEnterView = null;
    }
}

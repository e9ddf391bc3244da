package com.mimevo.app.android.view.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

/**
 * Pull-extend container around scrolling content: the header can be pulled down once the first
 * ScrollView or NestedScrollView in the content (or the content itself when it has none) is
 * scrolled to its top.
 */
public class ScrollExtendLayout extends PullExtendLayoutBase {

    public ScrollExtendLayout(Context context) {
        super(context);
    }

    public ScrollExtendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View findScrollTarget(View content) {
        View found = findScrollView(content);
        return found != null ? found : content;
    }

    private static View findScrollView(View view) {
        if (view instanceof ScrollView || view instanceof NestedScrollView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

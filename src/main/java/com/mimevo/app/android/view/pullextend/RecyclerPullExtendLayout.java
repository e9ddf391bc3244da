package com.mimevo.app.android.view.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-extend container around a list: the header can be pulled down once the first RecyclerView
 * in the content (or the content itself when it has none) is scrolled to its top.
 */
public class RecyclerPullExtendLayout extends PullExtendLayoutBase {

    public RecyclerPullExtendLayout(Context context) {
        super(context);
    }

    public RecyclerPullExtendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View findScrollTarget(View content) {
        View found = findRecyclerView(content);
        return found != null ? found : content;
    }

    private static View findRecyclerView(View view) {
        if (view instanceof RecyclerView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findRecyclerView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

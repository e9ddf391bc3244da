package com.mimevo.app.android.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider between the rows of a list, none after the last row. The no-argument form draws
 * a 1px light grey line under vertical rows; the other form takes the orientation (1 vertical, 0
 * horizontal, as in RecyclerView) and a drawable whose intrinsic height (or width when horizontal)
 * is the divider's thickness.
 */
public class YwDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    @DrawableRes
    private final int drawableRes;
    private Drawable divider;
    private final Paint paint = new Paint();

    public YwDividerItemDecoration() {
        this(VERTICAL, 0);
    }

    public YwDividerItemDecoration(int orientation, @DrawableRes int drawableRes) {
        this.orientation = orientation;
        this.drawableRes = drawableRes;
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The drawable is loaded on first use, since only the RecyclerView has a context.
     */
    private Drawable getDivider(RecyclerView parent) {
        if (divider == null && drawableRes != 0) {
            divider = ContextCompat.getDrawable(parent.getContext(), drawableRes);
        }
        return divider;
    }

    private int getThickness(RecyclerView parent) {
        Drawable d = getDivider(parent);
        if (d == null) return 1;
        int size = orientation == VERTICAL ? d.getIntrinsicHeight() : d.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, getThickness(parent));
        } else {
            outRect.set(0, 0, getThickness(parent), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int thickness = getThickness(parent);
        Drawable d = getDivider(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left, top, right, bottom;
            if (orientation == VERTICAL) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                bottom = top + thickness;
            } else {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                right = left + thickness;
            }
            if (d != null) {
                d.setBounds(left, top, right, bottom);
                d.draw(c);
            } else {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}

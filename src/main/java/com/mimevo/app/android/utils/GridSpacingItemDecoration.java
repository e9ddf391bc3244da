/*
 * Sets grid cell spacing from each item's column, position % spanCount, which assumes items fill
 * rows in order.
 */
package com.mimevo.app.android.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int endSpacing;
    private int topSpacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int topSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.endSpacing = topSpacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int endSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.endSpacing = endSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With includeEdge, left spacing is based on topSpacing and right spacing on
            // endSpacing. For spanCount 3 with both set to 30, the columns get left/right of
            // 30/10, 20/20 and 10/30. Only the first row gets top spacing, and every item gets
            // bottom spacing.
            outRect.left = topSpacing - column * endSpacing / spanCount;
            outRect.right = (column + 1) * endSpacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = topSpacing;
            }
            outRect.bottom = topSpacing; // item bottom
        } else {
            // Without the edge, the outer sides get 0: spanCount 3 with endSpacing 30 gives
            // left/right of 0/20, 10/10 and 20/0, and top spacing applies from the second row on.
            outRect.left = column * endSpacing / spanCount;
            outRect.right = endSpacing - (column + 1) * endSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = topSpacing; // item top
            }
        }
    }
}

/*
 * Adds per-item offsets that space out a RecyclerView grid: each horizontal gap is split by column
 * between its two neighbouring cells, every item gets space below it, and the first row also gets
 * space above it. The spacing is either one value or separate horizontal and vertical values.
 */
package com.melsaren.core.comc.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    /**
     * Set only by the four-argument constructor; when either is non-zero, getItemOffsets
     * overwrites spacing with horSpacing for the left/right math and then with verSpacing for
     * top/bottom.
     */
    private int horSpacing, verSpacing;
    private boolean includeEdge;

    /**
     * @param spanCount  列数
     * @param spacing    间距
     * @param includeEdge 是否包括边缘间距
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * @param spanCount    列数
     * @param horSpacing   水平间距
     * @param verSpacing   行间距
     * @param includeEdge  是否包括边缘间距
     */
    public GridSpacingItemDecoration(int spanCount, int horSpacing, int verSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horSpacing = horSpacing;
        this.includeEdge = includeEdge;
        this.verSpacing = verSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (horSpacing != 0 || verSpacing != 0) {
            spacing = horSpacing;
        }
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30, edges included: columns 0, 1, 2 get left
            // 30, 20, 10 and right 10, 20, 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // Without edges, the same example gives left 0, 10, 20 and right 20, 10, 0, so each
            // inner gap is 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        if (horSpacing != 0 || verSpacing != 0) {
            spacing = verSpacing;
        }
        // Assumes each item spans one column, so positions 0 to spanCount-1 form the top row.
        if (position < spanCount) { // top edge
            outRect.top = spacing;
        }
        outRect.bottom = spacing; // item bottom

    }
}

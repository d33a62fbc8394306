/*
 * Computes each item's offsets so that columns and rows of a grid are separated by space pixels.
 * Under any other layout manager, each item gets space on its left, right and bottom, and top
 * space only in the first row.
 */
package com.melsaren.core.common.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的等宽间距：每列左右和每行上下都是 space(px)。占满一行的头部、底部不留间距，
 * hasHeader 为 true 时第 0 项是头部，第一行从第 1 项算起。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean hasHeader;

    public SpaceItemDecoration(int space, boolean hasHeader) {
        this.space = space;
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        int column = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // Full-width items such as headers and footers return before any offset is set. The
            // spanCount > 1 check keeps a one-column grid, where every item spans the whole row,
            // from losing all its spacing.
            if (spanCount > 1 && params.getSpanSize() == spanCount) {
                return;
            }
            column = params.getSpanIndex();
        }
        // Position inside the grid body: with hasHeader, adapter position 1 becomes index 0, so
        // the first body row gets the top space.
        int index = parent.getChildAdapterPosition(view) - (hasHeader ? 1 : 0);
        // Each column's left and right shares add up so that every gap is space wide. With space
        // 30 and 3 columns, columns 0, 1 and 2 get left 30, 20, 10 and right 10, 20, 30. That
        // gives 30 at both edges and 10 + 20 = 30 between columns.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.top = index < spanCount ? space : 0;
        outRect.bottom = space;
    }
}

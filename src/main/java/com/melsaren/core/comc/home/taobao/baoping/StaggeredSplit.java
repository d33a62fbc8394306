/*
 * Item decoration for a two-column staggered grid. The left column gets 12dp outside and 3.5dp
 * inside, and the right column gets the mirror of that. Every item gets 7dp below, and only the
 * first row gets 7dp above. With hasTop, position 0 is treated as a header with no offsets, and
 * the first row becomes positions 1 and 2.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class StaggeredSplit extends RecyclerView.ItemDecoration {

    int columns = 2;
    boolean hasTop;

    public StaggeredSplit(boolean hasTop) {
        this.hasTop = hasTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The cast requires the parent to use a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        if (hasTop && position == 0) {
            return;
        }

        if (lp.getSpanIndex() == 0) {
            outRect.left = DensityUtil.dp2px(12);
            outRect.right = DensityUtil.dp2px(3.5f);
        } else {
            outRect.right = DensityUtil.dp2px(12);
            outRect.left = DensityUtil.dp2px(3.5f);
        }
        outRect.bottom = DensityUtil.dp2px(7);

        int temp = columns;

        //如果有头部
        if (hasTop) {
            temp = columns + 1;
        }

        // With hasTop, temp is 3, so positions 1 and 2 get the top gap and positions from 3 on get
        // none. Without a header, positions 0 and 1 get it.
        if (position < temp) {
            outRect.top = DensityUtil.dp2px(7);
        } else {
            outRect.top = 0;
        }
    }
}

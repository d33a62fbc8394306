/*
 * Spaces RecyclerView items for two columns. Each item gets an 8 dp bottom gap; even positions get
 * a 12 dp left inset, and odd positions 15 dp left and 12 dp right.
 */
package com.melsaren.core.common.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class GridDecoration extends RecyclerView.ItemDecoration{

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left=DensityUtil.dp2px(15);
        outRect.bottom=DensityUtil.dp2px(8);
        int childLayoutPosition= parent.getChildLayoutPosition(view);
        // Example: position 3 is odd, so it gets left 15 dp and right 12 dp.
        if(childLayoutPosition%2==0){
            outRect.left=DensityUtil.dp2px(12);

        }else {
            outRect.right=DensityUtil.dp2px(12);

        }

    }
}

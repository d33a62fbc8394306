/*
 * Gives grid items white divider lines, with an extra left line of width spaceLeft on items in the
 * first column. num is the column count and must be positive, since the position is taken modulo
 * num.
 */
package com.melsaren.core.comc.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.melsaren.core.common.itemdecoration.Y_Divider;
import com.melsaren.core.common.itemdecoration.Y_DividerBuilder;
import com.melsaren.core.common.itemdecoration.Y_DividerItemDecoration;

public class GridItemDecoration extends Y_DividerItemDecoration {
    int num;
    int space;
    int spaceLeft;

    public GridItemDecoration(Context context, int num,int space,int spaceLeft) {
        super(context);
        this.num = num;
        this.space = space;
        this.spaceLeft = spaceLeft;
    }

    @Override
    @Nullable
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider;
        // With num 2, positions 0, 2 and 4 are first-column items and also get the left line;
        // every item gets a right and a top line of width space.
        if (itemPosition % num != 0) {
            divider = new Y_DividerBuilder()
                    .setRightSideLine(true, Color.parseColor("#ffffff"), space, 0, 0)
                    .setTopSideLine(true, Color.parseColor("#ffffff"), space, 0, 0)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, Color.parseColor("#ffffff"), spaceLeft, 0, 0)
                    .setRightSideLine(true, Color.parseColor("#ffffff"), space, 0, 0)
                    .setTopSideLine(true, Color.parseColor("#ffffff"), space, 0, 0)
                    .create();
        }

        return divider;
    }
}

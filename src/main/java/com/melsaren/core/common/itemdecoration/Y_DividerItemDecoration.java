/*
 * Subclasses choose a Y_Divider for each layout position. getItemOffsets turns the widths of its
 * present sides into insets, and onDraw paints each side as a rectangle inside that inset, outside
 * the child's own bounds. Widths and paddings are in dp and are converted with the density read
 * once in the constructor. A null divider means no insets and nothing drawn.
 */
package com.melsaren.core.common.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每一项的分割线由子类按位置给出(getDivider)，线宽留作间距并画上线的颜色
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * One Paint is shared by all sides, and its color is set again before each rectangle.
     */
    private final Paint paint = new Paint();
    private final float density;

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    @Nullable
    public abstract Y_Divider getDivider(int itemPosition);

    /**
     * Rounds positive values to the nearest pixel. For example, 1.5 dp at density 2 gives 3.5,
     * cast to 3, and 0.75 dp at density 3 gives 2.75, cast to 2.
     */
    private int px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    private static boolean has(Y_Divider.SideLine line) {
        return line != null && line.isHave;
    }

    private Y_Divider dividerOf(View view) {
        // Uses the layout position, so the divider follows where the item is laid out rather than
        // its adapter position.
        return getDivider(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = dividerOf(view);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The bottom is always 0, so a line under an item has to be drawn as the top line of the
        // item below it.
        outRect.set(has(divider.leftSideLine) ? px(divider.leftSideLine.widthDp) : 0,
                has(divider.topSideLine) ? px(divider.topSideLine.widthDp) : 0,
                has(divider.rightSideLine) ? px(divider.rightSideLine.widthDp) : 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = dividerOf(child);
            if (divider == null) {
                continue;
            }
            Y_Divider.SideLine left = divider.leftSideLine;
            if (has(left)) {
                paint.setColor(left.color);
                // The rectangle fills the inset left of the child. With child left 100 and width 2
                // dp at density 2, it spans x 96 to 100, shortened at top and bottom by the
                // paddings.
                c.drawRect(child.getLeft() - px(left.widthDp), child.getTop() + px(left.startPaddingDp),
                        child.getLeft(), child.getBottom() - px(left.endPaddingDp), paint);
            }
            Y_Divider.SideLine top = divider.topSideLine;
            if (has(top)) {
                paint.setColor(top.color);
                c.drawRect(child.getLeft() + px(top.startPaddingDp), child.getTop() - px(top.widthDp),
                        child.getRight() - px(top.endPaddingDp), child.getTop(), paint);
            }
            Y_Divider.SideLine right = divider.rightSideLine;
            if (has(right)) {
                paint.setColor(right.color);
                c.drawRect(child.getRight(), child.getTop() + px(right.startPaddingDp),
                        child.getRight() + px(right.widthDp), child.getBottom() - px(right.endPaddingDp), paint);
            }
        }
    }
}

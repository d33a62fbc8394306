/*
 * Describes the lines drawn on an item's left, top and right sides; there is no bottom side. A
 * null SideLine, or one with isHave false, draws nothing and reserves no space in
 * Y_DividerItemDecoration.
 */
package com.melsaren.core.common.itemdecoration;

/**
 * 一个列表项左、上、右三边的分割线，由 Y_DividerBuilder 生成
 */
public class Y_Divider {
    final SideLine leftSideLine;
    final SideLine topSideLine;
    final SideLine rightSideLine;

    Y_Divider(SideLine leftSideLine, SideLine topSideLine, SideLine rightSideLine) {
        this.leftSideLine = leftSideLine;
        this.topSideLine = topSideLine;
        this.rightSideLine = rightSideLine;
    }

    /**
     * 一条边：是否有线、颜色、宽度和两端的留白(单位 dp)
     */
    static class SideLine {
        /**
         * When false, the other values of this side are ignored.
         */
        final boolean isHave;
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.isHave = isHave;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}

// Stand-in for the LayoutManager-FlowLayout library (com.library.flowlayout; not served by any registry): only what this app calls.
package com.library.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The flowing rows of the FlowLayout stand-in, filled from a FlowAdapter. After onMeasure, heightLines holds each
 * row's height, totalHeight their sum plus padding, and width the measured width.
 */
public class LineFlowLayout extends FlowLayout {
    protected int totalHeight;
    protected int width;
    protected List<Integer> heightLines = new ArrayList<>();

    public LineFlowLayout(Context context) {
        super(context);
    }

    public LineFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(FlowAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.mList.size(); i++) {
            View view = LayoutInflater.from(adapter.mContext).inflate(adapter.generateLayout(i), this, false);
            adapter.getView(adapter.mList.get(i), view);
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        int maxWidth = width - getPaddingLeft() - getPaddingRight();
        heightLines.clear();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                heightLines.add(lineHeight);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
        }
        if (lineWidth > 0) {
            heightLines.add(lineHeight);
        }
        totalHeight = getPaddingTop() + getPaddingBottom();
        for (int rowHeight : heightLines) {
            totalHeight += rowHeight;
        }
    }
}

/*
 * Caps a LineFlowLayout at a maximum number of lines, 3 by default, by re-measuring its height
 * from the per-line heights the parent layout computes. After each measure needExpand says whether
 * more lines exist than are shown, so a caller can offer an expand control; setLine changes the
 * cap and asks for a new layout pass.
 */
package com.melsaren.core.comc.home.taobao.baoping.flow;

import android.content.Context;
import android.util.AttributeSet;

import com.library.flowlayout.LineFlowLayout;

public class MyLineFlow extends LineFlowLayout {

    private int line = 3;
    public boolean needExpand;

    public MyLineFlow(Context context) {
        super(context);
    }

    public MyLineFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineFlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Relies on super.onMeasure having filled the inherited heightLines with one height per
        // line and set the inherited width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalHeight = 0;
        int linesize = heightLines.size();
        if (linesize > line) {
            needExpand = true;
        } else {
            needExpand = false;
        }
        // Example: five lines of 40px with a cap of 3 give 120px plus top and bottom padding and
        // needExpand true; no lines, or a cap of 0 or less, leave only the padding.
        linesize = Math.min(linesize, line);
        for (int i = 0; i < linesize; i++) {
            totalHeight += heightLines.get(i);
        }
        totalHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, totalHeight);

    }


    /**
     * Empties the inherited per-line heights without requesting a new layout.
     */
    public void resetheightLines() {
        heightLines.clear();
    }


    public void setLine(int line) {
        this.line = line;
        // requestLayout reruns onMeasure, which is what applies the new cap and refreshes
        // needExpand.
        requestLayout();
        invalidate();
    }

    public boolean isNeedExpand() {
        return needExpand;
    }
}

// Stand-in for the contrarywind WheelView of Android-PickerView 4.x (not served by any registry): only what this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows five items with the selected one in the middle between two divider lines. Dragging moves the items;
 * on release the middle one is selected and reported to the OnItemSelectedListener.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mDividerColor = 0xFFD5D5D5;
    private float mLineSpacingMultiplier = 1.6f;
    private int mItemHeightDp;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelected;
    private int mSelectedAtDown;
    private float mScrollY;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(0);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        mSelected = index;
        mScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mSelected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        requestLayout();
    }

    /**
     * Item height in dp; without it the height is the text size times the line spacing multiplier.
     */
    public void setItemHeight(int itemHeightDp) {
        mItemHeightDp = itemHeightDp;
        requestLayout();
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    private float itemHeight() {
        if (mItemHeightDp > 0) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemHeightDp, getResources().getDisplayMetrics());
        }
        return mPaint.getTextSize() * mLineSpacingMultiplier;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float center = getHeight() / 2f;
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, mPaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, mPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        float baseline = (mPaint.descent() + mPaint.ascent()) / 2;
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int index = mSelected + k;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = center + k * itemHeight + mScrollY;
            mPaint.setColor(Math.abs(y - center) < itemHeight / 2 ? mTextColorCenter : mTextColorOut);
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f, y - baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mSelectedAtDown = mSelected;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (count == 0) {
                    return true;
                }
                float itemHeight = itemHeight();
                mScrollY += event.getY() - mLastY;
                mLastY = event.getY();
                while (mScrollY > itemHeight / 2 && (mCyclic || mSelected > 0)) {
                    mSelected = (mSelected - 1 + count) % count;
                    mScrollY -= itemHeight;
                }
                while (mScrollY < -itemHeight / 2 && (mCyclic || mSelected < count - 1)) {
                    mSelected = (mSelected + 1) % count;
                    mScrollY += itemHeight;
                }
                if (!mCyclic) {
                    mScrollY = Math.max(Math.min(mScrollY, itemHeight / 2), -itemHeight / 2);
                }
                invalidate();
                return true;
            // Release only snaps the wheel back to the middle item; the library also flings with
            // the finger's speed and scrolls to an item that is tapped, which this stub does not.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollY = 0;
                invalidate();
                if (mSelected != mSelectedAtDown && mListener != null) {
                    mListener.onItemSelected(mSelected);
                }
                return true;
            default:
                return true;
        }
    }
}

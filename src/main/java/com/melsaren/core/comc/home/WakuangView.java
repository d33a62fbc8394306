/*
 * Places one ore bubble per WukuangBean at fixed fractional spots in a FrameLayout, above a
 * centred hint text. setList rebuilds the bubbles, and onLayout places each one by its index in
 * mViews. A tap removes the bubble from both mViews and the layout before passing its bean to the
 * listener. Showing or hiding the hint is left to the caller through showDefaultView and
 * hideDefaultView.
 */
package com.melsaren.core.comc.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.WukuangBean;
import com.melsaren.core.common.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine field: one ore bubble per item, spread over fixed spots. Tapping a bubble takes it
 * away (out of getmViews) and hands its item to the listener. With no ore a default hint shows.
 */
public class WakuangView extends FrameLayout {

    public interface OnItemClickListener {
        void itemClick(WukuangBean value);
    }

    /**
     * Spots as fractions of the free width and height; items past the last spot start over.
     */
    private static final float[][] SPOTS = {{0.1f, 0.2f}, {0.45f, 0.05f}, {0.8f, 0.2f}, {0.25f, 0.5f},
            {0.65f, 0.45f}, {0.05f, 0.8f}, {0.45f, 0.85f}, {0.85f, 0.75f}};

    /**
     * Bubbles in spot order; the hint view is never in it. getmViews hands out this live list, so
     * changes made through it move or drop bubbles on the next layout.
     */
    private final List<View> mViews = new ArrayList<>();
    private final TextView defaultView;
    private OnItemClickListener onItemClickListener;

    public WakuangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultView = new TextView(context);
        defaultView.setText("矿石生长中，请稍后再来");
        defaultView.setTextColor(Color.WHITE);
        addView(defaultView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<View> getmViews() {
        return mViews;
    }

    public void showDefaultView() {
        defaultView.setVisibility(VISIBLE);
    }

    public void hideDefaultView() {
        defaultView.setVisibility(GONE);
    }

    /**
     * Only the old bubbles are removed; the hint view stays as a child.
     */
    public void setList(List<WukuangBean> list) {
        for (View view : mViews) {
            removeView(view);
        }
        mViews.clear();
        for (final WukuangBean bean : list) {
            final TextView bubble = new TextView(getContext());
            bubble.setBackgroundResource(R.drawable.wk_paopao);
            bubble.setGravity(Gravity.CENTER);
            bubble.setTextColor(Color.WHITE);
            bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            bubble.setText(ConvertUtils.removeZero(bean.getNum8()) + "\n" + bean.getSymbol());
            bubble.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing it shifts every later bubble down one index. On the layout pass
                    // that removeView asks for, each of those bubbles moves to the previous spot.
                    mViews.remove(bubble);
                    removeView(bubble);
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(bean);
                    }
                }
            });
            mViews.add(bubble);
            addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super places the bubbles at the top left and centres the hint; the loop then moves the
        // bubbles to their spots.
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < mViews.size(); i++) {
            View view = mViews.get(i);
            // Example: a 1000 px wide view and a 100 px wide bubble at 0.45 give x = 900 * 0.45 =
            // 405, so the bubble never passes the right edge. The ninth bubble reuses the first
            // spot.
            float[] spot = SPOTS[i % SPOTS.length];
            int x = (int) ((getWidth() - view.getMeasuredWidth()) * spot[0]);
            int y = (int) ((getHeight() - view.getMeasuredHeight()) * spot[1]);
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
    }
}

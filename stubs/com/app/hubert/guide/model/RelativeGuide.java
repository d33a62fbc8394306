// Stand-in for NewbieGuide's RelativeGuide (com.app.hubert.guide.model): a layout placed on one
// side (gravity LEFT, TOP, RIGHT or BOTTOM) of a highlight, padding away from it.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RelativeGuide {

    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    private final int layoutRes;
    private final int gravity;
    private final int padding;

    public RelativeGuide(int layoutRes, int gravity) {
        this(layoutRes, gravity, 0);
    }

    public RelativeGuide(int layoutRes, int gravity, int padding) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        this.padding = padding;
    }

    /**
     * Inflates the layout into the overlay (a FrameLayout) beside the highlight's bounds.
     */
    public View getGuideLayout(ViewGroup parent, RectF highlight) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        MarginInfo marginInfo = new MarginInfo();
        switch (gravity) {
            case Gravity.LEFT:
                marginInfo.gravity = Gravity.RIGHT | Gravity.TOP;
                marginInfo.rightMargin = (int) (parent.getWidth() - highlight.left + padding);
                marginInfo.topMargin = (int) highlight.top;
                break;
            case Gravity.TOP:
                marginInfo.gravity = Gravity.LEFT | Gravity.BOTTOM;
                marginInfo.bottomMargin = (int) (parent.getHeight() - highlight.top + padding);
                marginInfo.leftMargin = (int) highlight.left;
                break;
            case Gravity.RIGHT:
                marginInfo.gravity = Gravity.LEFT | Gravity.TOP;
                marginInfo.leftMargin = (int) (highlight.right + padding);
                marginInfo.topMargin = (int) highlight.top;
                break;
            default:
                marginInfo.gravity = Gravity.LEFT | Gravity.TOP;
                marginInfo.topMargin = (int) (highlight.bottom + padding);
                marginInfo.leftMargin = (int) highlight.left;
                break;
        }
        offsetMargin(marginInfo, parent, view);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = marginInfo.gravity;
        params.setMargins(marginInfo.leftMargin, marginInfo.topMargin, marginInfo.rightMargin, marginInfo.bottomMargin);
        return view;
    }

    /**
     * Lets a subclass move the layout once its margins are worked out.
     */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View view) {
    }
}

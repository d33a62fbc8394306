// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators):
// a rounded line at the bottom, as wide as the title (MODE_MATCH_EDGE) or of a set width centred
// under it (MODE_EXACTLY), sliding with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<RectF> titleBounds = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    /**
     * Starts at 0, while MagicIndicator's LinePagerIndicator starts at 10dp, so MODE_EXACTLY draws
     * a zero-width line until setLineWidth is called.
     */
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private Integer[] colors = {0xff000000};
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    @Override
    public void onPositionDataProvide(List<RectF> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int current = Math.min(position, titleBounds.size() - 1);
        RectF from = titleBounds.get(current);
        RectF to = titleBounds.get(Math.min(current + 1, titleBounds.size() - 1));
        float left;
        float right;
        if (mode == MODE_EXACTLY) {
            float center = from.centerX() + (to.centerX() - from.centerX()) * positionOffset;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        } else {
            left = from.left + (to.left - from.left) * positionOffset;
            right = from.right + (to.right - from.right) * positionOffset;
        }
        line.set(left, getHeight() - lineHeight, right, getHeight());
        // Takes the current page's colour unchanged, while MagicIndicator blends the current and
        // next colours by positionOffset.
        paint.setColor(colors[current % colors.length]);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}

/*
 * Round check mark: unchecked it draws an outlined circle; checked it fills a circle and traces a
 * tick along a fixed three-point path. setChecked(true) runs a 600 ms animator that drives
 * progress from 0 to 1, and each update redraws. onDraw grows the filled circle over the first
 * half of progress and reveals the tick over the whole of it.
 */
package com.melsaren.core.common.view.tickview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melsaren.core.common.R;

/**
 * 圆形对勾：选中时圆变成主题色，白色对勾一笔画出来；未选中只有灰色圆圈
 */
public class TickView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private boolean checked;
    /**
     * Animation fraction from 0 to 1; it is reset to 0 when unchecked and is read only in the
     * checked branch of onDraw.
     */
    private float progress;

    public TickView(Context context) {
        this(context, null);
    }

    public TickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (!checked) {
            progress = 0;
            invalidate();
            return;
        }
        // Each call with true starts a new animation from 0, even if the view was already checked.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Stroke width and all tick points scale with the smaller side, so the shape stays square
        // and centred in a non-square view.
        float stroke = size / 16;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(stroke);
        if (!checked) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#CCCCCC"));
            // The radius is reduced by the stroke width, so the outline stays inside the view
            // bounds.
            canvas.drawCircle(cx, cy, size / 2 - stroke, paint);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_7052F3));
        // The filled circle reaches full size at half progress: at progress 0.25 it is at half
        // radius, and from 0.5 onward it is full.
        canvas.drawCircle(cx, cy, (size / 2 - stroke) * Math.min(1f, progress * 2), paint);
        float left = cx - size / 2;
        float top = cy - size / 2;
        tickPath.reset();
        // Tick points are fractions of a square of side size centred in the view: down from the
        // left point to the bottom point, then up to the right.
        tickPath.moveTo(left + size * 0.28f, top + size * 0.52f);
        tickPath.lineTo(left + size * 0.45f, top + size * 0.68f);
        tickPath.lineTo(left + size * 0.73f, top + size * 0.38f);
        PathMeasure measure = new PathMeasure(tickPath, false);
        Path drawn = new Path();
        // Copies the first progress fraction of the path's length into drawn, so at progress 0.5
        // half of the tick stroke is visible.
        measure.getSegment(0, measure.getLength() * progress, drawn, true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawPath(drawn, paint);
    }
}

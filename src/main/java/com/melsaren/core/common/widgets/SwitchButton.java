/*
 * Toggle switch drawn as a rounded track with a round knob; one progress value from 0 (off, knob
 * left) to 1 (on, knob right) drives knob position, track colour and the fading inner background.
 * A click calls toggle, which flips checked and animates progress when effects are enabled, while
 * setChecked jumps at once without animation. onMeasure asks for 50 by 30 dp, and onDraw derives
 * every shape from the measured height.
 */
package com.melsaren.core.common.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melsaren.core.common.R;

/**
 * 开关：圆角底 + 圆形按钮，点击切换，开启时按钮在右边，底色变成 sb_checked_color
 */
public class SwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    /**
     * The colour fields below are set only from XML attributes in the constructor, with fallbacks
     * when an attribute is missing.
     */
    private int checkedColor;
    private int uncheckColor;
    private int buttonColor;
    private int backgroundColor;
    private float borderWidth;
    private boolean enableEffect;
    private int effectDuration;
    /**
     * 按钮位置，0 在左边(关)，1 在右边(开)
     */
    private float progress;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        float density = getResources().getDisplayMetrics().density;
        checked = a.getBoolean(R.styleable.SwitchButton_sb_checked, false);
        checkedColor = a.getColor(R.styleable.SwitchButton_sb_checked_color, Color.parseColor("#7052F3"));
        uncheckColor = a.getColor(R.styleable.SwitchButton_sb_uncheck_color, Color.parseColor("#DDDDDD"));
        buttonColor = a.getColor(R.styleable.SwitchButton_sb_button_color, Color.WHITE);
        backgroundColor = a.getColor(R.styleable.SwitchButton_sb_background, Color.WHITE);
        // Used both as the inset of the inner background and as the knob outline width; defaults
        // to 1 dp.
        borderWidth = a.getDimension(R.styleable.SwitchButton_sb_border_width, density);
        enableEffect = a.getBoolean(R.styleable.SwitchButton_sb_enable_effect, true);
        effectDuration = a.getInt(R.styleable.SwitchButton_sb_effect_duration, 300);
        a.recycle();
        // progress starts at its end value, so an XML-checked switch is drawn on without
        // animation.
        progress = checked ? 1 : 0;
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // No animator runs here, so the knob jumps to its end position.
        progress = checked ? 1 : 0;
        invalidate();
    }

    private void toggle() {
        checked = !checked;
        float end = checked ? 1 : 0;
        if (!enableEffect) {
            progress = end;
            invalidate();
            return;
        }
        // Starts from the current progress rather than 0 or 1, so a tap during a running animation
        // reverses from where the knob is.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, end);
        animator.setDuration(effectDuration);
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes the 50 by 30 dp defaults unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2;
        rect.set(0, 0, getWidth(), height);
        paint.setStyle(Paint.Style.FILL);
        // The track colour switches at halfway, not gradually.
        paint.setColor(progress > 0.5f ? checkedColor : uncheckColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Shrinks the rect by the border width on each side, so the track stays visible as a ring
        // around the inner background.
        rect.inset(borderWidth, borderWidth);
        if (progress < 1) {
            paint.setColor(backgroundColor);
            // The inner background fades out as progress rises: at 0.3 the alpha is (int)(255 *
            // 0.7) = 178, and at 1 the branch is skipped and the whole track shows checkedColor.
            paint.setAlpha((int) (255 * (1 - progress)));
            canvas.drawRoundRect(rect, radius - borderWidth, radius - borderWidth, paint);
            // setColor takes its alpha from the colour, but this restores full opacity before the
            // knob colour is set.
            paint.setAlpha(255);
        }
        float buttonRadius = radius - borderWidth;
        // The knob centre moves from radius to width - radius: width 150 and height 90 give 45
        // when off and 45 + 60 = 105 when on.
        float cx = radius + (getWidth() - height) * progress;
        paint.setColor(buttonColor);
        canvas.drawCircle(cx, radius, buttonRadius, paint);
        // A second pass strokes the same circle, outlining the knob with uncheckColor.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(uncheckColor);
        canvas.drawCircle(cx, radius, buttonRadius, paint);
    }
}

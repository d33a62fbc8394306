// Part of the NewbieGuide stand-in: the overlay of one guide page, a dimmed window with holes
// around the highlighted views and the page's guide layouts beside them.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;

class GuideLayout extends FrameLayout {

    private static final int DIM_COLOR = 0xb2000000;

    private final GuidePage page;
    private final Controller controller;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean guidesAdded;

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        this.controller = controller;
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        setClickable(true);
    }

    /**
     * The guide layouts are placed by the overlay's size, so they are added once it has one.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (guidesAdded) {
            return;
        }
        guidesAdded = true;
        post(new Runnable() {
            @Override
            public void run() {
                for (HighLight highLight : page.getHighLights()) {
                    HighlightOptions options = highLight.getOptions();
                    if (options != null && options.getRelativeGuide() != null) {
                        addView(options.getRelativeGuide().getGuideLayout(GuideLayout.this, highLight.getRectF(GuideLayout.this)));
                    }
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(DIM_COLOR);
        for (HighLight highLight : page.getHighLights()) {
            float round = highLight.getRound();
            canvas.drawRoundRect(highLight.getRectF(this), round, round, holePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (HighLight highLight : page.getHighLights()) {
                HighlightOptions options = highLight.getOptions();
                if (options != null && options.getOnClickListener() != null
                        && highLight.getRectF(this).contains(event.getX(), event.getY())) {
                    options.getOnClickListener().onClick(this);
                    return true;
                }
            }
            if (page.isEverywhereCancelable()) {
                controller.onPageCancelled();
            }
        }
        return true;
    }
}

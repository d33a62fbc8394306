// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib): wraps the window content; a drag
// that starts at the tracked (left) edge slides the content away and finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;

    private Activity activity;
    private View content;
    private int edgeFlags = EDGE_LEFT;
    private boolean enableGesture = true;
    private final int edgeSize;
    private final int touchSlop;
    private boolean tracking;
    private boolean dragging;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handle(ev) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handle(event);
    }

    private boolean handle(MotionEvent event) {
        // Only the left edge works here; the library also tracks its right and bottom edge flags,
        // which in this stub turn the gesture off.
        if (!enableGesture || content == null || (edgeFlags & EDGE_LEFT) == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                tracking = downX < edgeSize;
                dragging = false;
                return tracking;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !dragging && event.getX() - downX > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    content.setTranslationX(Math.max(0, event.getX() - downX));
                }
                return tracking;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasTracking = tracking;
                // The library also closes on any rightward fling and by default past 0.3 of the
                // width; this stub ignores velocity and uses a third.
                if (dragging && content.getTranslationX() > getWidth() / 3f) {
                    content.animate().translationX(getWidth()).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                            activity.overridePendingTransition(0, 0);
                        }
                    });
                } else if (dragging) {
                    content.animate().translationX(0);
                }
                tracking = false;
                dragging = false;
                return wasTracking;
        }
        return false;
    }
}

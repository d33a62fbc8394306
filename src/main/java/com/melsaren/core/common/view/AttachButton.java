/*
 * Makes an image view draggable inside its parent and, on release, springs it to the nearer left
 * or right edge. onTouchEvent keeps state across one gesture. ACTION_DOWN records the finger
 * position and the parent's size and window top. ACTION_MOVE shifts the view by each finger delta
 * within those bounds, and ACTION_UP animates the snap. Whether the gesture counted as a drag
 * decides if the event is consumed or handed to ImageView.
 */
package com.melsaren.core.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

public class AttachButton extends ImageView {

    private final String TAG = "AttachButton";
    /**
     * Reset on ACTION_DOWN and set true once one move step covers 2 px or more; it then stays true
     * until the next press, so the release of a drag is not passed on as a click.
     */
    private boolean isDrug = false;

    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private int mRootTopY = 0;
    private float mLastRawX, mLastRawY;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float mRawX= ev.getRawX();
        float mRawY= ev.getRawY();
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                isDrug = false;
                mLastRawX = mRawX;
                mLastRawY = mRawY;

                // The parent's size is re-read on every press, so the bounds follow layout
                // changes.
                ViewGroup mViewGroup = (ViewGroup)this.getParent();
                if(mViewGroup!=null){
                    int[] location = new int[2];
                    mViewGroup.getLocationInWindow(location);
                    mRootMeasuredHeight = mViewGroup.getMeasuredHeight();
                    mRootMeasuredWidth = mViewGroup.getMeasuredWidth();
                    mRootTopY = location[1];
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Moves outside the parent are dropped without updating the last position, so the
                // next accepted move applies the whole accumulated delta.
                if (mRawX< 0 || mRawX> mRootMeasuredWidth|| mRawY < mRootTopY || mRawY > (mRootMeasuredHeight+mRootTopY)) {
                    break;
                }
                //加入容差值
                float differenceValueX = mRawX- mLastRawX;
                float differenceValueY = mRawY- mLastRawY;
                if( !isDrug){
                    double movedDistance = Math.sqrt(differenceValueX*differenceValueX + differenceValueY*differenceValueY);
                    if( movedDistance< 2)
                        isDrug = false;
                    else
                        isDrug = true;
                }

                float desX = this.getX()+differenceValueX;
                float desY = this.getY()+differenceValueY;
                //判断是否超出原limit范围
                float rightBottomX = mRootMeasuredWidth- this.getWidth();//X轴右边可以到达的距离
                float rightBottomY = mRootMeasuredHeight- this.getHeight();//Y轴下边可以到达的距离的

                //X轴坐标轴的处理
                desX = desX<0? 0 : desX> rightBottomX? rightBottomX :desX;
                //Y轴坐标轴的处理
                desY = desY<0? 0: desY> rightBottomY? rightBottomY: desY;

                this.setX(desX);
                this.setY(desY);

                mLastRawX = mRawX;
                mLastRawY = mRawY;

                break;
            case MotionEvent.ACTION_UP:
                // With a parent width of 1080 the middle is 540, so a last raw X of 600 snaps the
                // view right and 540 or less snaps it to 0.
                float middlePointX = mRootMeasuredWidth/2;
                if( mLastRawX<=middlePointX){
                    this.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0).start();
                }else{
                    this.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(mRootMeasuredWidth- this.getWidth()).start();

                }

                break;
            default:
                break;
        }

        // A drag consumes the event; otherwise ImageView handles it, giving normal press and click
        // behaviour.
        return isDrug?isDrug: super.onTouchEvent(ev);
    }
}

// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only what this app calls.
// Hosts its first child as the content; pulling down at the top refreshes; a RecyclerView content scrolled to its end
// (or any content pulled up at its end) loads more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mNoMoreData;
    private int mOffset;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (mState == RefreshState.None && canLoadMore()) {
                        startLoadMore();
                    }
                }
            });
        }
        if (sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mHeader.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
    }

    /**
     * Over-scroll bounce and drag are not drawn; the flag is accepted and ignored.
     */
    public void setEnableOverScrollBounce(boolean enabled) {
    }

    /**
     * Over-scroll bounce and drag are not drawn; the flag is accepted and ignored.
     */
    public void setEnableOverScrollDrag(boolean enabled) {
    }

    /**
     * The footer always follows: after the last page it can still be pulled into sight showing no more data.
     */
    public void setEnableFooterFollowWhenLoadFinished(boolean enabled) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * Starts a refresh on the next turn of the main loop, so a listener set right after this call is the one called.
     */
    public boolean autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    public boolean autoLoadMore() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None && !mNoMoreData && mListener instanceof OnLoadMoreListener) {
                    startLoadMore();
                }
            }
        });
        return true;
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    public void finishRefresh(int delayed) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    setState(RefreshState.None);
                    animateOffsetTo(0);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }

    public void finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
            animateOffsetTo(0);
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateOffsetTo(height(mHeader, 60));
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateOffsetTo(-height(mFooter, 50));
        ((OnLoadMoreListener) mListener).onLoadMore(this);
    }

    private boolean canRefresh() {
        return mEnableRefresh && mContent != null && !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mEnableLoadMore && mListener instanceof OnLoadMoreListener && mContent != null
                && !mContent.canScrollVertically(1)
                && (mEnableLoadMoreWhenContentNotFull || mContent.canScrollVertically(-1));
    }

    private boolean canLoadMore() {
        return !mNoMoreData && canPullUp();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private int height(RefreshInternal internal, int defaultDp) {
        if (internal != null && internal.getView().getMeasuredHeight() > 0) {
            return internal.getView().getMeasuredHeight();
        }
        return DensityUtil.dp2px(defaultDp);
    }

    private void animateOffsetTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target).setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /**
     * Moves the content by offset px (down for the header, up for the footer) and the header and footer with it.
     */
    private void setOffset(int offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        if (mHeader != null) {
            mHeader.getView().setTranslationY(Math.max(offset, 0));
            int height = height(mHeader, 60);
            mHeader.onMoving(Math.max(offset, 0) / (float) height, Math.max(offset, 0), height);
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(Math.min(offset, 0));
            int height = height(mFooter, 50);
            mFooter.onMoving(Math.max(-offset, 0) / (float) height, Math.max(-offset, 0), height);
        }
    }

    private boolean startDragging(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (mState != RefreshState.None || Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (dy > 0 ? canRefresh() : canPullUp()) {
            mDragging = true;
            mDownY = ev.getY();
            setState(dy > 0 ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startDragging(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDragging(ev)) {
                    return true;
                }
                int offset = (int) ((ev.getY() - mDownY) / 2);
                if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
                    setOffset(Math.max(offset, 0));
                    RefreshState state = mOffset >= height(mHeader, 60) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
                    if (state != mState) {
                        setState(state);
                    }
                } else {
                    setOffset(Math.max(Math.min(offset, 0), -2 * height(mFooter, 50)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (mState == RefreshState.PullUpToLoad && !mNoMoreData) {
                        startLoadMore();
                    } else {
                        setState(RefreshState.None);
                        animateOffsetTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            height = mContent.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int innerWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeader != null) {
            mHeader.getView().measure(innerWidth, unspecified);
        }
        if (mFooter != null) {
            mFooter.getView().measure(innerWidth, unspecified);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = top;
        if (mContent != null) {
            MarginLayoutParams params = (MarginLayoutParams) mContent.getLayoutParams();
            int contentTop = top + params.topMargin;
            mContent.layout(left + params.leftMargin, contentTop,
                    left + params.leftMargin + mContent.getMeasuredWidth(), contentTop + mContent.getMeasuredHeight());
            bottom = contentTop + mContent.getMeasuredHeight() + params.bottomMargin;
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}

/*
 * Title bar built from an inflated layout, with a left back area, a centre title, a right area
 * that shows either text or an icon, and an optional bottom line. The back area finishes the
 * Activity found by unwrapping the view's context; the setDefalutTtitle overloads fill the title
 * and set up the right area and its click listener.
 */
package com.melsaren.core.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaren.core.common.R;
import com.melsaren.core.common.utils.UIUtils;

/**
 * 通用标题栏：左边返回(默认关闭所在的 activity)，中间标题，右边文字或图标
 */
public class BaseTitleBar extends RelativeLayout {
    /**
     * These views are public so callers can change them directly, beyond what the setters cover.
     */
    public RelativeLayout rl_content;
    public RelativeLayout rlLeft;
    public ImageView imgLeft;
    public TextView tvCenter;
    public RelativeLayout rlRight;
    public TextView tvRight;
    private View viewLine;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_base_title_bar, this, true);
        rl_content = findViewById(R.id.title_rl_content);
        rlLeft = findViewById(R.id.title_rl_left);
        imgLeft = findViewById(R.id.title_img_left);
        tvCenter = findViewById(R.id.title_tv_center);
        rlRight = findViewById(R.id.title_rl_right);
        tvRight = findViewById(R.id.title_tv_right);
        viewLine = findViewById(R.id.title_view_line);
        // The back click is fixed here; callers can replace it with their own listener on rlLeft.
        rlLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private Activity getActivity() {
        Context context = getContext();
        // A view's context may be a wrapper around the Activity, such as a theme wrapper, so base
        // contexts are followed until an Activity appears; the result is null if none is found,
        // and the back click then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setDefalutTtitle(String title) {
        tvCenter.setText(title);
    }

    /**
     * 右边显示文字
     */
    public void setDefalutTtitle(String title, String right, OnClickListener listener) {
        tvCenter.setText(title);
        // Clearing the drawables first matters when the same bar earlier showed an icon.
        tvRight.setCompoundDrawables(null, null, null, null);
        tvRight.setText(right);
        // The listener goes on the whole right container, not only the text, so the larger area is
        // clickable.
        rlRight.setOnClickListener(listener);
    }

    /**
     * 右边显示图标
     */
    public void setDefalutTtitle(String title, int rightIcon, OnClickListener listener) {
        tvCenter.setText(title);
        // Clears any earlier text so only the icon shows.
        tvRight.setText("");
        tvRight.setCompoundDrawables(UIUtils.getCompoundDrawables(getContext(), rightIcon), null, null, null);
        rlRight.setOnClickListener(listener);
    }

    /**
     * 标题栏底部的分割线，默认不显示
     */
    public void setLineVisible(boolean visible) {
        viewLine.setVisibility(visible ? VISIBLE : GONE);
    }
}

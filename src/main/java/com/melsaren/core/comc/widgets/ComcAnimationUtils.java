/*
 * Runs short property animations on views. They fade a top panel in and out, slide a notice in
 * before starting a frame animation, and move a floating image toward or away from its nearer
 * screen edge. Others fly a view out before removing it from its parent, or streak a view
 * diagonally. Each method builds and starts its own animators, and showTopViewAnimation cancels a
 * pending hide.
 */
package com.melsaren.core.comc.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCore;
import com.melsaren.core.common.utils.DeviceUtils;

public class ComcAnimationUtils {

    public static void showTopViewAnimation(View view) {
        // Cancelling the property animator keeps a running hideTopViewAnimation from firing its
        // end action and setting the view GONE after it was shown. The view then fades in while
        // rising from 100 px below over 300 ms.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 100, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.play(alpha).with(translationY);
        animatorSet.start();
    }

    public static void hideTopViewAnimation(final View view) {
        // Resetting to the fully shown state makes the fade always start from visible, even if a
        // show animation was midway.
        view.setAlpha(1);
        view.setTranslationY(0);
        view.animate().alpha(0).translationY(100).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Slides view in from 100 dp to the right in 200 ms with tv_notify and imgIcon hidden. When
     * the slide ends they appear, the text fades in over 1000 ms, and imgIcon plays the shop frame
     * animation for flag 1 or the other one for any other flag. Both drawables must be animation
     * lists, or the cast throws.
     */
    public static void changeXingQiu(View view, TextView tv_notify, ImageView imgIcon, int flag) {
        view.setVisibility(View.VISIBLE);
        tv_notify.setVisibility(View.GONE);
        imgIcon.setVisibility(View.GONE);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dp2px(100), 0);
        ObjectAnimator alphaTextView = ObjectAnimator.ofFloat(tv_notify, "alpha", 0, 1);
        alphaTextView.setDuration(1000);
        translationX.setDuration(200);
        translationX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv_notify.setVisibility(View.VISIBLE);
                imgIcon.setVisibility(View.VISIBLE);
                alphaTextView.start();
                AnimationDrawable animationDrawable;
                if (flag == 1) {//说明是商品
                    animationDrawable = (AnimationDrawable) tv_notify.getContext().getResources().getDrawable(R.drawable.icon_shop_anim);
                } else {
                    animationDrawable = (AnimationDrawable) tv_notify.getContext().getResources().getDrawable(R.drawable.icon_xingqiu_anim);
                }
                imgIcon.setImageDrawable(animationDrawable);
                animationDrawable.start();
            }
        });
        translationX.start();
    }

    public static void showFloatImage(View view) {
        int fromX = DensityUtil.dp2px(100);
        int toX = 0;
        // A view in the left half of the screen is animated relative to the left edge instead. At
        // 1080 px width and density 3, fromX is -1080-300+162 = -1218 and toX is -1080+162 = -918;
        // a view on the right slides from 300 to 0.
        if (view.getX() < DeviceUtils.getScreenWidth(BaseCore.app) / 2) {
            fromX = -DeviceUtils.getScreenWidth(BaseCore.app) - DensityUtil.dp2px(100) + DensityUtil.dp2px(54);
            toX = -DeviceUtils.getScreenWidth(BaseCore.app) + DensityUtil.dp2px(54);
        }
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
        translationX.setDuration(300);
        translationX.start();
    }

    public static void hideFloatImage(View view) {
        int fromX = DensityUtil.dp2px(100);
        int toX = 0;
        if (view.getX() < DeviceUtils.getScreenWidth(BaseCore.app) / 2) {
            toX = -DeviceUtils.getScreenWidth(BaseCore.app) + DensityUtil.dp2px(54);
            fromX = toX - DensityUtil.dp2px(100);
        }
        // Plays showFloatImage's end points in reverse, for example -918 to -1218 on the left side
        // or 0 to 300 on the right.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", toX, fromX);
        translationX.setDuration(300);
        translationX.start();
    }

    public static void ciclrRemoveAnim(final View view, final RelativeLayout parent) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", view.getX(), DensityUtil.dp2px(135));
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", view.getY(), 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(800);
        animatorSet.play(translationX).with(translationY).with(alpha);
        animatorSet.start();
        // The listener is added after start() but still gets the end event, which arrives later on
        // the UI thread; only then is the view removed from parent.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                parent.removeView(view);
            }
        });
    }

    /**
     * temp offsets the start. For temp 200 the view runs x from -200 to minus the screen width and
     * y from 0 to half the screen height minus 200. A negative temp starts x at 0 and y at 100 dp.
     */
    public static void meteorAnim(View view, int temp) {
        int dx = 0 - temp;
        int dy = DeviceUtils.getScreenHeight(view.getContext()) / 2 - temp;
        int starty = 0;
        if (temp < 0) {
            dx = 0;
            starty = DensityUtil.dp2px(100);
        }
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", dx, -DeviceUtils.getScreenWidth(view.getContext()));
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", starty, dy);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.play(translationX).with(translationY).with(alpha);
        animatorSet.start();
    }

}

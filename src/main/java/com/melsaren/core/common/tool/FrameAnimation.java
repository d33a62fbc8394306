package com.melsaren.core.common.tool;

import android.widget.ImageView;

/**
 * Plays the frames on the ImageView from construction on, one every duration ms, looping when
 * isRepeat. It stops by itself once the view is detached.
 */
public class FrameAnimation {
    private ImageView imageView;
    private int[] frameRes;
    private int duration;
    private boolean isRepeat;
    private int index;

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean isRepeat) {
        this.imageView = imageView;
        this.frameRes = frameRes;
        this.duration = duration;
        this.isRepeat = isRepeat;
        if (frameRes.length > 0) {
            showFrame();
        }
    }

    private void showFrame() {
        imageView.setImageResource(frameRes[index]);
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (index == frameRes.length - 1) {
                    if (!isRepeat) {
                        return;
                    }
                    index = 0;
                } else {
                    index++;
                }
                showFrame();
            }
        }, duration);
    }
}

/*
 * Feeds banner images to GlideUtils.loadImage. Each path must be a String, since any other object
 * fails the cast with a ClassCastException.
 */
package com.melsaren.core.common.tool;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.loadImage(imageView, (String) path, context);
    }
}

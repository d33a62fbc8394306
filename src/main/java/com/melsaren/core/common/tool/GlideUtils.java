/*
 * Helpers that load images into ImageViews, or fetch a Bitmap, through Glide. Every method falls
 * back to the application Context from BaseCore when it is given a null Context. The view loaders
 * use GlideApp, the generated API enabled by the AppGlideModule in this package, and most set
 * centerCrop with DiskCacheStrategy.ALL. downLoadImage uses plain Glide and returns the Bitmap
 * through the IsSuccess callback.
 */
package com.melsaren.core.common.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melsaren.core.common.R;
import com.melsaren.core.common.base.BaseCore;

public class GlideUtils {

    public static void loadImage(ImageView mImageView, String url, Context context) {
        // With the application Context the request follows the app's lifecycle rather than a
        // screen's, so it is not cancelled when an Activity goes away.
        Context mContext = context == null ? BaseCore.app : context;
        GlideApp.with(mContext)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);
    }

    /**
     * Loads an animated GIF with Glide's default cache and scaling, with no placeholder or crop.
     */
    public static void loadGif(ImageView mImageView, String url, Context context) {
        Context mContext = context == null ? BaseCore.app : context;
        GlideApp.with(mContext)
                .asGif()
                .load(url)
                .into(mImageView);
    }



    /**
     * Avatar loader: the default head image is shown while loading and also if the load fails.
     */
    public static void loadUserImage(ImageView mImageView, String url, Context context) {
        Context mContext = context == null ? BaseCore.app : context;
        GlideApp.with(mContext)
                .load(url)
                .placeholder(R.drawable.head_img1_defauit)
                .error(R.drawable.head_img1_defauit)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);
    }

    public static void loadImage(ImageView mImageView, String url, Context context, int holder) {
        Context mContext = context == null ? BaseCore.app : context;
        // A holder of 0 means use the goods default image. Example: holder 0 shows
        // img_goods_moren, and any nonzero id is used for both placeholder and error.
        int holderId = R.drawable.img_goods_moren;
        if (holder != 0) {
            holderId = holder;
        }
        GlideApp.with(mContext)
                .load(url)
                .placeholder(holderId)
                .error(holderId)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);
    }

    /**
     * Receives the decoded Bitmap from downLoadImage.
     */
    public interface IsSuccess {
        void success(Bitmap resource);
    }

    /* 传入 activity 时需确保其未销毁 */
    public static void downLoadImage(String path, Context mcontext, IsSuccess isSuccess) {
        Context context = mcontext == null ? BaseCore.app : mcontext;
        RequestOptions options = new RequestOptions()
                .error(R.drawable.login_logo_icon)
                .centerCrop();
        // asBitmap decodes the result as a Bitmap even when the source is a GIF.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(path);
        builder.apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load is only passed to super, so the IsSuccess callback is never called
                // and the caller gets no signal.
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A null callback is allowed, and then the loaded Bitmap is simply dropped.
                if (isSuccess != null) {
                    isSuccess.success(resource);
                }
            }
        });


    }


}

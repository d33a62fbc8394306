/*
 * Starts shares to WeChat through the Umeng ShareAction API. It can share a web link with a
 * thumbnail, or an image from a path or a Bitmap. Every share method maps shareType 2 to
 * WEIXIN_CIRCLE and any other value to WEIXIN. Result handling starts from UMShareDefalutListener,
 * which shows a toast. Variants that take a ShareResultListener override onResult so the toast is
 * shown first and then success() is called. The listener-taking shareH5 first loads the thumbnail
 * as a Bitmap with Glide and only shares once that load ends. shareRestlt is separate from these:
 * it fires a share request to the backend API.
 */
package com.melsaren.core.common.third_sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.R;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import io.reactivex.functions.Consumer;

public class ShareUtil {

    /**
     * Shares a link without a result listener. The thumbnail is passed to Umeng as a URL string,
     * so it is never preloaded here.
     */
    public static void shareH5(ShareDatabean bean, int shareType) {
        UMWeb web = new UMWeb(bean.webUrl);
        web.setTitle(bean.title);
        web.setDescription(bean.des);
        UMImage mImage = new UMImage(bean.activity, bean.imgUrl);
        web.setThumb(mImage);
        // Example: shareType 1 or 0 stays on WEIXIN (a chat), and 2 switches to WEIXIN_CIRCLE.
        SHARE_MEDIA Platform = SHARE_MEDIA.WEIXIN;

        if (shareType == 2) {
            /* *
             * 微信朋友圈
             * */
            Platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        // The plain default listener gives the user a toast for success, error or cancel, and
        // nothing else.
        new ShareAction(bean.activity)
                .withMedia(web)
                .setPlatform(Platform)
                .setCallback(new UMShareDefalutListener())
                .share();

    }

    /**
     * Runs asynchronously. The share is not started in this call; doShareWeb runs later from a
     * Glide callback, after the image URL has loaded or failed. The web object is captured by the
     * anonymous target, so its thumb is set before sharing.
     */
    public static void shareH5(ShareDatabean bean, int shareType, ShareResultListener resultListener) {
        UMWeb web = new UMWeb(bean.webUrl);
        web.setTitle(bean.title);
        web.setDescription(bean.des);

        // The error drawable given here is not the image used when the load fails. onLoadFailed
        // below builds its own UMImage from img_login_logo.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.img_login_logo)
                .centerCrop();
        // Glide is bound to the bean's Activity, so that Activity must still be alive when this
        // request is made.
        RequestBuilder<Bitmap> builder = Glide.with(bean.activity).asBitmap().load(bean.imgUrl);
        builder.apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                /* 加载失败时用默认图作缩略图 */
                web.setThumb(new UMImage(bean.activity, R.drawable.img_login_logo));
                doShareWeb(bean, shareType, resultListener, web);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // On success the loaded Bitmap becomes the thumbnail instead of the URL string.
                web.setThumb(new UMImage(bean.activity, resource));
                doShareWeb(bean, shareType, resultListener, web);
            }
        });
    }

    /**
     * Shared last step for the listener-taking shareH5. It expects the web object to already carry
     * its title, description and thumbnail.
     */
    private static void doShareWeb(ShareDatabean bean, int shareType, ShareResultListener resultListener, UMWeb web) {
        SHARE_MEDIA Platform = SHARE_MEDIA.WEIXIN;
        if (shareType == 2) {
            /* *
             * 微信朋友圈
             * */
            Platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        new ShareAction(bean.activity)
                .withMedia(web)
                .setPlatform(Platform)
                .setCallback(new UMShareDefalutListener() {

                             @Override
                             public void onResult(SHARE_MEDIA share_media) {
                                 // Calling super first keeps the default success toast before the
                                 // caller is told.
                                 super.onResult(share_media);
                                 // A null listener is allowed. Errors and cancels never reach it,
                                 // because only onResult is overridden.
                                 if (resultListener != null) {
                                     resultListener.success();
                                 }
                             }
                         }
                )
                .share();
    }

    /**
     * Shares an image from a path string. The same path also builds a separate UMImage that serves
     * as its thumbnail.
     */
    public static void shareImage(Activity activity, String path, int shareType, ShareResultListener resultListener) {
        UMImage image = new UMImage(activity, path);
        UMImage thumb = new UMImage(activity, path);
        image.setThumb(thumb);
        // SCALE compresses by shrinking dimensions, and PNG is the format Umeng uses for that
        // compressed output.
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressFormat = Bitmap.CompressFormat.PNG;
        SHARE_MEDIA Platform = SHARE_MEDIA.WEIXIN;
        if (shareType == 2) {
            /* *
             * 微信朋友圈
             * */
            Platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(Platform)
                .setCallback(new UMShareDefalutListener() {
                                 @Override
                                 public void onResult(SHARE_MEDIA share_media) {
                                     super.onResult(share_media);
                                     if (resultListener != null) {
                                         resultListener.success();
                                     }
                                 }
                             }
                )
                .share();
    }

    /**
     * Same as the path variant, except that the image and thumbnail are both built from an
     * in-memory Bitmap.
     */
    public static void shareImage(Activity activity, Bitmap bitmap, int shareType, ShareResultListener resultListener) {
        UMImage image = new UMImage(activity, bitmap);
        UMImage thumb = new UMImage(activity, bitmap);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressFormat = Bitmap.CompressFormat.PNG;
        SHARE_MEDIA Platform = SHARE_MEDIA.WEIXIN;
        if (shareType == 2) {
            /* *
             * 微信朋友圈
             * */
            Platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(Platform)
                .setCallback(new UMShareDefalutListener() {
                                 @Override
                                 public void onResult(SHARE_MEDIA share_media) {
                                     super.onResult(share_media);
                                     if (resultListener != null) {
                                         resultListener.success();
                                     }
                                 }
                             }
                )
                .share();
    }


    /**
     * Has no result listener, and uses QUALITY compression with no explicit compressFormat, unlike
     * the listener-taking Bitmap variant.
     */
    public static void shareImage(Activity activity, Bitmap bitmap, int shareType) {
        UMImage image = new UMImage(activity, bitmap);
        UMImage thumb = new UMImage(activity, bitmap);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        SHARE_MEDIA Platform = SHARE_MEDIA.WEIXIN;
        if (shareType == 2) {
            /* *
             * 微信朋友圈
             * */
            Platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        // An empty anonymous subclass, so it behaves exactly like the default toast listener.
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(Platform)
                .setCallback(new UMShareDefalutListener() {
                             }
                )
                .share();
    }



    /* 分享回调接口*/
    public static void shareRestlt() {
        // Sends the share request through Retrofit and the RxHelper.rxIo transformer. The response
        // and any error are both dropped by the empty consumers.
        RetrofitClient.createApi(ComcApi.class)
                .share()
                .compose(RxHelper.rxIo())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    // Having an error consumer keeps RxJava from routing a failed request to its
                    // global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

}

/*
 * Inflates a product share layout off-screen and fills in the name, price and two bitmaps. It
 * sizes the layout to the screen width by 640dp, renders it into a bitmap, and hands that bitmap
 * to ShareUtil.shareImage. layoutView must run before loadBitmapFromView, because the bitmap size
 * is taken from the view's laid-out width and height.
 */
package com.melsaren.core.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.common.R;
import com.melsaren.core.common.third_sdk.ShareResultListener;
import com.melsaren.core.common.third_sdk.ShareUtil;

public class ShareBitmapUtil {

    public static void initBitmap(Activity mActivity, String priductName, String currency, String price, Bitmap goodBitmap, Bitmap ewmCodeBimap, int shareFlg) {
        // If either bitmap is missing, the method returns silently and nothing is shared.
        if (goodBitmap == null || ewmCodeBimap == null) return;
        int width = DeviceUtils.getScreenWidth(mActivity);
        int height = DensityUtil.dp2px(640);
        //直接通过View来绘制圖片
        View view = LayoutInflater.from(mActivity).inflate(R.layout.product_share_layout, null);
        ImageView product_img = view.findViewById(R.id.product_img);
        TextView product_name = view.findViewById(R.id.product_name);
        ImageView product_price_img = view.findViewById(R.id.img_price);
        TextView product_price_tx = view.findViewById(R.id.tv_price);
        RoundedImageView er_code_img = view.findViewById(R.id.er_code_img);

        product_name.setText(priductName);
        // Only "comc" and "ore" swap the icon. Any other non-empty currency keeps the layout's
        // default icon but still shows the price. An empty currency hides both views; INVISIBLE
        // keeps their space.
        if (EmptyUtils.isNotEmpty(currency)) {
            if (currency.equals("comc")) {
                product_price_img.setImageResource(R.drawable.spxq_comc_icon1_litter);
            } else if (currency.equals("ore")) {
                product_price_img.setImageResource(R.drawable.spxq_kuangshi_icon1_litter);
            }
            product_price_tx.setText(price);
        } else {
            product_price_img.setVisibility(View.INVISIBLE);
            product_price_tx.setVisibility(View.INVISIBLE);
        }
        product_img.setImageBitmap(goodBitmap);
        er_code_img.setImageBitmap(ewmCodeBimap);
        layoutView(view, width, height);
        Bitmap shareBitmap = loadBitmapFromView(view);
        if (shareBitmap != null) {
            ShareUtil.shareImage(mActivity, shareBitmap, shareFlg, new ShareResultListener() {
                @Override
                public void success() {
                    ShareUtil.shareRestlt();
                }
            });
        }
    }

    /**
     * 测量高宽
     */
    public static void layoutView(View v, int width, int height) {
        // The view is laid out again after measuring. With EXACTLY specs, the measured size equals
        // the requested width and height, so the final bounds match them.
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 生成bitmap
     */
    public static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // createBitmap fails on a zero width or height, which is why a prior layout is needed.
        // RGB_565 uses 2 bytes per pixel and has no alpha; a 1080×1920 view takes about 4 MB.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);

        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        // Draws over the white fill, so transparent parts of the layout come out white rather than
        // black.
        v.draw(c);
        return bmp;
    }
}

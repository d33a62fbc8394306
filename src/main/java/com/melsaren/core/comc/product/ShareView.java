/*
 * Renders its inflated layout off screen into a Bitmap for sharing. The constructor replaces the
 * default 720x1280 target with the screen size and inflates the layout into this view. createImage
 * forces a measure and layout at that size and then draws the whole view. createImage2 runs the
 * same measure and layout but draws only the fl_container child, at its own laid-out size. Both
 * methods measure and lay out first, so the result does not depend on any earlier layout pass.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.utils.DeviceUtils;

public class ShareView extends FrameLayout {
    // 生成图片高宽设定，初始化时替换为屏幕宽高
    private int IMAGE_WIDTH = 720;
    private int IMAGE_HEIGHT = 1280;
    /**
     * Inner container found in init; createImage2 crops its output to this view's bounds.
     */
    private FrameLayout share_ll;

    public ShareView(Context context) {
        super(context);
        init();
    }


    private void init() {
        IMAGE_WIDTH = DeviceUtils.getScreenWidth(getContext());
        IMAGE_HEIGHT = DeviceUtils.getScreenHeight(getContext());

        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.share_view_layout, this);
        share_ll=mainView.findViewById(R.id.fl_container);
    }

    public void setInfo(String url)
    {

    }

    /**
     * RGB_565 uses 2 bytes per pixel and has no alpha channel, so transparent areas come out
     * opaque. On a 1080x1920 screen the bitmap takes 1080*1920*2 = 4,147,200 bytes.
     */
    public Bitmap createImage()
    {
        // 放大缩小后需要重新布局
        int measuredWidth = MeasureSpec.makeMeasureSpec(IMAGE_WIDTH,
                MeasureSpec.EXACTLY);
        int measuredHeight = MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT,
                MeasureSpec.EXACTLY);
        // 重新Measure view
        this.measure(measuredWidth, measuredHeight);

        // 重新确定View的布局
        this.layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);

        // 根据视图大小构建Bitmap (这里使用RGB_565格式)
        Bitmap bmp = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.RGB_565);
        // 并创建一个Canvas加载Bitmap
        Canvas canvas = new Canvas(bmp);
        // 该操作会防止View上出现锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        // 并绘制到这个Canvas上
        this.draw(canvas);
        return bmp;
    }
    public Bitmap createImage2()
    {
        // 放大缩小后需要重新布局
        int measuredWidth = MeasureSpec.makeMeasureSpec(IMAGE_WIDTH,
                MeasureSpec.EXACTLY);
        int measuredHeight = MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT,
                MeasureSpec.EXACTLY);
        // 重新Measure view
        this.measure(measuredWidth, measuredHeight);

        // 重新确定View的布局
        this.layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);

        // These sizes are only valid after the layout call above, which is why measure and layout
        // must run first. A zero width or height makes Bitmap.createBitmap throw
        // IllegalArgumentException. ARGB_4444 keeps alpha at 2 bytes per pixel.
        int width = share_ll.getWidth(), height = share_ll.getHeight();
        // 根据容器大小构建Bitmap (这里使用ARGB_4444格式)
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        // 并创建一个Canvas加载Bitmap
        Canvas c = new Canvas(bmp);
        // 该操作会防止View上出现锯齿
        c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));

        // 并绘制到这个Canvas上
        share_ll.layout(0,0,width,height);
        share_ll.draw(c);
        return bmp;
    }
}

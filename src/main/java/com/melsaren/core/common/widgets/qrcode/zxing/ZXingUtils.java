/*
 * Turns text into a square QR code bitmap, does the encoding on an io thread and delivers the
 * result on the main thread. createCodePic sizes the code from the screen and wraps createQRCode
 * in a Flowable, so the encoding and the pixel copy run off the main looper.
 */
package com.melsaren.core.common.widgets.qrcode.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZXingUtils {

    /**
     * 在后台生成二维码(边长为屏幕宽度的一半)，在主线程发出。内容为空时什么也不发。
     */
    public static Flowable<Bitmap> createCodePic(final String content, Activity activity) {
        if (EmptyUtils.isEmpty(content)) {
            return Flowable.empty();
        }
        // Half the screen width, read on the calling thread before the work moves to io; for
        // example, 1080 px asks for a 540 × 540 code.
        final int size = DeviceUtils.getScreenWidth(activity) / 2;
        return Flowable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return createQRCode(content, size);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Encodes as UTF-8 so non-ASCII content survives, then copies the matrix row by row into ARGB
     * pixels, black for set modules. The bitmap takes the matrix's own size. Encoding errors are
     * thrown from here and reach the subscriber as onError.
     */
    private static Bitmap createQRCode(String content, int size) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}

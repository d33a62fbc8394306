/*
 * Static Android UI helpers with no shared state. Text helpers change a TextView's paint or attach
 * spans to its text. Resource and screen helpers read the Context's resources. The
 * layout-parameter builders size cells by taking the screen width of BaseCore.app, subtracting a
 * dp total converted through DensityUtil.dp2px, and dividing by the column count; margins are then
 * chosen from the item's position. The process check reads the ActivityManager, and fixedGroup
 * splits a list into chunks.
 */
package com.melsaren.core.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.common.R;
import com.melsaren.core.common.base.BaseCore;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 自定义view的通用类
 */
public class UIUtils {

    /**
     * A null view is ignored.
     */
    public static void setBottomDivider(TextView textView) {
        if (textView == null) {
            return;
        }
        TextPaint tp = textView.getPaint();
        // setFlags replaces every paint flag with the underline flag alone, which clears
        // anti-aliasing; that is why anti-aliasing is switched back on afterwards.
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tp.setAntiAlias(true);
    }

    public static Drawable getCompoundDrawables(Context context, int imgRsID) {
        // Resource id 0 is never valid on Android, so it returns null without a lookup.
        if (imgRsID == 0) {
            return null;
        }
        final Drawable drawable = ContextCompat.getDrawable(context, imgRsID);
        if (drawable == null) {
            return null;
        }
        // Compound drawables are not sized by the TextView, so the bounds are set here to the
        // drawable's minimum size; without this the drawable would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * The color covers the whole string; an empty string gets a zero-length span. Exclusive flags
     * mean text inserted later at either edge stays uncolored.
     */
    public static SpannableStringBuilder getColorSpan(int color, String str) {
        int start = 0;
        int end = str.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
        builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static int getResourceByName(String resName, String defType, Context mContext) {
        // Looks the name up in the app's own package; getIdentifier returns 0 when nothing
        // matches.
        int resId = mContext.getResources().getIdentifier(resName, defType, mContext.getPackageName());
        return resId;
    }

    public static int getWindowWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getWindowHeight(Context context) {
        int screenH = context.getResources().getDisplayMetrics().heightPixels;
        return screenH;
    }

    /**
     * Widens the gap after each line break by following every "\n" with a "\r" and drawing that
     * "\r" as a 1-pixel-wide image whose height sets the extra space. Text without a line break is
     * set as-is.
     */
    public static void setParagraphSpacing(Context context, TextView tv, String detail, int spaceDp, int lineSpace) {
        //检查此字段中是否有换行符
        if (!detail.contains("\n")) {
            tv.setText(detail);
            return;
        }
        detail = detail.replace("\n", "\n\r");
        int startIndex = detail.indexOf("\n\r");
        List<Integer> indexs = new ArrayList<>();
        // The first index is stored before the loop because the contains check guarantees a match;
        // the loop then searches past each match by the pair's length, so the same pair is not
        // found twice.
        indexs.add(startIndex);
        while (startIndex != -1) {
            int length = "\n\r".length();
            startIndex = detail.indexOf("\n\r", startIndex + length);
            if (startIndex != -1) {
                indexs.add(startIndex);
            }
        }
        //获取原始行距
        float originalLineHeight = tv.getLineHeight();
        SpannableString spanString = new SpannableString(detail);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.paragraph_space);
        float density = context.getResources().getDisplayMetrics().density;
        //段落间隔的高度
        drawable.setBounds(0, 0, 1, (int) ((originalLineHeight - lineSpace * density) / 1.2 + (spaceDp - lineSpace) * density));
        for (int index : indexs) {
            //\n\r里的\r设置drawable  targetStart "\n\r"中 \r下标  endStart \r的下标+1
            spanString.setSpan(new ImageSpan(drawable), index + 1, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spanString);
    }

    /**
     * Height is fixed at 64dp. One item takes half the screen width; more than one gives a third
     * of (screen - 40dp), for example (1080 - 120) / 3 = 320 px at density 3. A size of 0 or less
     * keeps WRAP_CONTENT width.
     */
    public static LinearLayout.LayoutParams getGridParams(int size) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(64));
        if (size == 1) {
            params.width = DeviceUtils.getScreenWidth(BaseCore.app) / 2;
        } else if (size > 1) {
            params.width = (DeviceUtils.getScreenWidth(BaseCore.app)
                    - DensityUtil.dp2px(40)) / 3;
        }
        params.topMargin = DensityUtil.dp2px(4);
        params.bottomMargin = DensityUtil.dp2px(4);
        params.leftMargin = DensityUtil.dp2px(4);
        params.rightMargin = DensityUtil.dp2px(4);
        return params;
    }

    public static RelativeLayout.LayoutParams getGridParamsfor4(int i) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Four columns share the screen minus 86dp.
        params.width = (DeviceUtils.getScreenWidth(BaseCore.app) - DensityUtil.dp2px(86)) / 4;
        // The column is i % 4: the first column gets a 10dp outer margin, the last gets 10dp on
        // its right, and inner edges get 7dp. One row's margins add up to 62dp. A negative i gives
        // a negative remainder and falls into the middle case.
        if (i % 4 == 0) {
            params.leftMargin = DensityUtil.dp2px(10);
            params.rightMargin = DensityUtil.dp2px(7);
        } else if (i % 4 == 3) {
            params.leftMargin = DensityUtil.dp2px(7);
            params.rightMargin = DensityUtil.dp2px(10);
        } else {
            params.leftMargin = DensityUtil.dp2px(7);
            params.rightMargin = DensityUtil.dp2px(7);
        }
        params.bottomMargin = DensityUtil.dp2px(12);
        return params;
    }

    public static RelativeLayout.LayoutParams getMemberBuyfor3(int i) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Three columns share the screen minus 48dp; each cell adds 12dp of horizontal margin,
        // 36dp per row.
        params.width = (DeviceUtils.getScreenWidth(BaseCore.app) - DensityUtil.dp2px(48)) / 3;
        params.bottomMargin = DensityUtil.dp2px(12);
        params.leftMargin = DensityUtil.dp2px(6);
        params.rightMargin = DensityUtil.dp2px(6);
        return params;
    }

    public static LinearLayout.LayoutParams getLinearParams(int size, int i) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // i == 0 is checked first, so when size is 1 the single item gets the first item's
        // 12dp/8dp margins, not the last item's.
        if (i == 0) {
            params.leftMargin = DensityUtil.dp2px(12);
            params.rightMargin = DensityUtil.dp2px(8);
        } else if (i == size - 1) {
            params.leftMargin = DensityUtil.dp2px(8);
            params.rightMargin = DensityUtil.dp2px(12);
        } else {
            params.leftMargin = DensityUtil.dp2px(8);
            params.rightMargin = DensityUtil.dp2px(8);
        }
        return params;
    }

    public static LinearLayout.LayoutParams getLinearParams2() {
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // A fifth of the screen width, filling the parent's height.
        params2.width = DeviceUtils.getScreenWidth(BaseCore.app) / 5;
        return params2;
    }

    public static RelativeLayout.LayoutParams getLinearParams3(int gravity) {
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // addRule takes a RelativeLayout verb constant such as ALIGN_PARENT_RIGHT, not a Gravity
        // value.
        params2.addRule(gravity);
        params2.width = DeviceUtils.getScreenWidth(BaseCore.app) / 5;
        return params2;
    }

    public static LinearLayout.LayoutParams getGridParams2() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(40));
        params.width = (DeviceUtils.getScreenWidth(BaseCore.app) - DensityUtil.dp2px(40)) / 3;
        params.topMargin = DensityUtil.dp2px(4);
        params.bottomMargin = DensityUtil.dp2px(4);
        params.leftMargin = DensityUtil.dp2px(4);
        params.rightMargin = DensityUtil.dp2px(4);
        return params;
    }

    public static LinearLayout.LayoutParams setGridParams(int size, boolean hasTitle) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Two columns share the screen minus 32dp.
        params.width = (DeviceUtils.getScreenWidth(BaseCore.app) - DensityUtil.dp2px(32)) / 2;
        // With a title, index 0 gets no side or bottom margins. Odd indices are left cells (12dp
        // outside, 4dp inside) and even ones are right cells, so items 1 and 2 share a row.
        // Without a title the parity flips and 0 starts a row. A negative odd index leaves the
        // side margins at 0, because Java's remainder is then -1.
        if (hasTitle) {
            if (size != 0) {
                if (size % 2 == 1) {
                    params.leftMargin = DensityUtil.dp2px(12);
                    params.rightMargin = DensityUtil.dp2px(4);
                } else if (size % 2 == 0) {
                    params.leftMargin = DensityUtil.dp2px(4);
                    params.rightMargin = DensityUtil.dp2px(12);
                }
            }

        } else {
            if (size % 2 == 0) {
                params.leftMargin = DensityUtil.dp2px(12);
                params.rightMargin = DensityUtil.dp2px(4);
            } else if (size % 2 == 1) {
                params.leftMargin = DensityUtil.dp2px(4);
                params.rightMargin = DensityUtil.dp2px(12);
            }
        }
        // Every cell gets the 8dp bottom gap except index 0 when there is a title.
        if (!hasTitle || size != 0) {
            params.bottomMargin = DensityUtil.dp2px(8);
        }
        return params;
    }

    public static LinearLayout.LayoutParams setGridParams_48(int size, boolean hasTitle) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Same layout as setGridParams, with a 48dp total and 20dp outer margins.
        params.width = (DeviceUtils.getScreenWidth(BaseCore.app) - DensityUtil.dp2px(48)) / 2;
        if (hasTitle) {
            if (size != 0) {
                if (size % 2 == 1) {
                    params.leftMargin = DensityUtil.dp2px(20);
                    params.rightMargin = DensityUtil.dp2px(4);
                } else if (size % 2 == 0) {
                    params.leftMargin = DensityUtil.dp2px(4);
                    params.rightMargin = DensityUtil.dp2px(20);
                }
            }

        } else {
            if (size % 2 == 0) {
                params.leftMargin = DensityUtil.dp2px(20);
                params.rightMargin = DensityUtil.dp2px(4);
            } else if (size % 2 == 1) {
                params.leftMargin = DensityUtil.dp2px(4);
                params.rightMargin = DensityUtil.dp2px(20);
            }
        }
        if (!hasTitle || size != 0) {
            params.bottomMargin = DensityUtil.dp2px(8);
        }
        return params;
    }

    public static LinearLayout.LayoutParams getGridParams3(int i) {
        // Margins follow the same four-column position as getGridParamsfor4 (12dp outside, 24dp
        // inside), but no width is set, so the cell keeps WRAP_CONTENT.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (i % 4 == 0) {
            params.leftMargin = DensityUtil.dp2px(12);
            params.rightMargin = DensityUtil.dp2px(24);
        } else if (i % 4 == 3) {
            params.leftMargin = DensityUtil.dp2px(24);
            params.rightMargin = DensityUtil.dp2px(12);
        } else {
            params.leftMargin = DensityUtil.dp2px(24);
            params.rightMargin = DensityUtil.dp2px(24);
        }
        params.topMargin=DensityUtil.dp2px(10);
        params.bottomMargin =DensityUtil.dp2px(10);
        return params;
    }

    /**
     * 判断程序是否在后台运行
     *
     * @param context
     * @return true在后台，false在前台
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the process whose name equals the package name is checked. Any importance other
        // than IMPORTANCE_FOREGROUND counts as background, and no match returns false.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace =" +
                        appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + appProcess.processName);
                    return true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }



    /**
     * Fake bold thickens the stroke the paint draws rather than changing the typeface.
     */
    public static void setTextBold(TextView textview, boolean isFakeBold) {
        if (textview != null) {
            try {
                TextPaint paint = textview.getPaint();
                if (paint != null) {
                    paint.setFakeBoldText(isFakeBold);
                }

                // postInvalidate queues the redraw, so this can also be called off the UI thread.
                // Any Throwable is swallowed, leaving the view unchanged.
                textview.postInvalidate();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 设置部分字体 大小和颜色不一样
     *
     * @param textView
     * @param span
     * @param chara
     * @param color
     * @param textSize
     */
    public static void setColorSizeSpan(TextView textView, String span, String chara, int color, int textSize) {
        if (!span.contains(chara)) {
            textView.setText(span);
            return;
        }
        // Only the first occurrence of chara is styled. An empty chara passes contains and yields
        // a zero-length span at 0.
        int start = span.indexOf(chara);
        int end = start + chara.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(span);
        // AbsoluteSizeSpan's int constructor takes pixels, so textSize is converted from dp first.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dp2px(textSize));
        //设置文字的大小
        builder.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    public static void setColorSpanAtColor(TextView textView, String span, String chara, int color) {
        if (!span.contains(chara)) {
            textView.setText(span);
            return;
        }
        // Same first-occurrence rule as setColorSizeSpan, with color only.
        int start = span.indexOf(chara);
        int end = start + chara.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(span);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 将源List按照n个数量进行分组
     *
     * @param list
     * @param n
     * @return
     */
    public static <T> List<List<T>> fixedGroup(List<T> list, int n) {
        // Null or empty input, or n <= 0, returns null rather than an empty list.
        if (list == null || list.size() == 0 || n <= 0) {
            return null;
        }
        List<List<T>> result = new ArrayList<>();
        int size = list.size();
        // Rounds up: size 7 and n 3 give (7 + 2) / 3 = 3 groups, namely items 0-2, 3-5 and 6.
        int count = (size + n - 1) / n;

        for (int i = 0; i < count; i++) {
            List<T> value = new ArrayList<>();
            for (int j = (i * n); j < ((i + 1) * n); j++) {
                // Keeps the last group from reading past the end, so it may be shorter than n.
                if (j < size) {
                    value.add(list.get(j));
                }
            }
            result.add(value);
        }
        return result;
    }
}

/*
 * Builds MagicIndicator tab bars bound to a ViewPager, in a few preset looks. Each public method
 * only picks options and passes them to initNavigator. initNavigator resolves the colors and
 * installs a CommonNavigatorAdapter that makes one title per string. For every style except Taobao
 * it also adds a short line indicator, and then it binds the indicator to the pager. Tapping title
 * i switches the pager to page i, so titles and pages must line up by index.
 */
package com.melsaren.core.common.widgets.tab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.melsaren.core.common.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * MagicIndicator 标签栏的几种样式，标签和 ViewPager 按下标对应
 */
public class TabUtils {
    /**
     * Title styles chosen inside initNavigator: a plain color blend, a color blend with scaling,
     * or TaobaoPageTitleView with no line indicator.
     */
    private static final int TITLE_COLOR = 0;
    private static final int TITLE_SCALE = 1;
    private static final int TITLE_TAOBAO = 2;

    /**
     * 白底可滑动，选中主题色放大，下面一条主题色短线
     */
    public static void getTab(Context context, MagicIndicator indicator, List<String> titles, ViewPager viewPager) {
        initNavigator(context, indicator, titles, viewPager, false, TITLE_SCALE,
                R.color.color_333333, R.color.color_7052F3, 15, null);
    }

    /**
     * 平分宽度，selectedColor 是选中文字和下划线的颜色资源，textSize 单位 sp
     */
    public static void getDefalutTab(Context context, MagicIndicator indicator, List<String> titles, ViewPager viewPager,
                                     int selectedColor, int textSize) {
        initNavigator(context, indicator, titles, viewPager, true, TITLE_COLOR,
                R.color.color_999999, selectedColor, textSize, null);
    }

    /**
     * 淘宝栏目页：可滑动，选中的标题下面有标记图
     */
    public static void getFreeTypeTab(Context context, MagicIndicator indicator, List<String> titles, ViewPager viewPager) {
        initNavigator(context, indicator, titles, viewPager, false, TITLE_TAOBAO,
                R.color.color_333333, R.color.color_7052F3, 15, null);
    }

    /**
     * 优选页顶部(主题色底)：白字，未选中半透明
     */
    public static void getOptimizationTab(Context context, MagicIndicator indicator, List<String> titles, ViewPager viewPager) {
        initNavigator(context, indicator, titles, viewPager, false, TITLE_SCALE,
                R.color.color_80ffffff, R.color.white, 15, null);
    }

    /**
     * 订单页：平分宽度，hasNotice 为 true 的标签右上角有红点
     */
    public static void setMessageTab(Context context, MagicIndicator indicator, List<String> titles, ViewPager viewPager,
                                     List<Boolean> hasNotice) {
        initNavigator(context, indicator, titles, viewPager, true, TITLE_COLOR,
                R.color.color_333333, R.color.color_7052F3, 14, hasNotice);
    }

    /**
     * When adjustMode is true the titles share the full width; when it is false they scroll at
     * their own widths. textSize is in sp, and hasNotice may be null.
     */
    private static void initNavigator(Context context, MagicIndicator indicator, final List<String> titles,
                                      final ViewPager viewPager, boolean adjustMode, final int titleType,
                                      int normalColorId, int selectedColorId, final int textSize,
                                      final List<Boolean> hasNotice) {
        // Resource ids become color ints once here, so every title and the indicator share the
        // same values.
        final int normalColor = ContextCompat.getColor(context, normalColorId);
        final int selectedColor = ContextCompat.getColor(context, selectedColorId);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the list on each call, so the count is the list's size at the moment the
                // navigator asks.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView;
                // Every style is a ColorTransitionPagerTitleView, so the setup below applies to
                // each one.
                if (titleType == TITLE_TAOBAO) {
                    titleView = new TaobaoPageTitleView(context);
                } else if (titleType == TITLE_SCALE) {
                    titleView = new ScaleTransitionPagerTitleView(context);
                } else {
                    titleView = new ColorTransitionPagerTitleView(context);
                }
                titleView.setText(titles.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);
                // A dot is drawn only where the flag list reaches the index and holds TRUE; a null
                // list, a short list or a null entry draws nothing. For example, flags [false,
                // true] with three titles mark only index 1.
                if (hasNotice != null && index < hasNotice.size() && Boolean.TRUE.equals(hasNotice.get(index))) {
                    GradientDrawable dot = new GradientDrawable();
                    dot.setShape(GradientDrawable.OVAL);
                    dot.setColor(ContextCompat.getColor(context, R.color.color_ff0000));
                    // setCompoundDrawables uses the drawable's bounds as given, so these 6 dp
                    // bounds are what size the dot beside the text.
                    dot.setBounds(0, 0, DensityUtil.dp2px(6), DensityUtil.dp2px(6));
                    titleView.setCompoundDrawables(null, null, dot, null);
                    titleView.setCompoundDrawablePadding(DensityUtil.dp2px(2));
                }
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (titleType == TITLE_TAOBAO) {
                    // The Taobao style draws no line under the selected title.
                    return null;
                }
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // A fixed 20 dp line whatever the title width, 2 dp high with rounded ends.
                lineIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                lineIndicator.setLineWidth(DensityUtil.dp2px(20));
                lineIndicator.setLineHeight(DensityUtil.dp2px(2));
                lineIndicator.setRoundRadius(DensityUtil.dp2px(1));
                lineIndicator.setColors(selectedColor);
                return lineIndicator;
            }
        });
        indicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and page changes to the indicator, which drives the
        // titles' onEnter/onLeave and the line's position; without it the bar would not follow the
        // pager.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}

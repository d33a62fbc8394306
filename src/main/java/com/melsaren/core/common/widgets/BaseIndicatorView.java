/*
 * Horizontal tab strip for a ViewPager: initTabView builds one equal-width text tab per title. A
 * tab click calls setCurrentItem. A page change listener recolours the tabs, so clicks and swipes
 * both end in selectTab, which marks the tab at the current index.
 */
package com.melsaren.core.common.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaren.core.common.R;

import java.util.List;

/**
 * ViewPager 的文字标签栏，选中的标签用主题色
 */
public class BaseIndicatorView extends LinearLayout {

    public BaseIndicatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initTabView(final ViewPager viewPager, List<String> tabs) {
        // Rebuilding from scratch keeps child index equal to tab index, which selectTab relies on.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setText(tabs.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the strip.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the pager's current page at once, since onPageSelected fires only on later
        // changes.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        // Every child is cast to TextView, so only the tabs built in initTabView may be children;
        // an index with no tab leaves all tabs in the normal colour.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.color_7052F3 : R.color.color_333333));
        }
    }
}

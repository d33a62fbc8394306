/*
 * A three-tab header view that styles the selected tab and keeps it in step with a ViewPager. The
 * constructor reads three colours, fills the parallel textViews and lines lists in tab order, and
 * adds the inflated layout. init sets the titles, selects tab 0, and wires tab clicks and pager
 * page changes; each of these goes through setTabUI to restyle all three tabs.
 */
package com.melsaren.core.comc.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTablayout extends FrameLayout {
    /**
     * Index i in textViews and lines belongs to the same tab; setTabUI walks both with one index.
     */
    List<TextView> textViews = new ArrayList<TextView>();
    List<View> lines = new ArrayList<>();

    int normalColor;
    int selectColor;
    int dividColor;

    TextView tv_one, tv_two, tv_three;
    View line_one, line_two, line_three, line;
    public MyTablayout(@NonNull Context context) {
        this(context,null);
    }

    public MyTablayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyTablayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyTablayout);
        // Each colour uses its resource default only when the matching XML attribute is absent.
        normalColor = array.getColor(R.styleable.MyTablayout_tabNormalColor,getResources().getColor(R.color.color_999999));//未点击的文字颜色
        selectColor = array.getColor(R.styleable.MyTablayout_tabSelectColor,getResources().getColor(R.color.color_333333));//点击的文字颜色
        dividColor = array.getColor(R.styleable.MyTablayout_tabLineColor,getResources().getColor(R.color.color_7052F3));//分割线颜色
        // Recycled right after the reads; the TypedArray must not be touched afterwards.
        array.recycle();
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_tablyout_my,null);

        tv_one = rootView.findViewById(R.id.tv_one);
        tv_two = rootView.findViewById(R.id.tv_two);
        tv_three = rootView.findViewById(R.id.tv_three);
        line_one = rootView.findViewById(R.id.line_one);
        line_two = rootView.findViewById(R.id.line_two);
        line_three = rootView.findViewById(R.id.line_three);
        line = rootView.findViewById(R.id.line);

        textViews.add(tv_one);
        textViews.add(tv_two);
        textViews.add(tv_three);

        line_one.setBackgroundColor(dividColor);
        line_two.setBackgroundColor(dividColor);
        line_three.setBackgroundColor(dividColor);

        lines.add(line_one);
        lines.add(line_two);
        lines.add(line_three);

        addView(rootView);
    }

    public void init(List<String> tablist, ViewPager viewPager) {//默认停留在第一位
        // Titles are applied only when exactly three are given; any other count leaves the titles
        // from the layout file unchanged, while clicks and paging still work.
        if (EmptyUtils.isNotEmpty(tablist)&&tablist.size()==3) {
            for (int i =0;i<tablist.size();i++){//设置三个Tab的选项
                textViews.get(i).setText(tablist.get(i));
            }
        }

        // Runs before the listeners are attached, so tab 0 is styled even when no page event ever
        // fires.
        setTabUI(0);//首次调用要初始化有点Tab的样式

        tv_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabUI(0);
                // smoothScroll false jumps straight to the page; if the page changes,
                // onPageSelected calls setTabUI again with the same index.
                viewPager.setCurrentItem(0,false);
            }
        });
        tv_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                setTabUI(1);
                viewPager.setCurrentItem(1,false);
            }
        });
        tv_three.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabUI(2);
                viewPager.setCurrentItem(2,false);

            }
        });
        // Replaces any page-change listener already on the pager; only onPageSelected does work,
        // so scroll progress does not restyle the tabs.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Example: curretPosition 1 makes tv_two bold in selectColor with its line VISIBLE, while
     * tv_one and tv_three go normal weight in normalColor with lines GONE; an index outside 0..2
     * deselects all three.
     */
    public void setTabUI(int curretPosition){
        for (int i = 0;i<textViews.size();i++){
            if (i == curretPosition) {
                textViews.get(i).getPaint().setFakeBoldText(true);
                textViews.get(i).setTextColor(selectColor);
                lines.get(i).setVisibility(View.VISIBLE);
            } else {
                textViews.get(i).getPaint().setFakeBoldText(false);
                lines.get(i).setVisibility(View.GONE);
                textViews.get(i).setTextColor(normalColor);
            }
        }
    }
}

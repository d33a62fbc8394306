/*
 * A two-tab header view that highlights the selected tab and keeps it in step with a ViewPager.
 * The constructor reads three colours, fills the parallel textViews and lines lists in tab order,
 * and adds the inflated layout. init then sets the titles, selects tab 0, and wires clicks on each
 * tab row and page changes on the pager, all of which route through setTabUI. setRedText fills the
 * extra text beside each title.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteTablayout extends FrameLayout {
    /**
     * Index i in textViews and lines is the same tab, which setTabUI relies on when it walks both
     * with one index.
     */
    List<TextView> textViews = new ArrayList<TextView>();
    List<View> lines = new ArrayList<>();

    int normalColor;
    int selectColor;
    int dividColor;

    TextView tv_one, tv_three, tv_one_append, tv_three_append;
    View line_one, line_three, line;
    LinearLayout ll_one, ll_three;

    public InviteTablayout(@NonNull Context context) {
        this(context, null);
    }

    public InviteTablayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteTablayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the MyTablayout attribute set; each colour falls back to its named colour resource
        // only when the XML attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyTablayout);
        normalColor = array.getColor(R.styleable.MyTablayout_tabNormalColor, getResources().getColor(R.color.color_999999));//未点击的文字颜色
        selectColor = array.getColor(R.styleable.MyTablayout_tabSelectColor, getResources().getColor(R.color.color_7052F3));//点击的文字颜色
        dividColor = array.getColor(R.styleable.MyTablayout_tabLineColor, getResources().getColor(R.color.color_7052F3));//分割线颜色
        // Recycled once the three colours are read; the TypedArray must not be used after this.
        array.recycle();
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_tablyout_invite, null);

        tv_one = rootView.findViewById(R.id.tv_one);
        tv_one_append = rootView.findViewById(R.id.tv_one_append);
        tv_three_append = rootView.findViewById(R.id.tv_three_append);
        tv_three = rootView.findViewById(R.id.tv_three);
        line_one = rootView.findViewById(R.id.line_one);
        line_three = rootView.findViewById(R.id.line_three);
        ll_one = rootView.findViewById(R.id.ll_one);
        ll_three = rootView.findViewById(R.id.ll_three);
        line_three = rootView.findViewById(R.id.line_three);
        line = rootView.findViewById(R.id.line);

        textViews.add(tv_one);
        textViews.add(tv_three);

        line_one.setBackgroundColor(dividColor);
        line_three.setBackgroundColor(dividColor);

        lines.add(line_one);
        lines.add(line_three);

        addView(rootView);
    }

    public void setRedText(String one, String three) {
        tv_one_append.setText(one);
        tv_three_append.setText(three);
    }

    /**
     * Titles are written by index into textViews, so tablist may hold at most two entries and a
     * longer list throws IndexOutOfBoundsException; when EmptyUtils reports it empty, the layout's
     * titles stay.
     */
    public void init(List<String> tablist, ViewPager viewPager) {//默认停留在第一位
        if (EmptyUtils.isNotEmpty(tablist)) {
            for (int i = 0; i < tablist.size(); i++) {//设置Tab的选项
                textViews.get(i).setText(tablist.get(i));
            }
        }

        // Runs before any listener is attached, so tab 0 is styled even if no page event ever
        // fires.
        setTabUI(0);//首次调用要初始化有点Tab的样式

        ll_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabUI(0);
                // Jumps without smooth scrolling; if the page actually changes, onPageSelected
                // calls setTabUI again with the same index.
                viewPager.setCurrentItem(0, false);
            }
        });
        ll_three.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabUI(1);
                viewPager.setCurrentItem(1, false);

            }
        });
        // setOnPageChangeListener replaces any listener already on the pager; only page selection
        // restyles the tabs, so swipes update them as well as clicks.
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
     * Bolds, colours and shows the line of the tab at curretPosition and resets the others; a
     * position outside 0..1 leaves both tabs unselected.
     */
    public void setTabUI(int curretPosition) {
        for (int i = 0; i < textViews.size(); i++) {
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

/*
 * Builds four tabs of MakerListFragment, one per order status "0" to "3", paired in order with the
 * four tab labels. A MagicIndicator strip via TabUtils is linked to the pager. The "position"
 * argument from getInstance picks the tab shown first.
 */
package com.melsaren.core.comc.user.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.widgets.tab.TabUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 创客礼包订单
 */
public class MakerOrderFragment extends BaseFragment {

    @BindView(R.id.tabs)
    MagicIndicator tabs;

    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    private List<Fragment> fragments = new ArrayList<>();
    private CommonPagerAdapter pagerAdapter;
    private int position;
    /**
     * Tab labels; their order must match the status codes added in initUi, because the tab at
     * index i shows status String.valueOf(i).
     */
    List<String> item = Arrays.asList("全部", "待发货", "待收货", "已完成");


    public static MakerOrderFragment getInstance(int position) {
        MakerOrderFragment mFragment = new MakerOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_order_type;
    }

    @Override
    public void initUi() {
        position = getArguments().getInt("position");
        // A limit of 4 keeps all the list pages alive when switching tabs, so their loaded items
        // are kept.
        vpOrder.setOffscreenPageLimit(4);
        fragments.add(MakerListFragment.getInstance("0"));
        fragments.add(MakerListFragment.getInstance("1"));
        fragments.add(MakerListFragment.getInstance("2"));
        fragments.add(MakerListFragment.getInstance("3"));

        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        vpOrder.setAdapter(pagerAdapter);
        List<Boolean> hasNotice = new ArrayList<>();
        // One false notice flag per tab, so no tab starts with a badge.
        for (int i = 0; i < 4; i++) {
            hasNotice.add(false);
        }
        initTab(hasNotice);
        // Passing false jumps without animation; for example position 2 opens the third tab, which
        // lists status "2".
        vpOrder.setCurrentItem(position, false);
    }

    @Override
    public void initData() {
    }


    private void initTab(List<Boolean> hasNotice) {
        // The adapter is set again before building the tab strip.
        vpOrder.setAdapter(pagerAdapter);
        TabUtils.setMessageTab(mActivity, tabs, item, vpOrder, hasNotice);
    }
}

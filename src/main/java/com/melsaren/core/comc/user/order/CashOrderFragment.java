/*
 * Shows the store order screen as a tab strip over a pager with five order-list pages, and opens
 * on the tab index given to getInstance. getInstance stores that index in the arguments bundle,
 * and initUi reads it back. initUi then builds one YZOrderListFragment per status string, from
 * "-1" through "3", and attaches them through CommonPagerAdapter. It binds the tabs with no notice
 * markers and only then jumps to the stored page. Tab titles in item and pages in fragments are
 * matched by position, so both lists must keep the same length and order.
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
 * 商城订单
 *  <br/>
 */
public class CashOrderFragment extends BaseFragment {

    @BindView(R.id.tabs)
    MagicIndicator tabs;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    private CommonPagerAdapter pagerAdapter;
    private int position;
    /**
     * Filled only in initUi, in the same order as the titles in item, so page i sits under title
     * i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    //标签标题
    List<String> item = Arrays.asList("全部", "待付款", "待发货", "待收货", "已完成");

    public CashOrderFragment() {
    }

    /**
     * position is the tab to open first, 0 to 4 here. ViewPager.setCurrentItem clamps values
     * outside that range to the first or last page.
     */
    public static CashOrderFragment getInstance(int position) {
        CashOrderFragment fragment = new CashOrderFragment();
        Bundle data = new Bundle();
        data.putInt("position", position);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_order_type;
    }

    @Override
    public void initUi() {
        position = getArguments().getInt("position");
        // A limit of 5 is at least the four neighbours a five-page pager can have, so every order
        // list stays alive once created and is not rebuilt on swipes.
        vpOrder.setOffscreenPageLimit(5);
        fragments.add(YZOrderListFragment.getInstance("-1"));
        fragments.add(YZOrderListFragment.getInstance("0"));
        fragments.add(YZOrderListFragment.getInstance("1"));
        fragments.add(YZOrderListFragment.getInstance("2"));
        fragments.add(YZOrderListFragment.getInstance("3"));
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        vpOrder.setAdapter(pagerAdapter);

        // One false per tab, so no tab shows a notice marker. The count must equal item.size() for
        // TabUtils to pair flags with titles.
        List<Boolean> hasNotice = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            hasNotice.add(false);
        }

        initTab(hasNotice);

        // Runs after initTab so the indicator is already bound and follows the jump; false
        // switches pages without a scroll animation.
        vpOrder.setCurrentItem(position, false);

    }

    @Override
    public void initData() {

    }

    private void initTab(List<Boolean> hasNotice) {
        // The pager needs its adapter before TabUtils links the indicator to it.
        vpOrder.setAdapter(pagerAdapter);

        TabUtils.setMessageTab(mActivity, tabs, item, vpOrder, hasNotice);

    }
}

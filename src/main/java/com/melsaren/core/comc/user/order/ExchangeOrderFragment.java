/*
 * Shows the exchange order screen as a tab strip over a pager with six order-list pages, and opens
 * on the tab index given to getInstance. getInstance stores that index in the arguments bundle,
 * and initUi reads it back. initUi builds one OrderListFragment per status string, "-1", "0", "1",
 * "2", "3" and "8", each with the kind "exchange". It attaches them through CommonPagerAdapter,
 * binds the tabs with no notice markers and then jumps to the stored page. Titles in item and
 * pages in fragments pair by position, so adding a tab means adding to both lists and raising the
 * page limit and flag count to match.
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
 * 兑换订单
 *  <br/>
 */
public class ExchangeOrderFragment extends BaseFragment {

    @BindView(R.id.tabs)
    MagicIndicator tabs;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    private CommonPagerAdapter pagerAdapter;
    private int position;
    /**
     * Filled in initUi in the same order as item; the sixth page, status "8", sits under the sixth
     * title.
     */
    private List<Fragment> fragments = new ArrayList<>();
    //标签标题
    List<String> item = Arrays.asList("全部", "待付款", "待发货", "待收货", "已完成", "退换/售后");

    public ExchangeOrderFragment() {
    }

    /**
     * position is the tab to open first, 0 to 5 here; ViewPager clamps out-of-range values to the
     * first or last page.
     */
    public static ExchangeOrderFragment getInstance(int position) {
        ExchangeOrderFragment fragment = new ExchangeOrderFragment();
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
        // Six pages have at most five neighbours, so a limit of 6 keeps every list alive after it
        // is first created.
        vpOrder.setOffscreenPageLimit(6);
        fragments.add(OrderListFragment.getInstance("exchange","-1"));
        fragments.add(OrderListFragment.getInstance("exchange","0"));
        fragments.add(OrderListFragment.getInstance("exchange","1"));
        fragments.add(OrderListFragment.getInstance("exchange","2"));
        fragments.add(OrderListFragment.getInstance("exchange","3"));
        // The sixth page uses status "8" rather than continuing the sequence, so its position and
        // the status it loads are not the same number.
        fragments.add(OrderListFragment.getInstance("exchange","8"));
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        vpOrder.setAdapter(pagerAdapter);

        // Six false flags, one per title, so no tab shows a notice marker. This count must track
        // item.size().
        List<Boolean> hasNotice = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            hasNotice.add(false);
        }

        initTab(hasNotice);

        // Called after the tabs are bound so the indicator follows the jump; false skips the
        // scroll animation.
        vpOrder.setCurrentItem(position, false);

    }

    @Override
    public void initData() {

    }

    private void initTab(List<Boolean> hasNotice) {
        // The adapter has to be on the pager before TabUtils binds the indicator to it.
        vpOrder.setAdapter(pagerAdapter);

        TabUtils.setMessageTab(mActivity, tabs, item, vpOrder, hasNotice);

    }
}

/*
 * Shows order earnings in four tabs. initUI builds the tab strip over the ViewPager from the item
 * labels, then fills the pager with four ShopAllowanceFragment pages, each made with a different
 * filter string. initData does nothing.
 */
package com.melsaren.core.comc.product.detail;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.ShopAllowanceFragment;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.widgets.tab.TabUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopRebateActivity extends BaseActivity {
    @BindView(R.id.tabs)
    MagicIndicator tabs;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Labels pair with the fragments by position: tab i shows the page built with the i-th filter
     * in initUI. Reordering one list without the other puts titles on the wrong pages.
     */
    List<String> item = Arrays.asList("全部", "即将到账", "已到账", "无效订单");
    CommonPagerAdapter pagerAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shop_rebate;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("订单收益");
        base_title.setLineVisible(true);

        TabUtils.getDefalutTab(mActivity, tabs, item, vpOrder, R.color.color_7052F3, 14);
        // There are four pages and the limit is 4, so every page stays alive once it is created,
        // and switching tabs does not rebuild a list.
        vpOrder.setOffscreenPageLimit(4);
        fragments.add(ShopAllowanceFragment.newInstance(""));
        fragments.add(ShopAllowanceFragment.newInstance("wait"));
        fragments.add(ShopAllowanceFragment.newInstance("arrive"));
        fragments.add(ShopAllowanceFragment.newInstance("invalid"));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpOrder.setAdapter(pagerAdapter);
    }

    @Override
    public void initData() {

    }

}

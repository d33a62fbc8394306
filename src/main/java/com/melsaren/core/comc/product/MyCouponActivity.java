/*
 * Coupon screen with three tabs, each backed by a CouponListFragment. initUI builds the fragments,
 * wraps them in a CommonPagerAdapter on the ViewPager, and hands the tab titles and pager to
 * MyTablayout, which pairs titles with pages by position.
 */
package com.melsaren.core.comc.product;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.MyTablayout;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.tool.CommonPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.myTab)
    MyTablayout myTab;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;
    List<String> tabs = Arrays.asList("未使用", "已使用", "已过期");
    List<Fragment> fragments = new ArrayList<>();
    CommonPagerAdapter pagerAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coupon_my;
    }

    @Override
    public void initUI() {
        llParent.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
        base_title.setDefalutTtitle("我的优惠劵");
        // A limit equal to the tab count (3) keeps every page alive, so switching tabs does not
        // rebuild a fragment or reload its list.
        vpCoupon.setOffscreenPageLimit(tabs.size());

        // Indices 0, 1 and 2 must follow the order of the tabs list, because title and page are
        // matched by position.
        fragments.add(CouponListFragment.newInstance(0));
        fragments.add(CouponListFragment.newInstance(1));
        fragments.add(CouponListFragment.newInstance(2));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpCoupon.setAdapter(pagerAdapter);
        myTab.init(tabs, vpCoupon);
    }

    @Override
    public void initData() {

    }


}

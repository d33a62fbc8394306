/*
 * Builds a screen with a tab strip above a pager of product-list pages. initUI makes one
 * ProductHomeListFragment for each entry in newsCateStrList and hands the three fragments to the
 * pager through CommonPagerAdapter. It then links the tab strip, titled from tabCateStrList, to
 * that pager. initData does nothing.
 */
package com.melsaren.core.comc.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.MyTablayout;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class RecommendedActivity extends BaseActivity {

    @BindView(R.id.tab)
    MyTablayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.banner_viewpager)
    BannerViewPager bannerViewpager;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_recommended;
    }

    @Override
    public void initUI() {
        List<String> tabCateStrList = new ArrayList<>();
        tabCateStrList.add("综合");
        tabCateStrList.add("价格");
        tabCateStrList.add("销量");

        // This list must stay the same length as tabCateStrList, because the tab strip takes its
        // titles from that list while the pager gets one page for each entry here.
        List<String> newsCateStrList = new ArrayList<>();
        newsCateStrList.add("");
        newsCateStrList.add("");
        newsCateStrList.add("");

        // A limit equal to the tab count (3) keeps every fragment alive once it has been created,
        // so switching tabs does not rebuild the pages.
        viewpager.setOffscreenPageLimit(tabCateStrList.size());
        List<Fragment> fragments = new ArrayList<>();
        for (String str : newsCateStrList) {
            Bundle bundle = new Bundle();
            bundle.putString("", str);
            fragments.add(ProductHomeListFragment.newInstance(bundle));
        }
        viewpager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments));
        tab.init(tabCateStrList, viewpager);
    }

    @Override
    public void initData() {

    }
}

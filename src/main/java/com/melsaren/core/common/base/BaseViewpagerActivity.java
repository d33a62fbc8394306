/*
 * Pager activity whose subclasses fill the fragment and tab lists. initUI hands both lists to
 * setFragments and setTabs, then builds a CommonPagerAdapter over the fragments and links the
 * indicator to the pager with the tab titles.
 */
package com.melsaren.core.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melsaren.core.common.R;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.widgets.BaseIndicatorView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewpagerActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.coin_indicator)
    BaseIndicatorView coinIndicator;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabs = new ArrayList<>();
    private CommonPagerAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base_viewpager;
    }

    @Override
    public void initUI() {
        // The subclass adds to the passed lists in place; they are filled before the adapter and
        // indicator are created from them.
        setFragments(fragments);
        setTabs(tabs);
        adapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        coinIndicator.initTabView(viewpager, tabs);
    }

    @Override
    public void initData() {

    }

    public abstract void setFragments(List<Fragment> fragments);

    public abstract void setTabs(List<String> tabs);
}

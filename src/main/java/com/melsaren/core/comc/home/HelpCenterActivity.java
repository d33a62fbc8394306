/*
 * Shows a two-tab help screen with a beginner tutorial page and a common-questions page. TabUtils
 * is given the indicator, the tab titles and the ViewPager together, and the pager is filled with
 * one fragment per tab.
 */
package com.melsaren.core.comc.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.widgets.tab.TabUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.tab_help)
    MagicIndicator tabHelp;
    @BindView(R.id.vp_help)
    ViewPager vpHelp;

    List<Fragment> fragments=new ArrayList<>();
    /**
     * Tab titles (beginner tutorial, common questions). Their order must match the order the
     * fragments are added in initUI, since tab i is paired with page i.
     */
    List<String> tabs= Arrays.asList("新手教程","常见问题");
    CommonPagerAdapter pagerAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("帮助中心");
        TabUtils.getDefalutTab(mActivity,tabHelp,tabs,vpHelp,R.color.color_333333,12);
        // The fragments are added before the adapter is created, so both pages are in the list
        // when it is attached to the pager.
        fragments.add(new NewHandFragment());
        fragments.add(new CommonProblemFragment2());
        pagerAdapter= new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vpHelp.setAdapter(pagerAdapter);
    }

    @Override
    public void initData() {

    }
}

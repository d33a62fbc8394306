/*
 * Sets up a limited-time sale screen without the base title bar. It shows a horizontal
 * RecyclerView of time slots backed by LimitedTimeAdapter and a ViewPager driven by a
 * CommonPagerAdapter over the fragments list. initUI builds the slot list, and initData attaches
 * the pager.
 */
package com.melsaren.core.comc.product;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.view.MyCountTimerView;

import java.util.ArrayList;
import java.util.List;

public class LimitedTimeActivity extends BaseActivity {
    @BindView(R.id.rcy_hor)
    RecyclerView rcy_hor;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rl_left_base)
    RelativeLayout rl_left_base;
    @BindView(R.id.timer)
    MyCountTimerView timer;
    @BindView(R.id.tv_name)
    TextView tv_name;


    private LimitedTimeAdapter limitedTimeAdapter;
    /**
     * Passed to the pager adapter by reference in initData. It starts empty here.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CommonPagerAdapter pagerAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_limited_time;
    }

    @Override
    public void initUI() {
        limitedTimeAdapter = new LimitedTimeAdapter();
        // A horizontal, non-reversed layout, so the time slots scroll side by side from left to
        // right.
        rcy_hor.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rcy_hor.setAdapter(limitedTimeAdapter);
        limitedTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void initData() {
        // Keeps up to five pages on each side of the current one alive, so moving among nearby
        // pages does not recreate their fragments.
        vp.setOffscreenPageLimit(5);
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }
}

/*
 * Shows one page per coupon in a ViewPager, with a scrolling tab strip above it, opening on the
 * coupon the caller chose. The strip and the pager follow each other: a tab tap moves the pager to
 * that coupon, and a swipe moves the highlight to the matching tab copy within the strip's current
 * lap. The selection is held as a raw strip position in the indicator adapter, and the page shown
 * is that position modulo the coupon count.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.tool.NoDoubleClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponDetailActivity extends BaseActivity {
    @BindView(R.id.rv_indicator)
    RecyclerView     rvIndicator;
    @BindView(R.id.ll_back)
    RelativeLayout   ll_back;
    CenterLayoutManager centerLayoutManager;
    @BindView(R.id.vp_good)
    ViewPager vpGood;

    /**
     * Index of the coupon to open on, read from the intent under the key positon.
     */
    int positon;
    List<TaoBaoHomeBean.Coupon> tabs;

    public static void toCouponDetailActivity(Context mContext,int positon,List<TaoBaoHomeBean.Coupon> tabs) {
        Intent intent = new Intent(mContext,CouponDetailActivity.class);
        intent.putExtra("positon",positon);
        // The list must be Serializable at runtime to go into the extra. initUI reads it back
        // under the key mData.
        intent.putExtra("mData", (Serializable)tabs);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_detail_active;
    }

    @Override
    public void initUI() {
        base_title.setVisibility(View.GONE);
        centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvIndicator.setLayoutManager(centerLayoutManager);
        positon = getIntent().getIntExtra("positon", 0);
        tabs = (List<TaoBaoHomeBean.Coupon>) getIntent().getSerializableExtra("mData");
        final List<String> mData = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            TaoBaoHomeBean.Coupon coupon = tabs.get(i);
            mData.add(coupon.getName());
            // Only the fragment for the starting coupon is created with the true flag.
            if (i == positon) {
                fragments.add(CouponDetailFragment.getInstance(coupon, true));
            } else {
                fragments.add(CouponDetailFragment.getInstance(coupon, false));
            }
        }
        // The limit equals the page count, so every coupon page stays alive and a swipe never
        // recreates one.
        vpGood.setOffscreenPageLimit(fragments.size());
        vpGood.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments));
        vpGood.setCurrentItem(positon);
        boolean needCircle = false;
        final ActiveIndicatorAdapter    adapter      = new ActiveIndicatorAdapter(mActivity, mData);
        // The indicator adapter always reports Integer.MAX_VALUE items, and a tap shows page
        // position % size either way. This flag decides the start shift and indicator scrolling.
        if (mData.size() >= 3) {
            //数据量多的时候，上部indicator头循环
            needCircle = true;
        }
        // A copy of needCircle that the listeners below can capture, since needCircle itself is
        // reassigned above.
        final boolean loopTabs = needCircle;
        if (needCircle) {
            // Index 0 would have no tab copy to its left, so it starts one lap in: with 5 coupons,
            // 0 becomes 5, while 2 stays 2.
            if (positon >= 1) {
                adapter.selecdPositon = positon;
            } else {
                adapter.selecdPositon = positon + mData.size();
            }

        } else {
            // Short lists keep the plain index, and code never scrolls their strip.
            adapter.selecdPositon = positon;
        }
        rvIndicator.setAdapter(adapter);
        adapter.setOnLabelClickListener(new ActiveIndicatorAdapter.OnLabelClickListener() {
            @Override
            public void onClick(String label, int position) {
                // In a looping strip the raw tapped position becomes the highlight and is centred,
                // while the pager goes to its coupon. With 5 coupons, tapping 7 centres 7 and
                // shows page 2.
                if(loopTabs) {
                    int newPos = position % mData.size();
                    Log.d("position", position + mData.get(newPos));
                    adapter.selecdPositon = position;
                    adapter.notifyDataSetChanged();
                    centerLayoutManager.smoothScrollToPosition(rvIndicator, new RecyclerView.State(), position);
                    vpGood.setCurrentItem(newPos);
                } else {
                    adapter.selecdPositon = position;
                    adapter.notifyDataSetChanged();
                    vpGood.setCurrentItem(position % mData.size());
                }

            }
        });
        if(needCircle) {
            centerLayoutManager.smoothScrollToPosition(rvIndicator, new RecyclerView.State(), adapter.selecdPositon);
        }

        vpGood.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Integer division finds the highlight's current lap, and the new page is placed
                // in that same lap. With 5 coupons, highlight 7 is in lap 1, so swiping to page 4
                // highlights 9.
                int i = adapter.selecdPositon / mData.size();
                adapter.selecdPositon = i * mData.size() + position;
                adapter.notifyDataSetChanged();
                if (loopTabs) {
                    centerLayoutManager.smoothScrollToPosition(rvIndicator, new RecyclerView.State(), adapter.selecdPositon);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });




        // Acts as this screen's back control, since initUI hides base_title.
        ll_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {

    }
}

/*
 * Hosts the VIP centre: a top ViewPager of level cards and a lower ViewPager holding one
 * VipPowerFragment per level. The two are kept on the same index, so selecting a card swaps the
 * background image and jumps the content pager to match. Data comes from getVipPerformance, first
 * through firstLoad 3500 ms after initData and again on each RefreshVipInfo event. Every response
 * rebuilds both adapters and selects the card whose id matches the stored user's member id. The
 * title bar turns from transparent to white once the app bar has scrolled more than 64dp.
 */
package com.melsaren.core.comc.home.vip;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.base.mvp.AppbarUtils;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.VipEquityBean;
import com.melsaren.core.common.bean.VipInfoBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.widgets.BaseTitleBar;
import com.zhengsr.viewpagerlib.anim.MzTransformer;

import java.util.ArrayList;
import java.util.List;

public class VipInfoFragment extends BaseFragment {
    @BindView(R.id.vp_level)
    ViewPager vpLevel;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.vip_title)
    BaseTitleBar vipTitle;
    @BindView(R.id.view_block)
    View view_block;
    /**
     * Background drawables indexed by card position; onPageSelected reads bgs.get(position), so
     * card positions are expected to stay within these four entries.
     */
    List<Integer> bgs = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    VipPageAdapter vipPageAdapter;
    CommonPagerAdapter pagerAdapter;
    /**
     * Index of the user's own level in the last members list; it keeps its previous value,
     * initially 0, when no id matches.
     */
    int currentposition=0;
    /**
     * Main-thread handler for the delayed first load; onDestroyView clears its callbacks so
     * firstLoad cannot run after the view is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getContentLayout() {
        return R.layout.activity_vip_info;
    }

    @Override
    public void initUi() {
        if (AppbarUtils.setUseSatusbar()) {
            view_block.setVisibility(View.GONE);
        }

        vipTitle.setLineVisible(false);
        vipTitle.rlLeft.setVisibility(View.GONE);
        vipTitle.rl_content.setBackgroundColor(getResources().getColor(R.color.transparent));
        vipTitle.tvCenter.setTextColor(getResources().getColor(R.color.white));
        vipTitle.tvRight.setTextColor(getResources().getColor(R.color.color_999999));
        vipTitle.setDefalutTtitle("创客中心", "创客规则", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mActivity,VipRuleActivity.class));
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("verticalOffset",verticalOffset+"");
                // verticalOffset is 0 when the bar is expanded and grows more negative as it
                // collapses, so -verticalOffset is the distance scrolled. Past 64dp the title gets
                // a white background, dark text and a divider; otherwise it is transparent with
                // white text.
                int temp = DensityUtil.dp2px(64);
                if (-verticalOffset > temp) {
                    vipTitle.rl_content.setBackgroundColor(getResources().getColor(R.color.white));
                    view_block.setBackgroundColor(getResources().getColor(R.color.white));
                    vipTitle.tvCenter.setTextColor(getResources().getColor(R.color.color_333333));
                    vipTitle.setLineVisible(true);
                } else {
                    vipTitle.rl_content.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_block.setBackgroundColor(getResources().getColor(R.color.transparent));
                    vipTitle.tvCenter.setTextColor(getResources().getColor(R.color.white));
                    vipTitle.setLineVisible(false);
                }

            }
        });
        // Side padding centres a 300dp card so its neighbours peek in. On a 1080px screen at
        // density 3, 300dp is 900px, and each side gets (1080 - 900) / 2 = 90px.
        int i = (DeviceUtils.getScreenWidth(mActivity) - DensityUtil.dp2px(300))/2;
        vpLevel.setPadding(i,0,i,0);
    }

    @Override
    public void initData() {
        bgs.add(R.drawable.img_vip1_bg);
        bgs.add(R.drawable.img_vip2_bg);
        bgs.add(R.drawable.img_vip3_bg);
        bgs.add(R.drawable.img_vip4_bg);
        // Keeps up to four content pages alive on each side of the current one, so switching
        // levels does not rebuild them.
        vpContent.setOffscreenPageLimit(4);
        vpLevel.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                imgBg.setImageResource(bgs.get(position));
                // Jumps without animation, so the content pager follows the card pager at once.
                vpContent.setCurrentItem(position,false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

       // Until this fetch returns, neither pager has an adapter.
       handler.postDelayed(new Runnable() {
           @Override
           public void run() {
               firstLoad();
           }
       },3500);

    }

    @Override
    public boolean needLazyload() {
        return false;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        getVipInfo();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible, the card pager returns to the user's own level.
        vpLevel.setCurrentItem(currentposition,false);
    }

    public void getVipInfo() {
        RetrofitClient.createApi(ComcApi.class).getVipPerformance().compose(RxHelper.handleResult()).subscribe(new BaseObserver<VipInfoBean>(rxManager) {
            @Override
            protected void onSuccess(VipInfoBean data) {
                // The member id stored in DefalutSp is compared with each level's id to find the
                // user's card.
                int currentId = DefalutSp.getUserBean().getMember().getId();

                List<VipEquityBean> members = data.getMembers();
                List<VipEquityBean.EquitiesBean> equities = data.getEquities();

                for (int i = 0; i < members.size(); i++) {
                    if (currentId == members.get(i).getId()) {
                        currentposition = i;
                    }
                }
                vipPageAdapter = new VipPageAdapter(mActivity, members);

                vpLevel.setPageMargin(DensityUtil.dp2px(16));
                vpLevel.setPageTransformer(false, new MzTransformer());
                vpLevel.setAdapter(vipPageAdapter);

                // Clearing the list and setting a new CommonPagerAdapter replaces every
                // VipPowerFragment on each response.
                fragments.clear();
                for (VipEquityBean member : members) {
                    // Every member gets the full equities list so its VipPowerFragment can mark,
                    // in initGrid, the ones it includes.
                    member.setEquitieAll(equities);
                    fragments.add(VipPowerFragment.getInstance(member));
                }

                pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
                vpContent.setAdapter(pagerAdapter);
                // When this changes the selected card, onPageSelected moves the background and the
                // content pager to the same index.
                vpLevel.setCurrentItem(currentposition);
            }
        });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof EventBusBean.RefreshVipInfo) {
            getVipInfo();
        }else if (eventBusBean instanceof EventBusBean.UpdateVip) {
            // UpdateVip is posted by a VipPowerFragment's upgrade button and advances one card
            // from the current one; ViewPager clamps an index past the last card.
            int currentItem = vpLevel.getCurrentItem();
            vpLevel.setCurrentItem(++currentItem,false);
        }
    }

    /**
     * 购买vip成功
     */
    public void setBuyVip() {
        // Moves to the level after the user's when one exists. With four levels and
        // currentposition 2, 3 > 2, so card 3 is shown; at currentposition 3 the pager stays put.
        if (fragments.size()-1>currentposition) {
            vpLevel.setCurrentItem(currentposition+1,false);
        }else {
            vpLevel.setCurrentItem(currentposition,false);
        }
    }
}

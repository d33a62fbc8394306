/*
 * Hosts the app's six main pages in a ViewPager and keeps the bottom tab bar in step with it. Page
 * index, tab child index and the two icon arrays share one order, so page i is shown by tab i with
 * tabIcons[i] or tabIconsPre[i]. Page changes come from tab clicks, swipes, MainSeleteTab events
 * and the buyVip extra. Each one ends in the pager selecting a page, and onPageSelected then
 * repaints the tabs. When the activity restarts, the current page may refresh itself, and each
 * resume checks for a copied Taobao link.
 */
package com.melsaren.core.comc;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaren.core.comc.home.MyFragment;
import com.melsaren.core.comc.home.WelfareFragment;
import com.melsaren.core.comc.home.eoc.ShopHomeFragment;
import com.melsaren.core.comc.home.taobao.HomeADDialog;
import com.melsaren.core.comc.home.taobao.baoping.TaobaoFragment;
import com.melsaren.core.comc.home.vip.VipInfoFragment;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.AdBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the main tabs in a pager with a bottom tab bar. Tab 0 is the Taobao home and tab 2 the
 * maker centre; MainSeleteTab events and the "buyVip" extra select a tab.
 */
public class MainActivity extends BaseActivity {

    ViewPager vpMain;
    LinearLayout llMainTab;

    /**
     * Index of vipInfoFragment in fragments. It must match the order of the add calls in initUI.
     */
    private static final int TAB_VIP = 2;
    /**
     * setTabUI reads one entry per child of llMainTab. The tab bar may therefore hold at most six
     * tabs, and both arrays must list them in the layout's order.
     */
    private final int[] tabIcons = {R.drawable.tab_icon_baopin, R.drawable.tab_icon_youxuan, R.drawable.tab_icon_vip,
            R.drawable.tab_icon_shop, R.drawable.tab_icon_fuli, R.drawable.tab_icon_mine};
    private final int[] tabIconsPre = {R.drawable.tab_icon_baopin_pre, R.drawable.tab_icon_youxuan_pre, R.drawable.tab_icon_vip_pre,
            R.drawable.tab_icon_shop_pre, R.drawable.tab_icon_fuli_pre, R.drawable.tab_icon_mine_pre};
    List<Fragment> fragments = new ArrayList<>();
    VipInfoFragment vipInfoFragment;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    public void initUI() {
        vpMain = (ViewPager) findViewById(R.id.vp_main);
        llMainTab = (LinearLayout) findViewById(R.id.ll_main_tab);
        vipInfoFragment = new VipInfoFragment();
        // The add order is the page order. It must match the tab children in ll_main_tab and the
        // icon arrays.
        fragments.add(new TaobaoFragment());
        fragments.add(new OptimizationFragment());
        fragments.add(vipInfoFragment);
        fragments.add(new ShopHomeFragment());
        fragments.add(new WelfareFragment());
        fragments.add(new MyFragment());
        // The tab fragments register with EventBus each time their view is built, so every tab
        // is kept alive instead of being rebuilt when it leaves the pager's range.
        vpMain.setOffscreenPageLimit(fragments.size());
        vpMain.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments));
        // Every page change, whether by swipe, tab click or event, repaints the tab bar from here.
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabUI(position);
            }
        });
        // Each listener captures its own final index; false skips the scroll animation.
        for (int i = 0; i < llMainTab.getChildCount(); i++) {
            final int position = i;
            llMainTab.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpMain.setCurrentItem(position, false);
                }
            });
        }
        // ViewPager does not call onPageSelected for the first page when the adapter is set, so
        // the first tab is painted by hand.
        setTabUI(0);
    }

    @Override
    public void initData() {
        checkBuyVip(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest launch, so later reads see the new
        // extras instead of those the activity was created with.
        setIntent(intent);
        checkBuyVip(intent);
    }

    /**
     * "buyVip" (from the withdraw page) opens the maker tab on the next level to buy.
     */
    private void checkBuyVip(Intent intent) {
        if (intent.getBooleanExtra("buyVip", false)) {
            vpMain.setCurrentItem(TAB_VIP, false);
            // Posted so that setBuyVip runs on a later turn of the main thread, after the page
            // switch above has been handled.
            vpMain.post(new Runnable() {
                @Override
                public void run() {
                    vipInfoFragment.setBuyVip();
                }
            });
        }
    }

    /**
     * Only the tab at position gets the selected icon and colour, and every other tab is reset, so
     * a repeated call is harmless. Each child is cast to TextView, so every tab must be one.
     */
    private void setTabUI(int position) {
        for (int i = 0; i < llMainTab.getChildCount(); i++) {
            TextView tab = (TextView) llMainTab.getChildAt(i);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, i == position ? tabIconsPre[i] : tabIcons[i], 0, 0);
            tab.setTextColor(ContextCompat.getColor(mActivity, i == position ? R.color.color_7052F3 : R.color.color_999999));
        }
    }

    /**
     * A Taobao link copied elsewhere is offered as an item whenever the home comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showTaobaoDialog();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity returns from being stopped, not on first start.
        // Only the current page is refreshed, and only if it is the My or Welfare page.
        Fragment current = fragments.get(vpMain.getCurrentItem());
        if (current instanceof MyFragment) {
            ((MyFragment) current).resumeRefresh();
        } else if (current instanceof WelfareFragment) {
            ((WelfareFragment) current).resumeRefresh();
        }
    }

    /**
     * Called by the home feed after its first load: shows the home ads, if any, in adDialog.
     */
    public void getHomeAd() {
        BannerUtils.getBanner("app:home:ad").subscribe(new BaseObserver<List<AdBean>>(rxManager, false) {
            @Override
            protected void onSuccess(List<AdBean> data) {
                // With no ads, or with the activity already finishing, no dialog is built.
                if (EmptyUtils.isEmpty(data) || isFinishing()) {
                    return;
                }
                // Any earlier ad dialog is closed before the field is replaced, so at most one is
                // on screen.
                if (adDialog != null) {
                    adDialog.dismiss();
                }
                adDialog = new HomeADDialog(mActivity, data);
                adDialog.show();
            }
        });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // MainSeleteTab carries the page index to open; FinishHomeDialog closes the ad dialog from
        // getHomeAd, if there is one.
        if (eventBusBean instanceof EventBusBean.MainSeleteTab) {
            vpMain.setCurrentItem(((EventBusBean.MainSeleteTab) eventBusBean).position, false);
        } else if (eventBusBean instanceof EventBusBean.FinishHomeDialog) {
            if (adDialog != null) {
                adDialog.dismiss();
            }
        }
    }
}

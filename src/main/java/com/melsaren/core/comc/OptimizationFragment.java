/*
 * Shows a tabbed pager of product categories, with a message-center entry, an unread dot and a
 * search entry above it. initUi wires the clicks, and initData schedules firstLoad 3500 ms later.
 * firstLoad fetches the category map, and setData builds one tab and one child page per top-level
 * category. System-message events arriving through onEvent update messageBean and the dot.
 * onDestroyView cancels the delayed load so it cannot run against destroyed views.
 */
package com.melsaren.core.comc;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melsaren.core.comc.home.MessageCenterActivity;
import com.melsaren.core.comc.home.TaoBaoSearchActivity;
import com.melsaren.core.comc.home.taobao.secondtype.SecondTypeActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.base.mvp.AppbarUtils;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.SecondTypeBean;
import com.melsaren.core.common.bean.SystemMessageBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.widgets.tab.TabUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OptimizationFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_optimization)
    ViewPager vpOptimization;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    @BindView(R.id.img_dot)
    ImageView imgDot;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;
    @BindView(R.id.view_block)
    View viewBlock;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Latest system-message payload taken from onEvent and handed to MessageCenterActivity; it
     * stays null until the first such event arrives.
     */
    SystemMessageBean messageBean;


    @Override
    public int getContentLayout() {
        return R.layout.fragment_optimization;
    }


    @Override
    public void initUi() {
        // When AppbarUtils.setUseSatusbar() returns true, the spacer view is removed from layout.
        if (AppbarUtils.setUseSatusbar()) {
            viewBlock.setVisibility(View.GONE);
        }
        flMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the current messageBean, which may still be null if no system-message
                // event has been received yet.
                Intent intent = new Intent(mActivity, MessageCenterActivity.class);
                intent.putExtra("messageBean", messageBean);
                startActivity(intent);
            }
        });
        ll_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mActivity, TaoBaoSearchActivity.class));
            }
        });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // Only SystemMessage events are handled here; a count of 3 shows the dot, and 0 or less
        // hides it.
        if (eventBusBean instanceof EventBusBean.SystemMessage) {
            EventBusBean.SystemMessage bean = (EventBusBean.SystemMessage) eventBusBean;
            messageBean = bean.bean;
            if (messageBean.getCount() > 0) {
                imgDot.setVisibility(View.VISIBLE);
            } else {
                imgDot.setVisibility(View.GONE);
            }
        }
    }

    /** 是否需要懒加载 */
    @Override
    public boolean needLazyload() {
        return false;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // Fetches the category map, unwrapped by RxHelper.handleResult, and passes it to setData
        // on success; the observer is registered with rxManager.
        RetrofitClient.createApi(ComcApi.class).getCategory()
                .compose(RxHelper.<Map<String, List<SecondTypeBean>>>handleResult())
                .subscribe(new BaseObserver<Map<String, List<SecondTypeBean>>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, List<SecondTypeBean>> data) {
                        setData(data);
                    }
                });
    }

    @Override
    public void initData() {
        // Kept in a field so onDestroyView can cancel the delayed firstLoad.
        firstLoadHandler = new Handler();
        firstLoadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                firstLoad();
            }
        }, 3500);

    }

    @Override
    public void onDestroyView() {
        if (firstLoadHandler != null) {
            // A null token removes every pending callback on this handler, including the scheduled
            // firstLoad.
            firstLoadHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Parallel lists: tabs.get(i) titles fragments.get(i); setData only appends to them and never
     * clears them.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> tabs = new ArrayList<>();
    CommonPagerAdapter pagerAdapter;
    private Handler firstLoadHandler;

    private void setData(final Map<String, List<SecondTypeBean>> dataList) {
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "more" button receives the whole category map, not just the top-level list.
                SecondTypeActivity.toSecondTypeActivity(mActivity, true, null, dataList);
            }
        });

        // Key "0" holds the top-level categories; without that key topData is null and the loop
        // throws. Every child page also receives the full map.
        List<SecondTypeBean> topData = dataList.get("0");
        for (int i = 0; i < topData.size(); i++) {
            tabs.add(topData.get(i).getCat_name());
            // Only the first page gets a true flag; for top categories A, B and C, only A's page
            // is created with true.
            if (i == 0) {
                fragments.add(OptimizationOtherFragment.newInstance(topData.get(i).getCategory_id(), dataList, true));
            } else {
                fragments.add(OptimizationOtherFragment.newInstance(topData.get(i).getCategory_id(), dataList, false));
            }
        }
        // A limit equal to the tab count keeps every page alive once created, so switching tabs
        // does not rebuild them.
        vpOptimization.setOffscreenPageLimit(tabs.size());
        TabUtils.getOptimizationTab(mActivity, magicIndicator, tabs, vpOptimization);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        vpOptimization.setAdapter(pagerAdapter);
    }


}

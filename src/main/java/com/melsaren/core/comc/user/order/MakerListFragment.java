/*
 * Shows one page of maker gift-pack orders filtered by an order status string, loaded in pages
 * from the members-orders API. The status arrives through the fragment arguments via getInstance
 * and is read in initAdapter. Refreshes, load-more, first load, visibility changes and the delete
 * or receipt-confirmed events all go through getOrder. getOrder sends offset 0 on a refresh and
 * otherwise the current item count. A refresh also switches between the empty view and the refresh
 * layout, and the empty view's button leaves both order screens.
 */
package com.melsaren.core.comc.user.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.OrderBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ActivityHandler;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表.
 */
public class MakerListFragment extends BaseListFragment {

    @BindView(R.id.bt_next)
    TextView btNext;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    MakerAdapter makerAdapter;
    /**
     * Order status sent as "order_status" with every request; it stays null until initAdapter
     * runs.
     */
    String status_type;

    /**
     * Puts the status into the arguments so it can be read back after the fragment is recreated.
     */
    public static MakerListFragment getInstance(String status_type) {
        MakerListFragment makerListFragment = new MakerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status_type", status_type);
        makerListFragment.setArguments(bundle);
        return makerListFragment;
    }

    @Override
    public boolean needLazyload() {
        return true;
    }

    @Override
    public void refreshData() {
        // refreshData and loadMoreData differ only in the isRefresh flag, which getOrder reads to
        // pick the offset.
        getOrder();
    }


    @Override
    public void loadMoreData() {
        getOrder();
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }


    @Override
    public void initAdapter() {
        makerAdapter = new MakerAdapter(rxManager, mActivity);
        recyclerView.setAdapter(makerAdapter);
        // getOrder reads both makerAdapter and status_type, so this setup has to run before any
        // load.
        status_type = getArguments().getString("status_type");
        btNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Asks the main screen to switch to tab 2, then closes both order screens so the
                // user lands on it.
                EventBus.getDefault().post(new EventBusBean.MainSeleteTab(2));
                ActivityHandler.getInstance().removeActivity(MakerOrderActivity.class);
                ActivityHandler.getInstance().removeActivity(OrderActivity.class);
            }
        });
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        getOrder();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_cash_orderlist;
    }


    /**
     * 获取列表
     */
    public void getOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("order_status", status_type);
        // The offset is the count of items already shown: with 20 loaded, the next page asks for
        // offset 20.
        if (isRefresh) map.put("offset", 0);
        else map.put("offset", makerAdapter.getData().size());
        RetrofitClient.createApi(ComcApi.class).getMembersOrders(map).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<OrderBean>>(rxManager) {
            @Override
            protected void onSuccess(List<OrderBean> data) {
                setEnd(data);
                // Only a refresh decides between the empty view and the list, so an empty later
                // page leaves the list visible.
                if (isRefresh) {
                    if (EmptyUtils.isEmpty(data)) {
                        llEmpty.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                    // A refresh replaces the items and a later page appends to them.
                    makerAdapter.setNewData(data);
                } else {
                    makerAdapter.addData(data);
                }
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // Ends the refresh or load-more indicator so it does not keep spinning after an
                // error.
                finishLoad();
            }
        });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof EventBusBean.MakerDeleteOrder) {//订单界面点击删除订单按钮
            // Forcing isRefresh gives offset 0, so the changed order is re-read from the first
            // page.
            isRefresh = true;
            refreshData();
        }else if (eventBusBean instanceof EventBusBean.MakerSureOrder) {//订单界面点击确定收货按钮
            isRefresh = true;
            refreshData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The adapter is still null before initAdapter; the refresh only runs when this tab
            // becomes visible with nothing loaded.
            if (makerAdapter!=null && makerAdapter.getData().size()==0 ) {
                refreshData();
            }
        }
    }
}

/*
 * Shows a paged list of orders filtered by a status passed in at creation, fetching each page from
 * the order-list API and feeding it to an OrderAdapter. Refresh and load-more both go through
 * getOrder, which uses the inherited isRefresh flag to pick the offset and to decide whether
 * results replace or extend the list. Loads start lazily on first show, when the tab becomes
 * visible with an empty list, and when an order is deleted or confirmed elsewhere; a status of
 * "-1" also loads as soon as the adapter is set up.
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
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderListFragment extends BaseListFragment {


    String order_type;

    String status_type;

    OrderAdapter orderAdapter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.bt_next)
    TextView btNext;

    /**
     * Stores both strings in the arguments bundle, where initAdapter reads them back, so instances
     * need to come from this factory for those reads to find values.
     */
    public static OrderListFragment getInstance(String order_type, String status_type) {
        OrderListFragment sf = new OrderListFragment();
        Bundle b = new Bundle();
        b.putString("order_type", order_type);
        b.putString("status_type", status_type);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void refreshData() {

        getOrder();
    }

    @Override
    public void loadMoreData() {

        getOrder();
    }

    @Override
    public void initAdapter() {
        // The adapter must exist before any getOrder call, because load-more reads its size for
        // the offset; status_type is read right after because every request sends it.
        orderAdapter = new OrderAdapter(R.layout.item_order, rxManager, mActivity);
        recyclerView.setAdapter(orderAdapter);

        order_type = getArguments().getString("order_type");
        status_type = getArguments().getString("status_type");

        btNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Posts a tab-switch event with index 0 and then finishes the hosting activity, so
                // whatever subscribes to that event changes tab while this screen closes.
                EventBus.getDefault().post(new EventBusBean.MainSeleteTab(0));
                getActivity().finish();
            }
        });
        // equals is called on status_type itself, so the arguments must contain that key or this
        // line throws.
        if (status_type.equals("-1")) {
            getOrder();
        }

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

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public boolean needLazyload() {
        return true;
    }

    public void getOrder() {

        Map<String, Object> params = new HashMap<>();
        params.put("limit", DEFAULT_PAGE_SIZE);
        params.put("status_type", status_type);
        // a refresh starts from the top, loading more continues after the items already shown
        if (isRefresh) {
            params.put("offset", 0);
        } else {
            // Example: with 20 orders already in the adapter, the next request asks for up to
            // DEFAULT_PAGE_SIZE orders starting at offset 20.
            params.put("offset", orderAdapter.getData().size());
        }

        RetrofitClient.createApi(ComcApi.class).getOrderList(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<OrderBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<OrderBean> data) {
                        setEnd(data);

                        // On refresh, an empty result swaps the list container for the empty-state
                        // view, and any result, empty or not, replaces the adapter's data; on load
                        // more the page is appended and the empty view is left as it was.
                        if (isRefresh) {

                            if (EmptyUtils.isEmpty(data)) {
                                llEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }
                            orderAdapter.setNewData(data);

                        } else {

                            orderAdapter.addData(data);

                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        finishLoad();
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof EventBusBean.DeleteOrder) {
            // isRefresh is forced on because refreshData only calls getOrder, which reads this
            // flag to reset the offset to 0 and to replace the list rather than append to it.
            isRefresh = true;
            refreshData();
        } else if (eventBusBean instanceof EventBusBean.SureOrder) {
            isRefresh = true;
            refreshData();
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // orderAdapter stays null until initAdapter runs, and visibility callbacks can arrive
            // before that; once it exists, becoming visible with no orders loaded starts a fetch.
            if (orderAdapter != null) {
                if (orderAdapter.getData().size() == 0) {
                    refreshData();

                }
            }


        }
    }
}

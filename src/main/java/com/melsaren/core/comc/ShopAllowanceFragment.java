/*
 * Shows a paged list of shop orders filtered by the status passed to newInstance. initAdapter
 * reads that status, attaches a ShopAllowanceAdapter that shares this fragment's rxManager, and
 * loads the first page. refreshData requests offset 0; loadMoreData uses the number of rows
 * already loaded as the offset. A refreshed page replaces the list or shows the empty view, while
 * a later page is appended. A DeleteTaobaoOrder event forces a refresh.
 */
package com.melsaren.core.comc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.ShopAllowanceBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopAllowanceFragment extends BaseListFragment {
    private ShopAllowanceAdapter shopAllowanceAdapter;
    @BindView(R.id.bt_next)
    TextView bt_next;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private String status;

    /**
     * The status is stored in the arguments bundle and read back in initAdapter.
     */
    public static ShopAllowanceFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status",status);
        ShopAllowanceFragment shopAllowanceFragment = new ShopAllowanceFragment();
        shopAllowanceFragment.setArguments(bundle);
        return shopAllowanceFragment;
    }

    @Override
    public void refreshData() {
        getDataList(0);
    }

    @Override
    public void loadMoreData() {
        // The offset equals the rows already held; with 20 loaded, the next request asks for
        // DEFAULT_PAGE_SIZE rows starting at offset 20.
        getDataList(shopAllowanceAdapter.getData().size());
    }

    @Override
    public void initAdapter() {
        // getArguments must not be null here, which newInstance guarantees. Without a "status"
        // key, status stays null and is sent as a null map value.
        if (getArguments().containsKey("status")){
            status = getArguments().getString("status");
        }
        shopAllowanceAdapter = new ShopAllowanceAdapter(rxManager);
        recyclerView.setAdapter(shopAllowanceAdapter);
        refreshData();

        // The button leaves this screen for MainActivity and finishes the host activity.
        bt_next.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mActivity, MainActivity.class));
                getActivity().finish();
            }
        });
    }

    private void getDataList(int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("offset",size);
        map.put("status",status);
        RetrofitClient.createApi(ComcApi.class)
                .getShopAllowanceList(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<ShopAllowanceBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<ShopAllowanceBean> data) {
                        // setEnd from the base class receives every page, including empty ones.
                        setEnd(data);
                        // isRefresh from the base class decides whether the response replaces the
                        // list or is appended to it.
                        if (isRefresh) {
                            // Only a refresh can switch to the empty view; an empty later page
                            // just appends nothing.
                            if (EmptyUtils.isEmpty(data)) {
                                llEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }
                            shopAllowanceAdapter.setNewData(data);
                        } else {
                            shopAllowanceAdapter.addData(data);
                        }
                    }
                });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof EventBusBean.DeleteTaobaoOrder){
            // isRefresh is set first so the response to the refresh replaces the list rather than
            // being appended.
            isRefresh=true;
            refreshData();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_cash_orderlist;
    }

}

/*
 * Lists the current user's coupons for one status value, which is passed in through the fragment
 * arguments. initAdapter reads that status and creates the adapter, so it must run before any
 * fetch, because getDataList uses both. A status 0 page fetches in initData. firstLoad also calls
 * refreshData, since lazy loading is enabled. Each refresh makes one request and replaces the
 * whole list.
 */
package com.melsaren.core.comc.product;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.CouponBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListFragment extends BaseListFragment {


    /**
     * The status goes into the arguments Bundle rather than a field, so it survives the fragment
     * being recreated. initAdapter reads it back from there.
     */
    public static CouponListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    CouponAdapter couponAdapter;
    int status;

    @Override
    public void initData() {
        super.initData();
        // Only status 0 fetches here. Pages with other statuses wait for firstLoad.
        if (status == 0) {
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        getDataList();
    }

    /**
     * Left empty because the whole list comes in one response, and initAdapter turns load-more
     * off.
     */
    @Override
    public void loadMoreData() {

    }

    @Override
    public boolean needLazyload() {
        return true;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        refreshData();
    }

    /**
     * Sends status as the only request parameter. On success it marks the end of the list,
     * switches between the empty view and the list, and swaps in the new data. On failure it calls
     * finishLoad after the base handler has run.
     */
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        RetrofitClient.createApi(ComcApi.class)
                .getDiscountUser(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<CouponBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<CouponBean> data) {
                        setEnd(data);
                        if (EmptyUtils.isEmpty(data)) {
                            showEmpty(EmptyType.EMPTY);
                        } else {
                            showEmpty(EmptyType.HIDE);
                        }
                        couponAdapter.setNewData(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        finishLoad();
                    }
                });

    }

    @Override
    public void initAdapter() {
        titlebar.setVisibility(View.GONE);
        // Throws if the fragment was not built through newInstance, because there would be no
        // arguments to read.
        status = getArguments().getInt("status");
        couponAdapter = new CouponAdapter(R.layout.adapter_coupon_layout, status);
        recyclerView.setAdapter(couponAdapter);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // No item decoration is supplied for this list.
        return null;
    }

}

/*
 * Loads a merchant's items for one currency into a two-column grid and serves as one page of a
 * pager. newInstance packs the currency and merchant id into the arguments. initAdapter reads them
 * back, attaches the adapter and requests the first page, and later pages use the current item
 * count as the offset.
 */
package com.melsaren.core.comc.product;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectSideFragment extends BaseListFragment {

    /**
     * Currency and merchant id from the arguments, sent as the currency and merchant_id request
     * filters.
     */
    private String type;
    private int id;

    public static ProjectSideFragment newInstance(String type, int id) {
        ProjectSideFragment fragment = new ProjectSideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity, 2);
    }

    private LikeAdapter likeAdapter;

    @Override
    public void refreshData() {
        getDataList(0);
    }

    @Override
    public void loadMoreData() {
        // The offset is the count already loaded; with 20 items shown, the next request starts at
        // 20.
        getDataList(likeAdapter.getData().size());
    }

    @Override
    public void initAdapter() {
        titlebar.setVisibility(View.GONE);
        // The arguments must be read before refreshData, because getDataList sends these values.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            id = getArguments().getInt("id");
        }
        likeAdapter = new LikeAdapter(R.layout.adapter_like_layout3);
        recyclerView.setAdapter(likeAdapter);
        refreshData();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /**
     * On success, the page replaces the list while isRefresh is set and is appended otherwise; on
     * failure, finishLoad ends the loading state.
     */
    private void getDataList(int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("offset", size);
        map.put("currency", type);
        map.put("merchant_id", id);
        RetrofitClient.createApi(ComcApi.class).getItems(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<GoodsHomeBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<GoodsHomeBean> data) {
                        setEnd(data);
                        if (!isRefresh) {

                            likeAdapter.addData(data);
                        } else {
                            likeAdapter.setNewData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        finishLoad();
                    }
                });
    }

}

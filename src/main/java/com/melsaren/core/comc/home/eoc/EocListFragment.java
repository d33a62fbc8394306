/*
 * Shows goods in a two-column grid under a header and loads them in pages through getDataList.
 * Refresh and load-more both call that same method, which uses isRefresh to pick either offset 0
 * with replacement or the current item count with appending. The first load waits 3.5 seconds on a
 * Handler, and that pending callback is cleared when the view is destroyed.
 */
package com.melsaren.core.comc.home.eoc;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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

public class EocListFragment extends BaseListFragment {

    EocAdapter adapter;
    /**
     * Holds the delayed first load so that onDestroyView can cancel it.
     */
    private Handler firstLoadHandler;

    @Override
    public void refreshData() {
        getDataList();
    }

    @Override
    public void loadMoreData() {
        getDataList();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shop_center;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void initAdapter() {
        adapter = new EocAdapter();
        adapter.addHeaderView(getHeader());
        recyclerView.setAdapter(adapter);
        firstLoadHandler = new Handler();
        // Runs the first request 3500 ms after the adapter is set, unless onDestroyView removes it
        // first.
        firstLoadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDataList();
            }
        }, 3500);

    }

    @Override
    public void onDestroyView() {
        if (firstLoadHandler != null) {
            // Removing every pending callback keeps the delayed getDataList from running after the
            // view is gone.
            firstLoadHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        // On load-more the offset is the number of data items already held; for example, 20 loaded
        // items request from offset 20. Header views are not part of getData.
        if (isRefresh) {
            map.put("offset", 0);
        } else {
            map.put("offset", adapter.getData().size());//显式的去依赖于List集合的元素个数。
        }
        map.put("currency", "eoc:cny:deduction");
        RetrofitClient.createApi(ComcApi.class)
                .getItems(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<GoodsHomeBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<GoodsHomeBean> data) {
                        // setEnd sees the raw page first; then a refresh replaces the list and a
                        // load-more appends to it.
                        setEnd(data);
                        if (!isRefresh) {
                            adapter.addData(data);
                        } else {
                            adapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Called from onComplete, so the loading indicator stops after onSuccess
                        // has updated the list.
                        finishLoad();
                    }
                });
    }

    private View getHeader() {
        // Inflated with no parent, so the header's root layout params are not taken from a
        // container.
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.header_good_list, null);
        return headView;
    }


}

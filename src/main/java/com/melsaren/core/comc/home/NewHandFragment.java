/*
 * Shows the tutorial list from a single request with no paging. Load-more is turned off in initUi
 * and loadMoreData is empty. initAdapter hides the title bar, creates NewHandAdapter and makes the
 * first request. Each refresh repeats the same request and replaces the whole list.
 */
package com.melsaren.core.comc.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.NewHandBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.List;

public class NewHandFragment extends BaseListFragment {

    @Override
    public void refreshData() {
        getData();
    }

    /**
     * Left empty because load-more is disabled in initUi; getData has no offset to fetch a next
     * page.
     */
    @Override
    public void loadMoreData() {

    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    NewHandAdapter adapter;

    @Override
    public void initAdapter() {
        titlebar.setVisibility(View.GONE);
        adapter = new NewHandAdapter(R.layout.item_new_hand);
        recyclerView.setAdapter(adapter);
        getData();
    }

    @Override
    public void initUi() {
        super.initUi();
        // Runs after super.initUi so the base list setup comes first, then load-more is disabled
        // for this single-page list.
        refreshLayout.setEnableLoadMore(false);
    }

    public void getData() {
        RetrofitClient.createApi(ComcApi.class).getNewHandList()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<NewHandBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<NewHandBean> data) {
                        // The full list is passed to setEnd and then replaces the adapter data;
                        // nothing is appended.
                        setEnd(data);
                        adapter.setNewData(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // On failure the adapter keeps its old items, and finishLoad is called
                        // after the base failure handling.
                        finishLoad();
                    }
                });
    }

}

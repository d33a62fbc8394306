/*
 * Loads a paged, two-column staggered list of goods for one material id, with pull-to-refresh and
 * load-more driven by BaseListFragment. refreshData resets page_no to 1 and loadMoreData advances
 * it; both call getDataList, whose result replaces or extends the adapter data depending on the
 * inherited isRefresh flag. The first page arrives either straight from initAdapter when isOne is
 * set or from the automatic refresh started in firstLoad otherwise.
 */
package com.melsaren.core.comc.home.taobao.secondtype;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.melsaren.core.comc.home.TBaoGuestAdapter;
import com.melsaren.core.comc.home.taobao.baoping.StaggeredSplit;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeShipFragment extends BaseListFragment {

    private String id;
    private boolean isOne;
    /**
     * One-based page number sent as "page"; it is advanced before a load-more request and rolled
     * back when that request fails.
     */
    private int page_no = 1;
    private TBaoGuestAdapter tBaoGuestAdapter;

    public static FreeShipFragment getInstance(String id,boolean isOne) {
        Bundle args = new Bundle();
        FreeShipFragment fragment = new FreeShipFragment();
        args.putString("id", id);
        args.putBoolean("isOne",isOne);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshData() {
        page_no = 1;
        getDataList();
    }

    @Override
    public void loadMoreData() {
        page_no++;
        getDataList();
    }

    /**
     * Uses id, which initAdapter reads from the arguments, so this must not run before
     * initAdapter.
     */
    private void getDataList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page_size", DEFAULT_PAGE_SIZE);
        params.put("page", page_no);
        params.put("client", "android");
        params.put("material_id", id);
        RetrofitClient.createApi(ComcApi.class)
                .getMaterialGood(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaobaoItemGood> data) {
                        // Resets any end-of-list state left by an earlier 422 so further load-more
                        // can run.
                        refreshLayout.setNoMoreData(false);
                        finishLoad();
                        fl_loading.setVisibility(View.GONE);
                        // The inherited isRefresh flag decides whether this result is a first page
                        // to replace the list or a next page to append.
                        if (isRefresh) {
                            tBaoGuestAdapter.setNewData(data);
                        } else {
                            tBaoGuestAdapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // A 422 response marks the end of the list and keeps page_no advanced; any
                        // other failure during load-more rolls it back, so a failed page 3 returns
                        // it to 2 and the next load-more asks for page 3 again. A failed refresh
                        // stays at page 1.
                        if (code == 422) {
                            setEnd(null);
                        } else if (!isRefresh) {
                            page_no--;
                        }
                        finishLoad();
                    }
                });
    }

    @Override
    public void initAdapter() {
        titlebar.setVisibility(View.GONE);
        id = getArguments().getString("id");
        isOne = getArguments().getBoolean("isOne");
        tBaoGuestAdapter = new TBaoGuestAdapter();
        tBaoGuestAdapter.setHasTop(true);
        recyclerView.setAdapter(tBaoGuestAdapter);
        // The first tab fetches immediately because it is visible when the activity opens.
        if (isOne) {
            refreshData();
        }
    }

    @Override
    public boolean needLazyload() {
        return true;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // Skipping the first tab here avoids a second request for the page initAdapter already
        // fetched.
        if (!isOne) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new StaggeredSplit(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two vertical columns, paired with the StaggeredSplit decoration above.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }
}

/*
 * Shows one Taobao favorites list in a two-column staggered grid, paged by page number. It must be
 * created through newInstance, because initAdapter reads the "id" favorites id and the "isOne"
 * flag from the arguments. A fragment with isOne set loads at once; the others wait for lazy
 * loading, where firstLoad calls the refresh layout's autoRefresh. refreshData and loadMoreData
 * move page_no and call getDataList, which replaces the adapter data on refresh and appends it
 * otherwise. A back-to-top button is driven by totalDy, canShow and canHide.
 */
package com.melsaren.core.comc.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.baoping.StaggeredSplit;
import com.melsaren.core.comc.widgets.ComcAnimationUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TBaoGuestListFragment extends BaseListFragment {

    private TBaoGuestAdapter tBaoGuestAdapter;
    private String id;
    boolean isOne;
    @BindView(R.id.top_Img)
    ImageView topImg;
    private int totalDy = 0;
    boolean canShow = true;
    boolean canHide = false;
    private boolean isShowFloatImage = true;
    /**
     * 1-based page counter shared by refreshData, loadMoreData and the failure path of
     * getDataList.
     */
    private int page_no = 1;

    /**
     * initAdapter calls getArguments() without a null check, so build the fragment through this
     * method.
     */
    public static TBaoGuestListFragment newInstance(String id, boolean isOne) {
        TBaoGuestListFragment fragment = new TBaoGuestListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("isOne", isOne);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_tbaoguest_list;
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

    @Override
    public void initAdapter() {
        initListner();
        titlebar.setVisibility(View.GONE);
        // Without an "id" argument, id stays null and favorites_id is put into the request map as
        // null.
        if (getArguments().containsKey("id")) {

            id = getArguments().getString("id");
        }
        isOne = getArguments().getBoolean("isOne", false);
        tBaoGuestAdapter = new TBaoGuestAdapter();
        recyclerView.setAdapter(tBaoGuestAdapter);
        // isOne fragments fetch page 1 immediately; the others rely on firstLoad.
        if (isOne) {
            refreshData();
        }
        topImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                // Resetting the sum and both latches lets the next downward pass show the button
                // again.
                totalDy = 0;
                canShow = true;
                canHide = false;
                ComcAnimationUtils.hideTopViewAnimation(topImg);
            }
        });
    }

    private void initListner() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
                // totalDy is the negated sum of dy. Example: on a 2000 px screen the button
                // appears once after more than 1000 px of downward scroll, and disappears once
                // when the magnitude falls back to 1000 or less.
                totalDy = totalDy - dy;

                if (Math.abs(totalDy) > ScreenUtils.getScreenHeight(mActivity) / 2) {
                    canHide = true;

                    if (canShow) {
                        ComcAnimationUtils.showTopViewAnimation(topImg);
                        canShow = false;
                    }
                } else {
                    canShow = true;
                    if (canHide) {
                        ComcAnimationUtils.hideTopViewAnimation(topImg);
                        canHide = false;
                    }
                }
            }
        });
    }

    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page_size", DEFAULT_PAGE_SIZE);
        // page_no comes from refreshData or loadMoreData, and client is fixed to "android".
        map.put("page_no", page_no);
        map.put("client", "android");
        map.put("favorites_id", id);
        RetrofitClient.createApi(ComcApi.class)
                .getTaobaoGoodList(map)
                .compose(RxHelper.<List<TaobaoItemGood>>handleResult())
                .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaobaoItemGood> data) {
                        setEnd(data);
                        if (!isRefresh) {
                            tBaoGuestAdapter.addData(data);
                        } else {
                            tBaoGuestAdapter.setNewData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // A failed load-more steps page_no back so the next attempt asks for the
                        // same page. Example: if page 3 fails it returns to 2, and the next
                        // loadMoreData requests 3 again.
                        if (!isRefresh) {
                            page_no--;
                        }
                        finishLoad();
                    }
                });
    }


    @Override
    protected void firstLoad() {
        super.firstLoad();
        // On first display, only fragments that did not already load in initAdapter auto-refresh.
        if (!isOne) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean needLazyload() {
        return true;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new StaggeredSplit(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Together with StaggeredSplit this gives a vertical grid of two staggered columns.
        return new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
    }

}

/*
 * Shows the paged list of shops with a header view, a back-to-top button and a delayed first load.
 * initAdapter wires the ShopCenterAdapter, the scroll listener and a 3500 ms timer that calls
 * firstLoad. refreshData, loadMoreData and firstLoad all go through getItems. getItems asks the
 * API for a slice by limit and offset, then replaces or appends the adapter data depending on the
 * base class's isRefresh flag. totalDy, canShow and canHide are shared between the scroll listener
 * and the button's click handler.
 */
package com.melsaren.core.comc.home;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.ComcAnimationUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.CashGoodBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCenterFragment extends BaseListFragment {
    ShopCenterAdapter adapter;
    @BindView(R.id.top_Img)
    ImageView top_Img;
    /**
     * Running sum of the negated vertical scroll, so scrolling down drives it below zero; only its
     * magnitude is ever compared.
     */
    private int totalDy = 0;
    /**
     * canShow and canHide latch the button state so each show or hide animation runs once per
     * crossing of the threshold, not on every scroll event.
     */
    boolean canShow = true;
    boolean canHide = false;
    private Handler firstLoadHandler;

    @Override
    public void refreshData() {
        getItems();
    }

    @Override
    public void loadMoreData() {
        getItems();
    }

    private View getHeadView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.header_good_list, null);
    }

    @Override
    public void initAdapter() {
        recyclerView.setHasFixedSize(true);
        // Keeps up to 100 off-screen rows bound, so scrolling back to a shop can reuse its row and
        // nested goods list without binding it again.
        recyclerView.setItemViewCacheSize(100);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
        adapter = new ShopCenterAdapter();
        adapter.addHeaderView(getHeadView());
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setInitialPrefetchItemCount(20);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        top_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolling to the top resets the sum and both latches, so the next downward pass
                // can show the button again.
                recyclerView.scrollToPosition(0);
                totalDy = 0;
                canShow = true;
                canHide = false;
                ComcAnimationUtils.hideTopViewAnimation(top_Img);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
                totalDy = totalDy - dy;
                // Example: on a 1920 px tall screen the threshold is 960. After 1000 px of
                // downward scroll totalDy is -1000, so the button is shown once and canHide is
                // armed. Scrolling back until the magnitude is 960 or less hides it once.
                if (Math.abs(totalDy) > ScreenUtils.getScreenHeight(mActivity) / 2) {
                    canHide = true;

                    if (canShow) {
                        ComcAnimationUtils.showTopViewAnimation(top_Img);
                        canShow = false;
                    }
                } else {
                    canShow = true;
                    if (canHide) {
                        ComcAnimationUtils.hideTopViewAnimation(top_Img);
                        canHide = false;
                    }
                }
            }
        });
        // The first page is fetched 3500 ms after setup rather than lazily, since needLazyload
        // returns false.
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
            // Drops the pending first load so getItems does not run after the view is gone;
            // passing null removes every callback and message of this handler.
            firstLoadHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shop_center;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        getItems();
    }

    @Override
    public boolean needLazyload() {
        return false;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public void getItems() {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", DEFAULT_PAGE_SIZE);
        // Offset paging: a refresh asks from 0, and a load-more asks from the number of beans
        // already held. For example, 20 beans held means offset 20 for the next DEFAULT_PAGE_SIZE
        // items.
        if (!isRefresh) {
            params.put("offset", adapter.getData().size());
        } else {
            params.put("offset", 0);
        }
        RetrofitClient.createApi(ComcApi.class).getCashItems(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<CashGoodBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<CashGoodBean> data) {
                        // setEnd gets the page before it is shown; then a refresh replaces the
                        // list and any other load appends the page.
                        setEnd(data);
                        if (isRefresh) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // On failure the refresh or load-more indicator is ended through
                        // finishLoad, and the adapter data is left untouched.
                        finishLoad();
                    }
                });
    }
}

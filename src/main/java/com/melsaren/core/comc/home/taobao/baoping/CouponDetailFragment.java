/*
 * Shows a coupon's activity page: a banner and optional background color taken from the coupon in
 * the arguments, a grid of up to three leading goods, and a paged list of the rest, fetched by
 * material id. initAdapter must run before any fetch, because it sets target_id and the list
 * adapter, and it then starts the first refresh itself. refreshData and loadMoreData only move
 * page_no and call getDataList. The callback in getDataList uses isRefresh to decide whether to
 * rebuild the grid or append to the list, and on a failed load-more it rolls the page back so a
 * retry asks for the same page.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.melsaren.core.comc.OptimizationOtherAdapter;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动详情的fragment
 */
public class CouponDetailFragment extends BaseListFragment {


    @BindView(R.id.img_top)
    Banner banerTop;
    @BindView(R.id.grid_rank)
    NoScrollGridView gridRank;

    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    /**
     * Holds the goods after the first three on a refresh, and every item of later pages.
     */
    OptimizationOtherAdapter otherAdapter;


    TaoBaoHomeBean.Coupon coupon;


    /**
     * When false, firstLoad also starts an automatic load-more right after the first load.
     */
    private boolean isOne;


    /**
     * Sent as material_id on every page request; set once from the coupon in initAdapter.
     */
    String target_id;


    /**
     * Puts the coupon (which must be Serializable for putSerializable) and the flag into the
     * arguments under the keys that initAdapter reads back, so the keys here and there must match.
     */
    public static CouponDetailFragment getInstance(TaoBaoHomeBean.Coupon coupon, Boolean isOne) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle data = new Bundle();
        data.putSerializable("coupon", coupon);
        data.putBoolean("isOne", isOne);
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_active_detail;
    }

    /**
     * Page counter starting at 1. refreshData resets it, loadMoreData raises it before each
     * request, and a failed load-more with any code but 422 lowers it again.
     */
    private int page_no = 1;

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
        // The arguments are read here, so getArguments must be non-null, which holds when the
        // fragment is built through getInstance.
        coupon = (TaoBaoHomeBean.Coupon) getArguments().getSerializable("coupon");
        isOne = getArguments().getBoolean("isOne", false);

        //设置顶部的banner
        BannerUtils.initBanner(banerTop, coupon.getAds(), 0);

        //设置一下颜色
        String bg_color = coupon.getBg_color();
        // A null or empty color string leaves the layout's own background in place; only a
        // non-empty value is parsed.
        if (EmptyUtils.isNotEmpty(bg_color)) {
            llBg.setBackgroundColor(Color.parseColor(bg_color));
        }

        target_id = coupon.getTarget_id();

        otherAdapter = new OptimizationOtherAdapter();
        recyclerView.setAdapter(otherAdapter);
        // Loads page 1 as soon as the adapter is attached.
        refreshData();
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // Only when isOne is false does an automatic load-more follow the first load.
        if (!isOne) {
            refreshLayout.autoLoadMore();
        }
    }


    @Override
    public boolean needLazyload() {
        return false;
    }


    /**
     * 获取分类下的推荐商品
     * <p>
     * client        android
     * page   页数
     * page_size  每页的大小
     * material_id   物料id
     */
    private void getDataList() {
        // page_size comes from the base class default, page is the current counter, client is
        // fixed, and material_id is the coupon's target id exactly as stored.
        Map<String, Object> params = new HashMap<>();
        params.put("page_size", DEFAULT_PAGE_SIZE);
        params.put("page", page_no);
        params.put("client", "android");
        params.put("material_id", target_id);

        RetrofitClient.createApi(ComcApi.class).getMaterialGood(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaobaoItemGood> data) {
                        // Each success clears the no-more-data state, so a list that a 422 ended
                        // can page again after a refresh.
                        refreshLayout.setNoMoreData(false);
                        finishLoad();
                        fl_loading.setVisibility(View.GONE);

                        // On a refresh, the first three items go to the grid and the rest go to
                        // the list. For example, with 10 items the grid gets 3 and otherAdapter
                        // gets 7. With 1 or 2 items all of them go to the grid and otherAdapter is
                        // left empty. An empty first page empties otherAdapter and returns without
                        // touching the grid.
                        if (!isRefresh) {
                            otherAdapter.addData(data);
                        } else {
                            //第一页，需要展示前面3个
                            otherAdapter.setNewData(new ArrayList<TaobaoItemGood>());
                            if (EmptyUtils.isEmpty(data)) {
                                return;
                            }
                            int size = data.size();
                            List<TaobaoItemGood> rank = null;
                            if (size == 1) {
                                rank = data.subList(0, 1);
                            } else if (size == 2) {
                                rank = data.subList(0, 2);
                            } else if (size > 2) {
                                rank = data.subList(0, 3); //获取前3个
                                // The tail is copied into a new ArrayList because subList only
                                // returns a view backed by data.
                                otherAdapter.setNewData(new ArrayList<>(data.subList(3, data.size())));
                            }
                            // rank cannot be null here, since an empty list has already returned;
                            // it holds 1, 2 or 3 items.
                            ActiveGridAdapter adapter = new ActiveGridAdapter(mActivity, rank);
                            gridRank.setAdapter(adapter);
                        }

                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // 422 marks the end of the data, so setEnd is called and page_no is kept.
                        // Any other failure on a load-more undoes the increment so the same page
                        // is requested next time. finishLoad runs in every case to end the refresh
                        // or load-more state.
                        if (code == 422) {//没有更多商品了
                            setEnd(null);
                        } else if (!isRefresh) {
                            page_no--;
                        }
                        finishLoad();
                    }
                });
    }

}

/*
 * Shows one category's goods in a two-column grid, with an optional banner header and an optional
 * title. Pages are requested by offset rather than by page number. newInstance stores four values
 * in the argument bundle. getItemDecoration is the only place that copies them into the fields, so
 * those fields keep their defaults until it has run. The refresh and load-more paths both go
 * through getDataList, and isRefresh decides whether the adapter's list is replaced or extended.
 */
package com.melsaren.core.comc.product;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListFragment;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.itemdecoration.SpaceItemDecoration;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerGridFragment extends BaseListFragment {
    private int category;
    private boolean isFindGoods=false;
    private boolean isNeedBanner=true;
    public Banner bannerview;
    private String type;
    private LikeAdapter likeAdapter;
    /**
     * The bundle keys written here must match the ones getItemDecoration reads back, or the fields
     * silently keep their defaults.
     */
    public static BannerGridFragment newInstance(int category,String type,boolean isFindGoods,boolean isNeedBanner) {
        Bundle args = new Bundle();
        args.putInt("category", category);
        args.putString("type",type);
        args.putBoolean("isFindGoods",isFindGoods);
        args.putBoolean("isNeedBanner",isNeedBanner);
        BannerGridFragment fragment = new BannerGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    @Override
    public void refreshData() {

        // A refresh always starts again from offset 0.
        getDataList(0);
    }

    @Override
    public void loadMoreData() {

        // The offset is the number of items already held, so after two pages of 20 the next
        // request asks for offset 40.
        getDataList(likeAdapter.getData().size());
    }

    private void getDataList(int size){
        Map<String,Object> params=new HashMap<>();
        params.put("limit",DEFAULT_PAGE_SIZE);
        params.put("offset",size);
        RetrofitClient.createApi(ComcApi.class).getspecialItems(category, params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<GoodsHomeBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<GoodsHomeBean> data) {
                        // Each page goes to setEnd before it is shown.
                        setEnd(data);
                        // On load-more the page is appended; on refresh it replaces everything
                        // shown so far.
                        if (!isRefresh){
                            likeAdapter.addData(data);
                        }else {
                            likeAdapter.setNewData(data);
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading indicator is stopped in onComplete, so it runs once the
                        // success path has finished.
                        finishLoad();
                    }
                });
    }
    @Override
    public void initAdapter() {
        // The title only shows in find-goods mode; otherwise the whole title bar is hidden.
        if (isFindGoods) {
            titlebar.setDefalutTtitle("发现好物");
        }else {
            titlebar.setVisibility(View.GONE);
        }

        likeAdapter=new LikeAdapter(R.layout.adapter_like_layout3);
        likeAdapter.setHasTop(true);
        likeAdapter.types=type;
        // Only the first tab of CategorySelectionActivity asks for this header, so at most one
        // banner is built per pager.
        if (isNeedBanner){
            likeAdapter.addHeaderView(getHeadView());
        }
        recyclerView.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductDetailActivity.toProductDetailActivity(mActivity,likeAdapter.getData().get(position).getId());
            }
        });

    }

    private View getHeadView() {
        // The RecyclerView's parent is passed only for layout params; the view is not attached
        // here, because the adapter adds it as a header.
        View view = getLayoutInflater().inflate(R.layout.bannerview_layout, (ViewGroup) recyclerView.getParent(), false);
        bannerview=view.findViewById(R.id.bannerview);
        initBanner();
        return view;
    }
    private void initBanner() {
        // Any type other than "comc" falls back to the ore banner tag.
        String tag= "app:ore:goods:list:top";
        if (type.equals("comc")){
            tag="app:comc:goods:list:top";
        }
        BannerUtils.setBanner(tag, bannerview,rxManager);
    }
    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        if (getArguments() != null) {
            category = getArguments().getInt("category");
            type=getArguments().getString("type");
            isFindGoods=getArguments().getBoolean("isFindGoods");
            isNeedBanner=getArguments().getBoolean("isNeedBanner");
        }
        // The 15dp spacing is converted to pixels, and isNeedBanner is passed so the decoration
        // can allow for the header row.
        return new SpaceItemDecoration(DensityUtil.dp2px(15),isNeedBanner);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two items per row.
        return new GridLayoutManager(mActivity,2);
    }


}

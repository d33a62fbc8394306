/*
 * A two-column grid list screen built on BaseListActivity. initAdapter sets the background colour,
 * attaches SpecialFieldAdapter with a banner header and asks for data. Pull-to-refresh and
 * load-more both go to getDataList, which passes null to setEnd.
 */
package com.melsaren.core.comc.product;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.base.BaseListActivity;

public class SpecialFieldActivity extends BaseListActivity {
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    SpecialFieldAdapter adapter;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_special_field;
    }

    @Override
    public void refreshData() {
        getDataList();
    }

    @Override
    public void loadMoreData() {
        getDataList();
    }

    @Override
    public void initAdapter() {
        flBg.setBackgroundColor(getResources().getColor(R.color.color_7353E6));
        titlebar.setDefalutTtitle("");
        adapter = new SpecialFieldAdapter();
        adapter.addHeaderView(getHeader());
        recyclerView.setAdapter(adapter);
        getDataList();
    }
    /**
     * The first fill, refresh and load-more all end here; each hands null to setEnd without making
     * a request.
     */
    private void getDataList(){
        setEnd(null);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity,2);
    }
    /**
     * The header is inflated with a null parent, since the adapter places it as a header view.
     * BannerUtils fills the Banner for a fixed key and is given rxManager.
     */
    private View getHeader(){
        View view =  LayoutInflater.from(mActivity).inflate(R.layout.special_bannerview_layout,null);
        Banner banner=view.findViewById(R.id.bannerview);
        BannerUtils.setBanner("app:tbk:hot:top",banner,rxManager);
        return view;
    }
}

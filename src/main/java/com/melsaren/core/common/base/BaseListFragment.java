/*
 * Fragment form of the paged list: the same views are looked up from rootView in initUi, which
 * BaseFragment calls after the view exists. Pull-to-refresh and load-more are wired to refreshData
 * and loadMoreData, with isRefresh recording which one ran. setEnd hides the first-load overlay
 * and hands the page to setListEnd, which closes the refresh or load-more state and decides
 * whether more pages remain.
 */
package com.melsaren.core.common.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melsaren.core.common.R;
import com.melsaren.core.common.tool.GlideApp;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.BaseTitleBar;
import com.melsaren.core.common.widgets.MyDividerItemDecoration;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public abstract class BaseListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * True for refresh, false for load-more, set by the listener before the subclass call.
     */
    public boolean isRefresh = true;
    /**
     * Threshold for the last page: fewer items than this means no more data.
     */
    public int DEFAULT_PAGE_SIZE = 20;
    public BaseTitleBar titlebar;
    LoadingLayout loading;
    public ImageView img_load;
    public FrameLayout fl_loading;

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initUi() {
        // rootView is set in onCreateView before BaseFragment calls initUi, so these lookups find
        // the inflated layout.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.base_list);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.base_smart);
        loading = (LoadingLayout) rootView.findViewById(R.id.loading);
        titlebar = (BaseTitleBar) rootView.findViewById(R.id.titlebar);
        img_load = (ImageView) rootView.findViewById(R.id.img_load);
        fl_loading = (FrameLayout) rootView.findViewById(R.id.fl_loading);
        // The LoadingLayout is optional; it starts by showing content through showEmpty(HIDE).
        if (loading != null) {
            loading.setEmptyImage(getEmptyImg());
            loading.setEmptyText("");
            loading.setErrorImage(getErroImg());
            showEmpty(EmptyType.HIDE);
        }if (img_load != null) {
            // mActivity is the host BaseActivity recorded by BaseFragment; it is null under other
            // hosts.
            GlideApp.with(mActivity)
                    .asGif()
                    .load(R.drawable.list_loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_load);
        }
        if (getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            recyclerView.setLayoutManager(getLayoutManager());
        }
        if (getItemDecoration() != null)
            recyclerView.addItemDecoration(getItemDecoration());
        initAdapter();
        if (autoReresh())
            refreshLayout.autoRefresh();

        if (!canReresh()) {
            refreshLayout.setEnableRefresh(false);
        }
        // Load-more is set in both directions, so canLoadMore alone decides it; refresh is only
        // ever turned off here.
        if (!canLoadMore()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Unlike the activity version, overscroll bounce is off and overscroll drag is left at the
        // layout's default.
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                loadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                refreshData();
            }
        });
    }

    @Override
    public void initData() {

    }

    public abstract void refreshData();

    public abstract void loadMoreData();

    public abstract void initAdapter();

    public RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new MyDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
    }

    public boolean autoReresh() {
        return false;
    }

    public boolean canReresh() {
        return true;
    }

    public boolean canLoadMore() {
        return true;
    }


    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void showEmpty(EmptyType type) {
        if (loading == null) return;
        switch (type) {
            case LOADING:
                loading.showLoading();
                break;
            case EMPTY:
                loading.showEmpty();
                break;
            case HIDE:
                loading.showContent();
                break;
            case ERROR:
                loading.showError();
                break;
        }
    }


    /*可以重写修改*/
    public int getEmptyImg() {
        return R.drawable.no_record;
    }

    /*可以重写修改*/
    public int getErroImg() {
        return R.drawable.no_net;
    }

    public void finishLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 通用设置完成
     *
     * @param data
     */
    public void setEnd(List<?> data) {
        // finishRefresh(0) ends the refresh with no delay; the overlay is hidden on every call
        // where img_load exists.
        if (img_load != null) {
            refreshLayout.finishRefresh(0);
            fl_loading.setVisibility(View.GONE);
        }
        // A subclass without the overlay can call setListEnd directly.
        setListEnd(data);
    }

    public void setListEnd(List<?> data) {
        // An empty page only ends a refresh, leaving the no-more flag as it was, but ends a
        // load-more with no more data.
        if (EmptyUtils.isEmpty(data)) {
            if (isRefresh)
                finishLoad();
            else
                refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // With 20 per page: a refresh with 7 items finishes and sets no more data; a refresh with
        // 20 clears an earlier no-more flag and finishes both states; a load-more with 19 ends
        // with no more data, while one with 20 just finishes.
        if (isRefresh) {
            if (data.size() < DEFAULT_PAGE_SIZE) {
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.setNoMoreData(false);
                finishLoad();
            }

        } else {
            if (data.size() < DEFAULT_PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                finishLoad();
            }


        }
    }

    public void autoRefresh() {
        // While the overlay is visible, refreshData runs directly and isRefresh keeps its last
        // value; otherwise the layout's refresh goes through the listener. Requires fl_loading in
        // the layout.
        if (fl_loading.getVisibility() == View.VISIBLE) {
            refreshData();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    public enum EmptyType {
        LOADING,
        ERROR,
        EMPTY,
        HIDE
    }
}

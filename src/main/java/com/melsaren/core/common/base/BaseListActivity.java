/*
 * Base activity for a paged list with pull-to-refresh and load-more on a SmartRefreshLayout.
 * initUI finds the views, sets optional empty and error images, starts the loading GIF, and
 * installs the layout manager, divider and adapter. It then wires the refresh listener, which
 * records isRefresh before calling refreshData or loadMoreData. The subclass loads a page and
 * passes the result to setEnd, which closes the refresh or load-more state and decides whether
 * more pages remain.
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

public abstract class BaseListActivity extends BaseActivity {
    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;
    /**
     * True for a refresh, false for load-more; set by the listener before the data call and read
     * by setEnd.
     */
    public boolean isRefresh = true;
    /**
     * A page with fewer items than this is treated as the last one.
     */
    public int DEFAULT_PAGE_SIZE = 20;
    public BaseTitleBar titlebar;
    LoadingLayout loading;
    /**
     * img_load and fl_loading form a first-load overlay; setEnd hides fl_loading, and autoRefresh
     * checks whether it is still visible.
     */
    public ImageView img_load;
    public FrameLayout fl_loading;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initUI() {
        recyclerView = (RecyclerView) findViewById(R.id.base_list);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.base_smart);
        loading = (LoadingLayout) findViewById(R.id.loading);
        titlebar = (BaseTitleBar) findViewById(R.id.titlebar);
        img_load = (ImageView) findViewById(R.id.img_load);
        fl_loading = (FrameLayout) findViewById(R.id.fl_loading);
        // The LoadingLayout, like img_load, is optional; both are null-checked, and the content
        // view is shown at start.
        if (loading != null) {
            loading.setEmptyImage(getEmptyImg());
            loading.setEmptyText("");
            loading.setErrorImage(getErroImg());
            loading.showContent();
        }
        if (img_load != null) {
            GlideApp.with(mActivity)
                    .asGif()
                    .load(R.drawable.list_loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img_load);
        }
        // Null by default, which selects a vertical LinearLayoutManager.
        if (getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            recyclerView.setLayoutManager(getLayoutManager());
        }
        // The default is a vertical divider; a subclass can return null to add none.
        if (getItemDecoration() != null)
            recyclerView.addItemDecoration(getItemDecoration());
        initAdapter();
        if (autoReresh())
            refreshLayout.autoRefresh();
        if (!canReresh()) {
            refreshLayout.setEnableRefresh(false);
        }
        if (!canLoadMore()) {
            refreshLayout.setEnableLoadMore(false);
        }
        // Overscroll bounce and drag are on, the footer follows the content once loading ends, and
        // load-more stays off while the list does not fill the screen.
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);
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

    @Override
    public boolean needTitleBar() {
        return false;
    }

    /**
     * Does nothing when the layout has no LoadingLayout; HIDE shows the content.
     */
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
        return R.mipmap.emperty;
    }

    /*可以重写修改*/
    public int getErroImg() {
        return R.mipmap.def_network_prompt;
    }

    /**
     * 停止刷新
     */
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
        // Whenever the overlay image exists, loading is finished and fl_loading hidden, on every
        // call and not only the first.
        if (img_load != null) {
            finishLoad();
            fl_loading.setVisibility(View.GONE);
        }
        // An empty page ends a refresh without marking the end, but ends a load-more with no more
        // data.
        if (EmptyUtils.isEmpty(data)) {
            if (isRefresh)
                finishLoad();
            else
                refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // With 20 per page: a refresh with 12 items finishes and sets no more data; a refresh with
        // 20 clears any earlier no-more flag; a load-more with 5 ends with no more data, while one
        // with 20 just finishes.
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
        // While the first-load overlay is visible, refreshData is called directly without the pull
        // animation and without touching isRefresh. Otherwise the layout's own refresh runs
        // through the listener, which sets isRefresh to true. fl_loading must exist in the layout.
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

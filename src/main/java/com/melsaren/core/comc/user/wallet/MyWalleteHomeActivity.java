/*
 * Shows the user's token list in a pull-to-refresh RecyclerView. initData sets up the list and the
 * refresh layout, then makes the first getTokens request. Later loads come from a pull-down or
 * from a RefreshComccount event received in onEvent. Each response replaces the whole list, since
 * the request carries no paging parameters.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.TokenBean;
import com.melsaren.core.common.bean.UserWallet;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.List;

public class MyWalleteHomeActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    WalletHomeAdapter adapter;
    UserWallet userWallet;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_wallet_home;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("我的资产");
    }

    @Override
    public void initData() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter = new WalletHomeAdapter();
        recyclerView.setAdapter(adapter);

        // Load-more is turned off, so onLoadMore is never needed and stays empty; only a refresh
        // triggers a fetch.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTokens();
            }
        });

        getTokens();

    }

    public void getTokens() {

        RetrofitClient.createApi(ComcApi.class).getTokens()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TokenBean>>(rxManager) {

                    @Override
                    protected void onSuccess(List<TokenBean> data) {
                        // finishRefresh runs on both outcomes, so the refresh header closes even
                        // when the request fails, and a failure keeps the previous list.
                        smartRefreshLayout.finishRefresh();
                        adapter.setNewData(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // Other event types get only the base class's handling and trigger no reload here.
        if (eventBusBean instanceof EventBusBean.RefreshComccount) {
            getTokens();
        }
    }


}

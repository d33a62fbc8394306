/*
 * Lists the membership categories that can be bought. initData calls refreshData, which fetches
 * the list through ComcApi.getAccBusi. A successful response goes to setEnd and into
 * VipBuyAdapter; a failure runs BaseObserver's handling and then finishLoad. canLoadMore returns
 * false and loadMoreData is empty, so the list comes from this single request.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.VipBuyBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.List;

public class VipBuyActivity extends BaseListActivity {

    private VipBuyAdapter vipBuyAdapter;


    public static void toVipBuyActivity(Context context) {
        Intent intent =new Intent(context, VipBuyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public void initData() {
        refreshData();
    }

    @Override
    public void refreshData() {
        getDataList();
    }

    private void getDataList() {
        RetrofitClient.createApi(ComcApi.class)
                .getAccBusi()
                .compose(RxHelper.<List<VipBuyBean>>handleResult())
                .subscribe(new BaseObserver<List<VipBuyBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<VipBuyBean> data) {
                        // setNewData replaces the data rather than appending, so each refresh
                        // shows only the latest response. vipBuyAdapter must already exist here,
                        // and initAdapter is what creates it.
                        setEnd(data);
                        vipBuyAdapter.setNewData(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // finishLoad ends the loading state on failure, because setEnd is only
                        // reached on success.
                        finishLoad();
                    }
                });
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void initAdapter() {
        titlebar.setDefalutTtitle("会员购买");
        titlebar.setLineVisible(false);
        vipBuyAdapter = new VipBuyAdapter(R.layout.adapter_vip_buy_layout);
        recyclerView.setAdapter(vipBuyAdapter);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}

/*
 * Lists the user's training income logs page by page, under a header that shows the total passed
 * in by the caller. Refresh and load-more both call getLogs, which asks for type train and then
 * replaces or appends the rows. The offset is zero on refresh and the count already shown
 * otherwise. The empty-state view sits inside the header and is toggled after each successful
 * page. Rows use GiftIncomeAdapter with a fixed gift-purchase label.
 */
package com.melsaren.core.comc.home.taobao;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.TaobaoLogsBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareIncomeActivity extends BaseListActivity {

    /**
     * Both header views are assigned in getHeaderView, so they stay null until initAdapter builds
     * the header.
     */
    TextView tv_num;
    FrameLayout fl_empty;

    GiftIncomeAdapter adapter;
    String amount;

    public static void toShareIncomeActivity(Context context, String amount) {
        Intent intent = new Intent(context, ShareIncomeActivity.class);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Override
    public void refreshData() {
        getLogs();
    }

    @Override
    public void loadMoreData() {
        getLogs();

    }

    public void getLogs() {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", DEFAULT_PAGE_SIZE);
        params.put("offset", 0);
        params.put("type", "train");
        if (!isRefresh) {
            // Load-more replaces the zero offset with the rows already in the adapter; with 20
            // rows shown, the next request starts at offset 20. The header view does not count
            // toward getData.
            params.put("offset", adapter.getData().size());
        }

        RetrofitClient.createApi(ComcApi.class)
                .getTaobaoLogs(params)
                .compose(RxHelper.<List<TaobaoLogsBean>>handleResult())
                .subscribe(new BaseObserver<List<TaobaoLogsBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaobaoLogsBean> data) {
                        setEnd(data);

                        if (isRefresh) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }

                        // Checked against the whole list, so an empty later page keeps the empty
                        // view hidden while earlier rows remain.
                        if (EmptyUtils.isEmpty(adapter.getData())) {
                            fl_empty.setVisibility(View.VISIBLE);
                        } else {
                            fl_empty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // Failure also calls finishLoad after the base handling; the success path
                        // does not call it here.
                        finishLoad();
                    }
                });
    }

    @Override
    public void initAdapter() {
        titlebar.setDefalutTtitle("培养收益");

        // The total arrives as the formatted string set by toShareIncomeActivity and is shown as
        // is.
        amount = getIntent().getStringExtra("amount");
        adapter = new GiftIncomeAdapter("买礼包");
        adapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Must come after getHeaderView has run through addHeaderView, because that call assigns
        // tv_num.
        tv_num.setText(amount);
        refreshData();
    }

    private View getHeaderView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.header_fans_income, null);
        tv_num = view.findViewById(R.id.tv_num);
        fl_empty = view.findViewById(R.id.fl_empty);
        ImageView img_empty = view.findViewById(R.id.img_empty);
        img_empty.setImageResource(R.drawable.tips_img_nomoney);
        return view;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}

/*
 * Lists gift income log entries in pages, following the same flow as FansIncomeActivity but
 * requesting the member type and wiring no invite button. A static helper passes only the amount;
 * initAdapter builds the adapter with a fixed label, adds the header, shows the amount and starts
 * the first load through refreshData. getLogs serves both refresh and load-more, choosing the
 * offset from the refresh flag and replacing or appending items on success.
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

public class GiftIncomeActivity extends BaseListActivity {
    GiftIncomeAdapter adapter;
    String amount;
    TextView tv_num;
    FrameLayout fl_empty;


    public static void toGiftIncomeActivity(Context context, String amount) {
        Intent intent = new Intent(context, GiftIncomeActivity.class);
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
        // The type value selects which logs are requested; this screen asks for member entries
        // where the fans screen asks for fans.
        params.put("type", "member");
        // Load-more uses the current item count as offset: after one page of 20 rows, say, the
        // next call starts at 20.
        if (!isRefresh) {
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
                        // The empty panel is judged on the whole list after the update, not on the
                        // page just received.
                        if (EmptyUtils.isEmpty(adapter.getData())) {
                            fl_empty.setVisibility(View.VISIBLE);
                        } else {
                            fl_empty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // finishLoad runs after the base failure handling.
                        super.onFailure(message, code);
                        finishLoad();
                    }
                });

    }

    @Override
    public void initAdapter() {
        titlebar.setDefalutTtitle("礼包收益");
        amount = getIntent().getStringExtra("amount");
        adapter = new GiftIncomeAdapter("买礼包");
        adapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        tv_num.setText(amount);
        // refreshData only calls getLogs, so this matches the fans screen's direct call; it must
        // come after the adapter and header are set up.
        refreshData();
    }

    private View getHeaderView() {
        // Reuses the fans header layout but sets up no button, so bt_next keeps whatever state the
        // layout gives it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.header_fans_income, null);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        fl_empty = (FrameLayout) view.findViewById(R.id.fl_empty);
        ImageView img_empty = (ImageView) view.findViewById(R.id.img_empty);
        img_empty.setImageResource(R.drawable.tips_img_nomoney);
        return view;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}

/*
 * Shows a paged list of purchase records and a header holding the day string passed in the intent.
 * Pages are requested with limit and offset: a refresh asks for offset 0, and load more asks from
 * the current item count. isRefresh decides whether a page replaces the list or is appended to it.
 * initAdapter reads the day extra before it builds the header, because getHeadView takes its text
 * from day.
 */
package com.melsaren.core.comc.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.BuyRecordsBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyRecordActivity extends BaseListActivity {

    private BuyRecordAdapter buyRecordAdapter;
    /**
     * Text shown in the header; it is not sent with the records request.
     */
    private String day;


    public static void toBuyRecordActivity(Context context,String day) {
        Intent intent = new Intent(context, BuyRecordActivity.class);
        intent.putExtra("day",day);
        context.startActivity(intent);
    }


    @Override
    public boolean needF6bg() {
        return false;
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    @Override
    public void refreshData() {
        getDataList(0);
    }

    @Override
    public void loadMoreData() {
        // The offset is the number of records already loaded (the header is not counted): 20
        // loaded records request the page starting at 20.
        getDataList(buyRecordAdapter.getData().size());
    }

    private void getDataList(int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("offset", size);
        RetrofitClient.createApi(ComcApi.class)
                .getBuyRecords(map)
                .compose(RxHelper.<List<BuyRecordsBean>>handleResult())
                .subscribe(new BaseObserver<List<BuyRecordsBean>>(rxManager) {

                    @Override
                    protected void onSuccess(List<BuyRecordsBean> data) {
                        // setEnd receives every page before it is shown; a refresh replaces the
                        // adapter data and load more appends to it.
                        setEnd(data);
                        if (!isRefresh) {
                            buyRecordAdapter.addData(data);
                        } else {
                            buyRecordAdapter.setNewData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // On failure no data changes, and the loading state is ended.
                        finishLoad();
                    }
                });
    }

    @Override
    public void initAdapter() {
        if (getIntent().hasExtra("day")) {
            day=getIntent().getStringExtra("day");
        }
        titlebar.setDefalutTtitle("购买记录");

        buyRecordAdapter = new BuyRecordAdapter(R.layout.buy_record_item);
        buyRecordAdapter.addHeaderView(getHeadView());
        recyclerView.setAdapter(buyRecordAdapter);
    }

    private View getHeadView() {
        // Inflated with the list's parent for layout parameters but not attached, since the
        // adapter adds it as a header.
        View view = getLayoutInflater().inflate(R.layout.buy_record_head_item, (ViewGroup) recyclerView.getParent(), false);
        TextView day_tx = view.findViewById(R.id.day_tx);
        day_tx.setText(day);
        return view;
    }
}

/*
 * Lists fan income log entries in pages under a header that shows a total amount and an
 * empty-state panel. A static helper starts the screen with the amount and type as extras;
 * initAdapter reads them, builds the adapter with the header and triggers the first load. Refresh
 * and load-more both go through getLogs, which picks the offset from the refresh flag and either
 * replaces or appends the adapter's items when the request succeeds.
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
import com.melsaren.core.comc.user.acount.InviteFriendActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.TaobaoLogsBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansIncomeActivity extends BaseListActivity {
    FansIncomeAdapter adapter;
    String amount;
    String type;
    TextView tv_num;
    FrameLayout fl_empty;


    /**
     * The extra keys must match those read back in initAdapter.
     */
    public static void toFansIncomeActivity(Context context, String amount, String type) {
        Intent intent = new Intent(context, FansIncomeActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("type", type);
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

    /**
     * Refresh sends offset 0; load-more sends the number of items already held, so with 20 rows
     * loaded the next request asks for up to DEFAULT_PAGE_SIZE rows starting at 20. The header
     * view is not counted in getData.
     */
    public void getLogs() {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", DEFAULT_PAGE_SIZE);
        params.put("offset", 0);
        params.put("type", "fans");
        if (!isRefresh) {
            params.put("offset", adapter.getData().size());
        }
        RetrofitClient.createApi(ComcApi.class)
                .getTaobaoLogs(params)
                .compose(RxHelper.<List<TaobaoLogsBean>>handleResult())
                .subscribe(new BaseObserver<List<TaobaoLogsBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaobaoLogsBean> data) {
                        // On refresh the list is replaced, otherwise the page is appended; the
                        // empty panel is then judged on the combined list, so an empty later page
                        // keeps it hidden while earlier rows remain.
                        setEnd(data);
                        if (isRefresh) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                        if (EmptyUtils.isEmpty(adapter.getData())) {
                            fl_empty.setVisibility(View.VISIBLE);
                        } else {
                            fl_empty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // finishLoad runs after the base class's failure handling; the success
                        // path does not call it here.
                        super.onFailure(message, code);
                        finishLoad();
                    }
                });

    }

    @Override
    public void initAdapter() {
        // The header must be built before tv_num.setText, since getHeaderView assigns tv_num and
        // fl_empty, and the adapter must exist before getLogs reads it.
        titlebar.setDefalutTtitle("粉丝收益");
        amount = getIntent().getStringExtra("amount");
        type = getIntent().getStringExtra("type");
        adapter = new FansIncomeAdapter();
        adapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        tv_num.setText(amount);
        getLogs();
    }

    private View getHeaderView() {
        // Inflated with no parent because the adapter attaches it as a header; the empty panel
        // lives inside this header, so it scrolls with the list.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.header_fans_income, null);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        fl_empty = (FrameLayout) view.findViewById(R.id.fl_empty);
        TextView bt_next = (TextView) view.findViewById(R.id.bt_next);
        ImageView img_empty = (ImageView) view.findViewById(R.id.img_empty);
        img_empty.setImageResource(R.drawable.tips_img_nomoney);
        bt_next.setVisibility(View.VISIBLE);
        bt_next.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mActivity, InviteFriendActivity.class));
            }
        });
        return view;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}

/*
 * Lists KuangliBean log entries, optionally limited to one project, under a header that shows an
 * amount string passed by the caller. toKuangliDetailActivity puts amount and project_id in the
 * intent, and initAdapter reads them, sets the title, creates the adapter and makes the first
 * request. Pull-to-refresh and load-more both call getData. The inherited isRefresh flag then
 * decides whether a returned page replaces the list or is appended to it.
 */
package com.melsaren.core.comc.user.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.KuangliBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.List;
import java.util.Map;

public class KuangliDetailActivity extends BaseListActivity {


    @BindView(R.id.tv_count)
    TextView tvCount;

    KuangliAdapter adapter;
    String amount;
    private String project_id;

    public static void toKuangliDetailActivity(Context context, String amount, String project_id) {
        Intent intent = new Intent(context, KuangliDetailActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("project_id", project_id);
        context.startActivity(intent);
    }

    @Override
    public void refreshData() {
        getData();
    }

    @Override
    public void loadMoreData() {

        getData();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_kuangli_list;
    }

    @Override
    public void initAdapter() {

        titlebar.setDefalutTtitle("我的矿力");
        amount = getIntent().getStringExtra("amount");
        project_id = getIntent().getStringExtra("project_id");

        // The header is only written for a non-empty amount; otherwise the layout's default text
        // stays.
        if (EmptyUtils.isNotEmpty(amount)) {
            tvCount.setText(amount);
        }

        // The adapter must exist before getData runs, because the paging parameters are built from
        // it.
        adapter = new KuangliAdapter(R.layout.item_kunagli);
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // JsonPostUtil builds the paging fields from isRefresh and the adapter. project_id is
        // added only when non-empty; otherwise the key is left out of the request entirely.
        Map<String, Object> commonParams = JsonPostUtil.getCommonParams(isRefresh, adapter);
        if (EmptyUtils.isNotEmpty(project_id)) {
            commonParams.put("project_id", project_id);
        }

        RetrofitClient.createApi(ComcApi.class).getKuangliLog(commonParams)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<KuangliBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<KuangliBean> data) {
                        setEnd(data);
                        if (isRefresh) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // A failed request leaves the current rows in place and only ends the
                        // loading state through finishLoad.
                        finishLoad();
                    }

                });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

}

/*
 * Shows an order's tracking history from one of two sources, chosen by the isYouzan extra. On the
 * Youzan path the header comes from the server response. yzLogistics returns records whose
 * getData() holds a JSON string, and each non-empty string is parsed by Gson into a LogisticBean.
 * The tracking number and courier name are taken from the first record. On the other path the
 * header is filled from the intent extras before getLogistic loads the list. Both paths end in
 * adapter.setNewData. initUI must run before initData because the callbacks write into adapter.
 * Both requests are unwrapped by RxHelper.handleResult and bound to rxManager.
 */
package com.melsaren.core.comc.user.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.LogisticBean;
import com.melsaren.core.common.bean.YZLogisticBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticActivity extends BaseActivity {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.logistic_list)
    RecyclerView logisticList;

    /**
     * id is read in initUI. express_no and express_name are read only on the non-Youzan path of
     * initData.
     */
    String id, express_no, express_name;
    boolean isYouzan;
    LogisticAdapter adapter;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_logistic;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("物流详情");
        id = getIntent().getStringExtra("id");
        // A missing extra counts as false, so a launch without it takes the getLogistic path.
        isYouzan = getIntent().getBooleanExtra("isYouzan", false);
        logisticList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new LogisticAdapter(R.layout.item_logistic);
        logisticList.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The branch also decides where the header text comes from: the response on the Youzan
        // path, the intent otherwise.
        if (isYouzan) {
            getYouZan();
        } else {
            express_no = getIntent().getStringExtra("express_no");
            express_name = getIntent().getStringExtra("express_name");
            tvNumber.setText(express_no);
            tvStyle.setText(express_name);
            getData();
        }
    }

    private void getYouZan() {
        RetrofitClient.createApi(ComcApi.class)
                .yzLogistics(id).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<YZLogisticBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<YZLogisticBean> data) {
                        // An empty or missing response leaves the list and both header fields
                        // unchanged.
                        if (EmptyUtils.isNotEmpty(data)) {
                            List<LogisticBean> temp = new ArrayList<>();
                            for (YZLogisticBean datum : data) {
                                String json = datum.getData();
                                if (EmptyUtils.isNotEmpty(json)) {
                                    // Each record's JSON is parsed on its own, so one malformed
                                    // string makes Gson throw inside onSuccess rather than
                                    // skipping just that record.
                                    LogisticBean item = new Gson().fromJson(json, LogisticBean.class);
                                    temp.add(item);
                                }
                            }
                            // temp can be shorter than data. For example, three records with one
                            // empty JSON string give two rows.
                            adapter.setNewData(temp);
                            // The header always comes from record 0, even when that record's JSON
                            // was empty and produced no row.
                            tvNumber.setText(data.get(0).getNu());
                            tvStyle.setText(data.get(0).getName());
                        }
                    }
                });
    }

    /**
     * Sends the same id as the Youzan path but to getLogistic, and shows the returned beans as
     * they are.
     */
    public void getData() {
        RetrofitClient.createApi(ComcApi.class).getLogistic(id).compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<LogisticBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<LogisticBean> data) {
                        adapter.setNewData(data);
                    }
                });
    }

    /**
     * isYouzan picks the source; express_no and express_name are used only when isYouzan is false.
     */
    public static void toLogisticActivity(Context context, String id, boolean isYouzan, String express_no, String express_name) {
        Intent i = new Intent(context, LogisticActivity.class);
        i.putExtra("id", id);
        i.putExtra("isYouzan", isYouzan);
        i.putExtra("express_no", express_no);
        i.putExtra("express_name", express_name);
        context.startActivity(i);

    }
}

/*
 * Shows the tracking history for a gift order. The static starter packs the order id, tracking
 * number and courier name into the intent. initUI reads them, shows the number and courier in the
 * header, and attaches a LogisticAdapter. initData then requests the tracking list for the id and
 * hands it to the adapter. initData uses both id and adapter, so it depends on initUI having run
 * first. The request is unwrapped by RxHelper.handleResult and tied to rxManager through
 * BaseObserver.
 */
package com.melsaren.core.comc.user.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.LogisticBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;

import java.util.List;

public class GiftLogisticActivity extends BaseActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.logistic_list)
    RecyclerView logisticList;

    LogisticAdapter adapter;

    /**
     * Copied from the intent in initUI. Only id is sent to the server; the other two are only
     * displayed.
     */
    String express_no, id, express_name;


    /**
     * The id goes to the server as a string, so callers holding a numeric id convert it first, as
     * MakerAdapter does with "" + id.
     */
    public static void startGiftLogisticActivity(Context context, String id, String express_no, String express_name) {
        Intent intent = new Intent(context, GiftLogisticActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("express_no", express_no);
        intent.putExtra("express_name", express_name);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_logistic;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("物流详情");
        id = getIntent().getStringExtra("id");
        express_no = getIntent().getStringExtra("express_no");
        express_name = getIntent().getStringExtra("express_name");
        tvNumber.setText(express_no);
        tvStyle.setText(express_name);
        logisticList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new LogisticAdapter(R.layout.item_logistic);
        logisticList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        RetrofitClient.createApi(ComcApi.class)
                .getGiftLogistic(id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<LogisticBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<LogisticBean> data) {
                        // setNewData replaces the whole list, so a repeated load shows only the
                        // latest records rather than appending.
                        adapter.setNewData(data);
                    }
                });
    }
}

/*
 * Shows the user's withdrawal records as a paged list that uses limit/offset requests. Refresh
 * asks from offset 0 and replaces the adapter data; load-more uses the current item count as
 * offset and appends. Each row shows time, amount and a status mapped from codes 0, 1 and 2.
 * Tapping a rejected record (status 2) opens a RejectDialog with its reason.
 */
package com.melsaren.core.comc.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.WithdrawalsRecordBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.TimeUtils;
import com.melsaren.core.common.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录
 */

public class WithdrawalsRecordActivity extends BaseListActivity {

    private WithdrawalsRecordAdapter withdrawalsRecordAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    public void refreshData() {
        // Offset 0 restarts from the newest page.
        getDataList(0);
    }

    @Override
    public void loadMoreData() {
        // The offset is the number already shown; for example, with 20 records loaded the next
        // request asks from offset 20.
        getDataList(withdrawalsRecordAdapter.getData().size());

    }

    private void getDataList(int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", DEFAULT_PAGE_SIZE);
        map.put("offset", size);
        RetrofitClient.createApi(ComcApi.class)
                .getWithdrawalRecord(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<WithdrawalsRecordBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<WithdrawalsRecordBean> data) {

                        // isRefresh, kept by the base list activity, decides between replacing the
                        // list and appending to it.
                        setEnd(data);
                        if (!isRefresh) {
                            withdrawalsRecordAdapter.addData(data);
                        } else {
                            withdrawalsRecordAdapter.setNewData(data);
                        }

                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Ends the pending refresh or load-more state, since no data will arrive.
                        finishLoad();
                    }
                });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // No divider between rows.
        return null;
    }

    @Override
    public void initAdapter() {

        titlebar.setDefalutTtitle("提现记录");
        withdrawalsRecordAdapter = new WithdrawalsRecordAdapter();
        recyclerView.setAdapter(withdrawalsRecordAdapter);
        // First load runs after the adapter is attached, because onSuccess writes into it.
        refreshData();
        withdrawalsRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                WithdrawalsRecordBean withdrawalsRecordBean = withdrawalsRecordAdapter.getData().get(position);

                // Only rejected records carry a reason to show, matching the icon drawn for status
                // 2.
                if (withdrawalsRecordBean.getStatus() == 2) {

                    RejectDialog rejectDialog = new RejectDialog(mActivity, withdrawalsRecordBean.getReason());
                    rejectDialog.show();
                }
            }
        });
    }

    public class WithdrawalsRecordAdapter extends BaseCompatAdapter<WithdrawalsRecordBean, BaseViewHolder> {

        public WithdrawalsRecordAdapter() {
            super(R.layout.item_withdraw_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, WithdrawalsRecordBean item) {
            TextView tv_time = helper.getView(R.id.tv_time);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_status = helper.getView(R.id.tv_status);
            tv_time.setText(TimeUtils.string2String(item.getCreated_at(), "yyyy-MM-dd HH:mm"));
            tv_price.setText("¥ " + item.getAmount());
            if (item.getStatus() == 0) {

                tv_status.setText("审核中");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_4AB75A));
                // Rows are recycled, so the icon a rejected row may have set has to be cleared for
                // other statuses.
                tv_status.setCompoundDrawables(null, null, null, null);

            } else if (item.getStatus() == 1) {

                tv_status.setText("提现成功");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_status.setCompoundDrawables(null, null, null, null);

            } else if (item.getStatus() == 2) {

                tv_status.setText("被驳回");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_EA6638));
                tv_status.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(mContext, R.drawable.taobao_icon_elc_rules), null);

            }
        }
    }
}

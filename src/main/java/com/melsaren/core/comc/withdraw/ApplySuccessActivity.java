/*
 * Shows the outcome of a submitted withdrawal. The static starter puts a Withdrawals object into
 * the launching intent under the key "withdrawals". initUI reads it back and fills in the amount,
 * the service charge and the creation time.
 */
package com.melsaren.core.comc.withdraw;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.Withdrawals;
import com.melsaren.core.common.utils.TimeUtils;

public class ApplySuccessActivity extends BaseActivity {
    /**
     * Uses the Serializable overload of putExtra, which matches the getSerializableExtra read in
     * initUI.
     */
    public static void toApplySuccessActivity(Context context, Withdrawals withdrawals) {
        Intent intent = new Intent(context, ApplySuccessActivity.class);
        intent.putExtra("withdrawals", withdrawals);
        context.startActivity(intent);
    }
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private Withdrawals withdrawals;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_apply_success;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("申请成功");
        // withdrawals is only assigned here, and the three lines below use it without a check, so
        // callers are expected to start this screen through toApplySuccessActivity.
        if (getIntent().hasExtra("withdrawals")) {
            withdrawals = (Withdrawals) getIntent().getSerializableExtra("withdrawals");
        }
        tvPrice.setText("¥ " + withdrawals.getAmount());
        tvService.setText("¥ " + withdrawals.getService_charge());
        // The creation time is reformatted to minute precision, for example "2020-01-05 14:30",
        // before it is shown.
        tvTime.setText(TimeUtils.string2String(withdrawals.getCreated_at(),"yyyy-MM-dd HH:mm"));

    }

    @Override
    public void initData() {

    }
}

/*
 * Shows one withdrawal record handed over through the Intent: a status icon and label, the
 * receiving and sending addresses, the amount with a COMC suffix, and the creation time. The
 * screen must be opened through toTransferDetailActivity, because initUI reads the record with
 * getSerializableExtra and uses it without a null check. Two copy links put either address on the
 * clipboard.
 */
package com.melsaren.core.comc.user.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.WalletStreamBean;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.TimeUtils;

public class TransferDetailActivity extends BaseActivity {


    public static void toTransferDetailActivity(Context context, WalletStreamBean.OperateBean data){
        Intent intent=new Intent(context,TransferDetailActivity.class);
        // The record travels as a Serializable extra under the key data, which initUI reads back.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_transfer;
    }


    WalletStreamBean.OperateBean data;


    @Override
    public void initUI() {
        data= (WalletStreamBean.OperateBean) getIntent().getSerializableExtra("data");
        base_title.setDefalutTtitle("详情");
        // Status 4 shows success and 2 shows failure; every other value, including unknown ones,
        // falls through to the pending state.
        int status=data.getStatus();
        if(status==4){
            //成功
            imgStatus.setImageResource(R.drawable.comc_chenggong_icon);
            tvStatus.setText("提现成功");
        }else if(status==2){
            //失败
            imgStatus.setImageResource(R.drawable.comc_shibai_icon);
            tvStatus.setText("提现失败");
        }else {
            //确认中
            imgStatus.setImageResource(R.drawable.comc_queren_icon);
            tvStatus.setText("确认中");
        }
        tvShouAddress.setText(data.getTo());
        tvFuAddress.setText(data.getFrom());
        tvAmount.setText(ConvertUtils.removeZero(data.getAmount())+"COMC");
        // TimeUtils reformats the server timestamp to the date plus hours and minutes.
        tvTime.setText(TimeUtils.string2String(data.getCreated_at(),"yyyy-MM-dd HH:mm"));

    }

    @Override
    public void initData() {

    }
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_shou_address)
    TextView tvShouAddress;
    @BindView(R.id.tv_fu_address)
    TextView tvFuAddress;
    @BindView(R.id.tv_fu_address_copy)
    TextView tvFuAddressCopy;
    @BindView(R.id.tv_shou_address_copy)
    TextView tvShouAddressCopy;





    @OnClick({R.id.tv_fu_address_copy, R.id.tv_shou_address_copy})
    public void onViewClicked(View view) {
        // Both branches copy the text shown in the TextView rather than the fields of data, and
        // the toast appears only when copyClipboard reports success.
        boolean copy;
        switch (view.getId()) {
            case R.id.tv_fu_address_copy:
                copy = DeviceUtils.copyClipboard(tvFuAddress.getText().toString(), mActivity);
                if (copy) {
                    showMessage("复制成功");
                }
                break;
            case R.id.tv_shou_address_copy:
                copy = DeviceUtils.copyClipboard(tvShouAddress.getText().toString(), mActivity);
                if (copy) {
                    showMessage("复制成功");
                }
                break;
        }
    }

}

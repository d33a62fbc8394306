/*
 * Shows the result of a finished transfer. initUI takes the TransferBean and the symbol from the
 * launch intent and sets the title. initData then writes the amount, address, fee and time into
 * the views and makes the button close the screen. initData reads transferBean, which only initUI
 * assigns, so it relies on initUI having run first.
 */
package com.melsaren.core.comc.accounts;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.TransferBean;
import com.melsaren.core.common.utils.ConvertUtils;

import io.reactivex.disposables.Disposable;

public class RewardSuccessActivity extends BaseActivity {

    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_re_address)
    TextView tvReAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_shoukuan)
    TextView tvShoukuan;
    @BindView(R.id.bt)
    Button bt;
    Disposable mDisposable;

    /**
     * The TransferBean goes in as a Serializable extra and is read back with getSerializableExtra
     * in initUI; the symbol is appended after the amount and the fee.
     */
    public static void toRewardSuccessActivity(Context context, TransferBean TransferBean, String bidSysbol) {
        Intent intent = new Intent(context, RewardSuccessActivity.class);
        intent.putExtra("TransferBean", TransferBean);
        intent.putExtra("bidSysbol", bidSysbol);
        context.startActivity(intent);
    }

    private TransferBean transferBean;
    private String bidSysbol;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_withdrawal_examine;
    }


    @Override
    public void initUI() {
        if (getIntent().hasExtra("TransferBean")) {
            transferBean = (TransferBean) getIntent().getSerializableExtra("TransferBean");
            bidSysbol = getIntent().getStringExtra("bidSysbol");
        }
        base_title.setDefalutTtitle("转账申请成功");
        base_title.setLineVisible(true);
    }

    @Override
    public void initData() {
        // The amount and the fee pass through ConvertUtils.subToTwo and are followed directly by
        // the symbol, with no space between.
        tvCount.setText(ConvertUtils.subToTwo(transferBean.getAmount()) + bidSysbol);
        tvReAddress.setText(transferBean.getAddress());
        tvService.setText(ConvertUtils.subToTwo(transferBean.getFee()) + bidSysbol);
        tvTime.setText(transferBean.getTime());
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes only when a subscription has been stored; a null field is skipped.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}

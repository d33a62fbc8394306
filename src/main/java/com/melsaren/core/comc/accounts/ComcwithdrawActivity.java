/*
 * Lets the user send a coin balance to a typed or pasted address, with a percentage fee. initUI
 * reads the balance and symbol from the launch intent and wires the listeners. Every edit of the
 * amount or the address reruns setUI, which enables the button only for a valid amount and shows
 * the fee, while initData fetches the wallet id. The button opens SureWithdrawalDialog, its
 * confirm opens the pay-password dialog, and the password goes to commit. On success commit opens
 * RewardSuccessActivity, posts a refresh event and closes this screen.
 */
package com.melsaren.core.comc.accounts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.melsaren.core.comc.PayDialogManger;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.base.BaseCallback;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.SystemConfigBean;
import com.melsaren.core.common.bean.TransferBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.tool.MoneyTextWatcher;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ComcwithdrawActivity extends BaseActivity {

    @BindView(R.id.et_receipt_address)
    EditText etReceiptAddress;
    @BindView(R.id.tv_paste)
    TextView tvPaste;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_shouxu)
    TextView tvShouxu;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.tv_sys)
    TextView tv_sys;
    /**
     * Balance text from the launch intent; it is shown as is and parsed in setUI as the upper
     * bound for the amount.
     */
    private String rewrad_balance;
    /**
     * Symbol as passed in, sent unchanged to getwalletInfo; bidSysbol holds its upper-case form
     * for display.
     */
    String sysbol;
    /**
     * 转账的比例
     */
    private String transfer_ratio;
    /**
     * 钱包id
     */
    private double wallet_id = -1;
    private PayDialogManger payDialogManger;

    /**
     * Starts this screen with the extras initUI reads; the symbol may be in any case because
     * initUI upper-cases it.
     */
    public static void toComcwithdrawActivity(Context context, String rewrad_balance, String bidSysbol) {
        Intent intent = new Intent(context, ComcwithdrawActivity.class);
        intent.putExtra("rewrad_balance", rewrad_balance);
        intent.putExtra("sysbol", bidSysbol);
        context.startActivity(intent);
    }

    private String bidSysbol;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_comcwithdraw;
    }

    @Override
    public void initUI() {
        if (getIntent().hasExtra("rewrad_balance")) {
            rewrad_balance = getIntent().getStringExtra("rewrad_balance");
            sysbol = getIntent().getStringExtra("sysbol");
            bidSysbol = sysbol.toUpperCase();
        }
        tv_sys.setText(bidSysbol);
        base_title.setDefalutTtitle(bidSysbol + "转账");
        tvCount.setText("当前" + bidSysbol + "余额 " + rewrad_balance);
        tvAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Fills in the whole balance and moves the cursor to its end; the text change then
                // runs setUI through the amount watcher.
                etCount.setText(rewrad_balance);
                etCount.setSelection(rewrad_balance.length());
            }
        });
        etCount.addTextChangedListener(new MoneyTextWatcher(etCount, 4, new MoneyTextWatcher.AfterTextChanged() {
            @Override
            public void OnAfterTextChanged(Editable s) {
                setUI();
            }
        }));
        etReceiptAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setUI();
            }
        });
        tvPaste.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String clipboard = DeviceUtils.getClipboard(mActivity);
                etReceiptAddress.setText(clipboard);
                etReceiptAddress.setSelection(clipboard.length());
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is re-parsed and turned back into a string, so "5" reaches the dialog
                // as "5.0".
                SureWithdrawalDialog sureWithdrawalDialog = new SureWithdrawalDialog(mActivity, rxManager, "" + Double.parseDouble(etCount.getText().toString().trim()), etReceiptAddress.getText().toString().trim(), ConvertUtils.subToTwo("" + transfer_ratio), bidSysbol);
                sureWithdrawalDialog.show();
                // The listener is set after show(), but it is only read when the user taps
                // confirm, so confirm still leads on to the pay-password dialog.
                sureWithdrawalDialog.setSureListener(new BaseCallback() {
                    @Override
                    public void response(Object object) {
                        payDialogManger.showPayDialog();
                    }
                });
            }
        });
        // Created here, before any click can happen, because the confirm callback above and
        // commit's failure path both use this manager.
        payDialogManger = new PayDialogManger();
        payDialogManger.initPayDialog(mActivity, new PayDialogManger.FinishPwdible() {
            @Override
            public void finishPwd(String pwd) {
                commit(pwd);
            }
        });
        // The ratio comes from the stored system config; setUI and the confirm dialog both parse
        // it as a percentage.
        SystemConfigBean systemConfig = DefalutSp.getSystemConfig();
        transfer_ratio = systemConfig.getTransfer_ratio();
        tvShouxu.setText("手续费 " + ConvertUtils.subToTwo(transfer_ratio + "%"));
    }

    /**
     * Sends the amount, password, wallet id and address as a JSON body, and does nothing if the
     * wallet id has not arrived yet.
     */
    private void commit(String pwd) {
        if (wallet_id == -1) return;
        Map<String, Object> map = new HashMap<>();
        map.put("num", Double.parseDouble(etCount.getText().toString().trim()));
        map.put("pay_password", pwd);
        map.put("wallet_id", wallet_id);
        map.put("address", etReceiptAddress.getText().toString().trim());
        RetrofitClient.createApi(ComcApi.class)
                .posttransfer(JsonPostUtil.getJson(new Gson().toJson(map)))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<TransferBean>(rxManager, false) {
                    @Override
                    protected void onSuccess(TransferBean data) {
                        RewardSuccessActivity.toRewardSuccessActivity(mActivity, data, bidSysbol);
                        //刷新数据
                        EventBus.getDefault().post(new EventBusBean.RefreshComccount());
                        finish();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The failure goes to the base observer first, then the manager shows a
                        // dialog built from the server's code and message.
                        super.onFailure(message, code);
                        payDialogManger.initCommonDialog(mActivity, code, message);
                    }
                });
    }

    /**
     * Recomputes the button state and the fee after any edit of either field. The amount counts as
     * 0 for empty text, for ".", or for text that starts with 0 and has no decimals: "0" and "05"
     * give 0, while "0.5" is parsed because it has one decimal digit.
     */
    private void setUI() {
        double inputCount;
        if (!etCount.getText().toString().equals(".") && !EmptyUtils.isEmpty(etCount.getText().toString().trim()) && !(etCount.getText().toString().trim().startsWith("0") && getIndex((etCount.getText().toString().trim())) == 0)) {
            inputCount = Double.parseDouble(etCount.getText().toString());
        } else {
            inputCount = 0.00;
        }
        // Enabled only when 0 < amount <= balance and the address is not blank; for example,
        // balance "10" with amount "12" disables it.
        if (inputCount > 0 && inputCount <= Double.parseDouble(rewrad_balance) && EmptyUtils.isNotEmpty(etReceiptAddress.getText().toString().trim())) {
            bt.setEnabled(true);
        } else {
            bt.setEnabled(false);
        }
        if (inputCount > 0) {
            tvShouxu.setTextColor(Color.parseColor("#333333"));
            // The fee is DoubleUtil.mul of the amount and ratio/100; amount 10 with ratio "2"
            // gives mul(10, 0.02), shown with the symbol.
            double mul = DoubleUtil.mul(inputCount, Double.parseDouble(transfer_ratio) / 100);
            tvServiceCharge.setText(mul + " " + bidSysbol);
        } else {
            tvShouxu.setTextColor(Color.parseColor("#C5CED9"));
            tvServiceCharge.setText("0.00 " + bidSysbol);
        }

    }

    /**
     * Counts the digits after the first dot: "1.25" gives 2 and "12" gives 0. "1." also gives 0,
     * because split drops the trailing empty piece.
     */
    public int getIndex(String number) {
        String[] tempS = number.split("[.]");
        if (tempS.length == 1) {
            return 0;
        }
        return tempS[1].length();
    }

    @Override
    public void initData() {
        // Looks up the wallet for the raw symbol; once this succeeds, the id becomes available to
        // commit.
        RetrofitClient.createApi(ComcApi.class).getwalletInfo(sysbol).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
            @Override
            protected void onSuccess(Map<String, Object> data) {
                if (data.containsKey("id")) {
                    // The id is converted through its string form, so either a number or a numeric
                    // string ends up as a double.
                    wallet_id = Double.parseDouble(data.get("id").toString());
                }
            }
        });

    }
}

/*
 * Lets the user withdraw from the wallet. It loads the balance, then the withdrawal config, and
 * shows a grid of preset amounts with a trailing custom cell that reveals a free-entry field.
 * Every pick or edit sets withdrawPrice and calls changeBtnUi, which checks the amount against the
 * balance and the config limits, computes the service fee and enables or disables the submit
 * button. Submitting needs an Alipay account; it is entered in WriteZfbCountActivity and comes
 * back through an EventBus event to onEvent. A tip dialog, then a pay-password dialog, lead to
 * commit, which posts the request.
 */
package com.melsaren.core.comc.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.Gson;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.PayDialogManger;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.AmountBean;
import com.melsaren.core.common.bean.EocBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.TbkWalletBean;
import com.melsaren.core.common.bean.WithdrawConfigBean;
import com.melsaren.core.common.bean.Withdrawals;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_updata)
    Button btnUpdata;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;

    /**
     * Parsed from the wallet response in initData; changeBtnUi rejects any amount above it.
     */
    private double balance;
    private WithdrawAdapter withdrawAdapter;
    /**
     * Amount currently chosen; -1.0 marks an unusable custom entry. It is null until setData or an
     * item tap assigns it.
     */
    private Double withdrawPrice;
    /**
     * Last fee string computed by changeBtnUi; passed to WithDrawTipDialog on submit.
     */
    private String servicePrice;
    /**
     * Null until the second request in initData succeeds; changeBtnUi parses the charge rate, min
     * and max from it on every call.
     */
    private WithdrawConfigBean withdrawConfigBean;
    @BindView(R.id.tv_buy_vip)
    TextView tv_buy_vip;
    @BindView(R.id.tv_zfb_count)
    TextView tvZfbCount;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    /**
     * Account name and number. It starts empty in initUI, is filled by onEvent, is handed to
     * WriteZfbCountActivity to prefill its form and is copied into wxmap by commit.
     */
    private ZfbBean zfbBean;
    @BindView(R.id.ll_upgrade)
    LinearLayout llUpgrade;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    /**
     * Sent as account_info; replaced by the "map" intent extra when one is present, and commit
     * adds the number and name keys to it.
     */
    private Map<String, String> wxmap = new HashMap<>();

    public static void toWithdrawActivity(Context mContext, Map<String, String> map) {
        Intent intent = new Intent(mContext, WithdrawActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initUI() {
        // Unchecked cast of the serialized extra back to a string map.
        if (getIntent().hasExtra("map"))
            wxmap = (Map<String, String>) getIntent().getSerializableExtra("map");
        base_title.setDefalutTtitle("提现", "提现记录", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startNewActivity(WithdrawalsRecordActivity.class);
            }
        });
        withdrawAdapter = new WithdrawAdapter();
        // Four columns, matching the per-position sizing from UIUtils.getGridParamsfor4 in the
        // adapter.
        rcy.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rcy.setAdapter(withdrawAdapter);
        withdrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: only the tapped item is marked, and all others are cleared
                // before the grid redraws.
                List<AmountBean> data = withdrawAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelect(true);
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                withdrawAdapter.notifyDataSetChanged();
                // The last item is always the custom cell appended by setData, so it opens the
                // entry field instead of setting an amount.
                if (position == data.size() - 1) {
                    rl_price.setVisibility(View.VISIBLE);
                    etPrice.setText("");
                } else {
                    rl_price.setVisibility(View.GONE);
                    // Preset amounts pass flag 0, so changeBtnUi skips the min/max check for them
                    // and checks only the balance.
                    withdrawPrice = Double.parseDouble(data.get(position).getAmount());
                    changeBtnUi(0);
                }


            }
        });


        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // -1.0 means no usable amount (empty, or unparsable such as "."); changeBtnUi()
                // hides the fee line and disables the button for it.
                if (EmptyUtils.isEmpty(editable.toString().trim())) {
                    withdrawPrice = -1.0;
                } else {
                    try {
                        withdrawPrice = Double.parseDouble(editable.toString().trim());
                    } catch (NumberFormatException e) {
                        withdrawPrice = -1.0;
                    }
                }
                // Flag 1 makes changeBtnUi apply the config's min and max, which only typed
                // amounts go through.
                changeBtnUi(1);
            }
        });


        btnUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An account number is required before any dialog is shown; the number is empty
                // until onEvent has run.
                if (EmptyUtils.isEmpty(zfbBean.count)) {
                    showError("请填写收款账号");
                    return;
                }

                // The dialog's response hands back an EocBean; only then is the pay-password
                // dialog shown, and the entered password goes with that bean to commit.
                WithDrawTipDialog withDrawTipDialog = new WithDrawTipDialog(mActivity, withdrawPrice, servicePrice, rxManager);

                withDrawTipDialog.setLister(new WithDrawTipDialog.WithDrawListener() {
                    @Override
                    public void response(EocBean eocBean) {
                        payDialogManger = new PayDialogManger();
                        payDialogManger.initPayDialog(mActivity, new PayDialogManger.FinishPwdible() {
                            @Override
                            public void finishPwd(String pwd) {
                                commit(pwd, eocBean);
                            }
                        });
                        payDialogManger.showPayDialog();
                    }
                });
                withDrawTipDialog.show();
            }
        });
        tv_buy_vip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Sends the user to the main screen with the buyVip extra and closes this one.
                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.putExtra("buyVip", true);
                startActivity(intent);
                finish();

            }
        });
        // Created after the listeners are registered, but before any click can read it.
        zfbBean = new ZfbBean("", "");
        llZfb.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                WriteZfbCountActivity.toWriteZfbCountActivity(mActivity, zfbBean);

            }
        });
    }

    private PayDialogManger payDialogManger;

    /**
     * Builds the JSON body from amount, pay_pass and account_info (wxmap with number and name). It
     * adds eoc_num and allowable_deductions only when the EocBean reports a deduction. Success
     * opens ApplySuccessActivity and closes this screen; on failure the pay dialog manager shows a
     * dialog for the code and message.
     */
    private void commit(String pwd, EocBean eocBean) {      //申请提现接口
        Map<String, Object> map = new HashMap<>();
        map.put("amount", withdrawPrice);
        map.put("pay_pass", pwd);
        wxmap.put("number", zfbBean.count);
        wxmap.put("name", zfbBean.name);
        map.put("account_info", wxmap);

        if (eocBean.isDeduction()) {
            map.put("eoc_num", eocBean.getEocNum());
            map.put("allowable_deductions", eocBean.getAllowableDeductions());

        }

        RetrofitClient.createApi(ComcApi.class)
                .postWithdrawals(JsonPostUtil.getJson(new Gson().toJson(map)))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Withdrawals>(rxManager, false) {
                    @Override
                    protected void onSuccess(Withdrawals data) {

                        ApplySuccessActivity.toApplySuccessActivity(mActivity, data);
                        finish();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        payDialogManger.initCommonDialog(mActivity, code, message);
                    }
                });
    }


    /**
     * Balance is checked first, so an over-balance amount shows that message even when it is also
     * out of range. Example: balance 50 and custom 60 gives the balance error. With min 10, a
     * custom 5 gives the minimum error and returns before servicePrice changes. A valid 100 at
     * charge 0.01 gives a product of 1.0, which is passed to subToTwo.
     */
    private void changeBtnUi(int flag) {
        Double serviceCharge = Double.parseDouble(withdrawConfigBean.getService_charge());
        double min = Double.parseDouble(withdrawConfigBean.getMin());//最小
        double max = Double.parseDouble(withdrawConfigBean.getMax());//最大
        // The sentinel disables the button and hides the fee line, but the checks below still run.
        if (withdrawPrice == -1) {
            btnUpdata.setEnabled(false);
            tvServiceCharge.setVisibility(View.INVISIBLE);
        } else {
            tvServiceCharge.setVisibility(View.VISIBLE);
        }
        if (balance < withdrawPrice) {
            tvServiceCharge.setText("超过可提现余额");
            tvServiceCharge.setTextColor(getResources().getColor(R.color.color_ff0000));
            btnUpdata.setEnabled(false);
        } else {

            if (flag == 1) {
                if (withdrawPrice > max) {
                    tvServiceCharge.setText("最大提现额为" + max + "元");
                    tvServiceCharge.setTextColor(getResources().getColor(R.color.color_ff0000));
                    btnUpdata.setEnabled(false);
                    return;
                } else if (withdrawPrice < min) {
                    tvServiceCharge.setText("最小提现额为" + min + "元");
                    tvServiceCharge.setTextColor(getResources().getColor(R.color.color_ff0000));
                    btnUpdata.setEnabled(false);
                    return;
                }

            }
            // Fee = amount × service_charge rate, multiplied with DoubleUtil and converted to a
            // string for subToTwo.
            servicePrice = ConvertUtils.subToTwo(DoubleUtil.mul(withdrawPrice, serviceCharge) + "");
            tvServiceCharge.setText("服务费" + servicePrice + "元");
            tvServiceCharge.setTextColor(getResources().getColor(R.color.color_333333));
            btnUpdata.setEnabled(true);
        }


    }

    @Override
    public void initData() {
        // Config is requested only after the wallet succeeds, so balance is set before setData
        // first calls changeBtnUi.
        RetrofitClient.createApi(ComcApi.class)
                .getTbkWallet()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<TbkWalletBean>(rxManager) {
                    @Override
                    protected void onSuccess(TbkWalletBean data) {
                        balance = Double.parseDouble(data.getBalance());
                        tvPrice.setText(data.getBalance());
                        RetrofitClient.createApi(ComcApi.class)
                                .getConfig()
                                .compose(RxHelper.handleResult())
                                .subscribe(new BaseObserver<WithdrawConfigBean>(rxManager) {
                                    @Override
                                    protected void onSuccess(WithdrawConfigBean data) {
                                        withdrawConfigBean = data;
                                        setData(data);

                                    }
                                });


                    }

                });
    }

    /**
     * Builds one item per configured amount with the first selected, then the custom cell last.
     * The first amount becomes the initial withdrawPrice. With an empty amount list only the
     * custom cell exists, and withdrawPrice stays unset.
     */
    private void setData(WithdrawConfigBean data) {
        List<String> amount = data.getAmount();
        List<AmountBean> list = new ArrayList<>();
        for (int i = 0; i < amount.size(); i++) {
            AmountBean amountBean = new AmountBean();
            if (i == 0) {
                amountBean.setSelect(true);
            } else {
                amountBean.setSelect(false);
            }
            amountBean.setAmount(amount.get(i));
            list.add(amountBean);
        }
        AmountBean amountBean = new AmountBean();
        amountBean.setSelect(false);
        amountBean.setAmount("自定义");
        list.add(amountBean);
        withdrawAdapter.setNewData(list);
        tvTips.setText(data.getTips());
        etPrice.setHint("自定金额不能低于" + data.getMin() + "元");
        if (data.getAmount().size() > 0) {
            withdrawPrice = Double.parseDouble(data.getAmount().get(0));
            changeBtnUi(0);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    public class WithdrawAdapter extends BaseCompatAdapter<AmountBean, BaseViewHolder> {

        public WithdrawAdapter() {
            super(R.layout.item_withdraw);
        }

        @Override
        protected void convert(BaseViewHolder helper, AmountBean item) {
            RCRelativeLayout rl_tv = helper.getView(R.id.rl_tv);
            rl_tv.setLayoutParams(UIUtils.getGridParamsfor4(helper.getLayoutPosition()));
            TextView tv_name = helper.getView(R.id.tv_name);
            tv_name.setSelected(item.isSelect());
            // The last position is labelled as custom whatever its amount; every other cell shows
            // its amount after ¥.
            if (helper.getLayoutPosition() == getData().size() - 1) {
                tv_name.setText("自定义");
            } else {
                tv_name.setText("¥" + item.getAmount());
            }


        }
    }


    /**
     * Receives the account posted by WriteZfbCountActivity. The label reads "name (number)", or
     * the prompt again when the name is empty.
     */
    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof EventBusBean.ZFBCoumt) {
            EventBusBean.ZFBCoumt zfbCount = (EventBusBean.ZFBCoumt) eventBusBean;
            zfbBean.count = zfbCount.user;
            zfbBean.name = zfbCount.name;
            String count = zfbBean.name + " (" + zfbBean.count + ")";
            if (EmptyUtils.isNotEmpty(zfbBean.name))
                tvZfbCount.setText(count);
            else
                tvZfbCount.setText("请填写收款账号");

        }
    }
}

/*
 * Lets the user withdraw the comc balance that the caller passes in to a wallet address. Each
 * resume reloads the saved addresses and rebuilds the address picker, and initData fetches the fee
 * ratio used by the max-amount shortcut and the confirm dialog. The address, amount and code
 * listeners all call setBtnUi, which enables the submit button only for a complete request within
 * the balance. Tapping submit opens a CashDialog with the amount, fee and sum. Confirming it posts
 * the withdrawal together with the verification code that doGetCode requested, and closes the
 * screen on success.
 */
package com.melsaren.core.comc.user.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.IdentifyCodeTool;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.WalletAddressBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.tool.MoneyTextWatcher;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.view.CashDialog;
import com.melsaren.core.common.view.PasswordView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranAccountActivity extends BaseActivity {
    @BindView(R.id.walletAddEt)
    EditText walletAddEt;
    @BindView(R.id.walletAddTx)
    TextView walletAddTx;
    @BindView(R.id.amountMoneyEt)
    EditText amountMoneyEt;
    @BindView(R.id.amountMoneyTx)
    TextView amountMoneyTx;
    @BindView(R.id.code_passwordView)
    PasswordView passwordView;
    @BindView(R.id.codeTx)
    TextView codeTx;
    @BindView(R.id.tran_btn)
    Button tranBtn;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.code_left_tx)
    TextView codeLeftTx;
    @BindView(R.id.phone_tx)
    TextView phone_tx;
    @BindView(R.id.procedures_tx)
    TextView procedures_tx;
    /**
     * Replaced on each successful address load, and the picker dialog is then rebuilt with the
     * new list.
     */
    private List<WalletAddressBean> walletAddBeanList = new ArrayList<>();
    /**
     * Recreated on each submit tap; initDialog first dismisses an instance that is still showing,
     * so only the newest confirmation is visible.
     */
    CashDialog cashDialog;

    @Override
    protected void onResume() {
        // The address request runs on every resume, not just once, so returning to this screen
        // reloads the list.
        super.onResume();
        //这里是调用钱包列表接口
        RetrofitClient.createApi(ComcApi.class)
                .getWalleteAddress()
                .compose(RxHelper.<List<WalletAddressBean>>handleResult())
                .subscribe(new BaseObserver<List<WalletAddressBean>>(rxManager) {

                    @Override
                    protected void onSuccess(List<WalletAddressBean> data) {
                        // The dialog is rebuilt on each successful load so the picker shows the
                        // latest list.
                        walletAddBeanList=data;
                        // Clearing the field first is required because initshowWheelView returns
                        // early while a dialog already exists.
                        pickAddressDialog = null;
                        initshowWheelView();

                    }
                });

    }

    //这里是调用电子钱包选择dialog
    PickAddressDialog pickAddressDialog;
    /**
     * The account extra carries the withdrawable balance as text and must parse as a number,
     * because setBtnUi and the max-amount shortcut both parse it.
     */
    public static void toTranAccountActivity(Activity activity,String account){
        Intent intent=new Intent(activity,TranAccountActivity.class);
        intent.putExtra("account",account);
        activity.startActivity(intent);
    }
    private String account;
    /**
     * Fee fraction returned by getRatio; it stays 0.0 until that request succeeds, so any fee
     * computed earlier comes out as zero.
     */
    private double ratio;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_tran_account;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("提现");
        account=getIntent().getStringExtra("account");
        tv_max.setText("可提余额："+ConvertUtils.removeZero(account));
        setF6Bg();
        // doGetCode later reads the phone number back from this TextView, so the code goes to the
        // number stored for the user, not to one the user types.
        phone_tx.setText(DefalutSp.getUserBean().getPhone());
        walletAddEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnUi();
            }
        });
        // MoneyTextWatcher wraps the callback, so the button state is rechecked after each edit to
        // the amount.
        amountMoneyEt.addTextChangedListener(new MoneyTextWatcher(amountMoneyEt, new MoneyTextWatcher.AfterTextChanged() {
            @Override
            public void OnAfterTextChanged(Editable s) {
                setBtnUi();
            }
        }));
        // Each change to the code re-evaluates the button, because setBtnUi demands exactly six
        // characters.
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String changeText) {
                setBtnUi();
            }

            @Override
            public void passwordComplete() {
                setBtnUi();
            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {
                if(!isComplete){

                }
            }
        });
    }

    /**
     * Disables the button first and re-enables it only when every check passes, so any early
     * return leaves it off. Example: with a balance of 100 and a six-character code, an amount of
     * 100 enables it, while 100.5 or 0 keeps it disabled. Only the entered amount is compared with
     * the balance; the fee is not added here.
     */
    private void setBtnUi() {
        tranBtn.setEnabled(false);
        if((EmptyUtils.isNotEmpty(walletAddEt.getText().toString().trim())&&EmptyUtils.isNotEmpty(amountMoneyEt.getText().toString().trim())&&passwordView.getPassword().length()==6)){
            float total= Float.parseFloat(amountMoneyEt.getText().toString().trim());//本次提现的金额
            float all=Float.parseFloat(ConvertUtils.removeZero(account));//总共的金额
            if(total>all||total==0){
                return ;
            }

            tranBtn.setEnabled(true);
        }

    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("currency", "comc");
        RetrofitClient.createApi(ComcApi.class)
                .getRatio(map)
                .compose(RxHelper.<Map<String, Object>>handleResult())
                .subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        // The ratio arrives as any object and is parsed from its string form. For
                        // example, 0.01 gives v = 1.0, which the label shows through removeZero
                        // followed by a percent sign.
                        ratio = Double.parseDouble(data.get("ratio").toString());
                        double v = ratio * 100;
                        procedures_tx.setText("(手续费)："+ConvertUtils.removeZero(v+"")+"%");
                    }
                });

    }

    private void initshowWheelView() {
        // The picker is created once per successful address load.
        if (pickAddressDialog != null) {
            return;
        }
        // Built from the list stored by the latest onSuccess. Picking an entry writes its hash
        // into the address field, and that fires the text watcher and so setBtnUi.
        pickAddressDialog = new PickAddressDialog(mActivity, walletAddBeanList);
        pickAddressDialog.setListener(new PickAddressDialog.OnSureListener() {
            @Override
            public void sure(WalletAddressBean item) {
                if (item == null) {
                    return;
                }
                walletAddEt.setText(item.getHash());
                // Puts the cursor after the inserted hash.
                walletAddEt.setSelection(item.getHash().length());

            }
        });
    }

    @OnClick({R.id.walletAddTx, R.id.amountMoneyTx,R.id.codeTx,R.id.tran_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.walletAddTx:
                //电子钱包选择弹框
                if (pickAddressDialog != null) {
                    pickAddressDialog.show();
                }
                break;
            case R.id.amountMoneyTx:
                // Fills in the largest amount left after taking the fee on the whole balance: a
                // balance of 100 at ratio 0.01 gives 100 - 1 = 99. Setting the text fires the
                // amount watcher, so the button state is rechecked.
                double total= DoubleUtil.sub(Double.parseDouble(account), DoubleUtil.mul(ratio,Double.parseDouble(account)));
                amountMoneyEt.setText(ConvertUtils.removeZero(total+""));
                amountMoneyEt.setSelection(amountMoneyEt.getText().toString().length());
                break;
            case R.id.tran_btn:
                //提现
                initDialog();
                break;
            case R.id.codeTx:
                doGetCode();
                break;
        }
    }
    private void initDialog() {
        if(cashDialog!=null&&cashDialog.isShowing()){
            cashDialog.dismiss();
            cashDialog=null;
        }
        cashDialog = new CashDialog(mActivity);
        cashDialog.show();
        double total= Double.parseDouble(amountMoneyEt.getText().toString().trim());

        // The fee is the ratio times the entered amount, and the dialog shows the amount, the fee
        // and their sum. For example, 50 at ratio 0.01 gives a fee of 0.5 and a sum of 50.5.
        double procedures= DoubleUtil.mul(ratio,total);
        cashDialog.setUi(ConvertUtils.removeZero(total+""),ConvertUtils.removeZero(procedures+""),ConvertUtils.removeZero(DoubleUtil.sum(total,procedures)+""));

        cashDialog.setListener(new CashDialog.cashListener() {
            @Override
            public void left() {
            }

            @Override
            public void right() {
                // Sends the entered amount captured above, not the sum shown in the dialog.
                setExtract(total);
            }
        });

    }

    //验证码
    private void doGetCode() {
        // An empty profile phone stops the request here with a prompt, before any network call.
        String phone=phone_tx.getText().toString().trim();
        if (EmptyUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("number", phone);
        params.put("scene", "cash");
        RetrofitClient.createApi(ComcApi.class)
                .getVerifyCode(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {

                    @Override
                    protected void onSuccess(Object data) {
                        showMessage("验证码已经发送到您的手机");
                        // The resend countdown on codeTx starts only after the server has accepted
                        // the request.
                        IdentifyCodeTool.startTime(codeTx);

                    }
                });
    }
    /**
     * Posts the six-character code, the trimmed address, the currency and the amount. The activity
     * closes only in onSuccess, so a failed request leaves the form as the user filled it.
     */
    private void setExtract(double extract_number){

        Map<String, Object> map = new HashMap<>();
        map.put("code", passwordView.getPassword());
        map.put("address", walletAddEt.getText().toString().trim());
        map.put("currency", "comc");
        map.put("amount", extract_number);
        RetrofitClient.createApi(ComcApi.class)
                .postCash(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        showMessage("提现成功");
                        finish();

                    }
                });
    }


}

/*
 * Shows either a linked account's details or a flow to link one, swapping one child view at a time
 * inside the container bindIfuLl. initUI checks the cached user's extend map for the
 * "iFutureMobile" key: if it is there, setiFuInfor fetches the account from the server; if not, it
 * shows an add-account entry that leads to the bind form. On the form, an SMS request stores
 * session_id, which setAccountBind later sends with the mobile, password and code. From the
 * details view, a transfer amount goes through a pay-password dialog, and server codes 1000 and
 * 1001 are routed to initCommonDialog.
 */
package com.melsaren.core.comc.user.iFuture;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.IdentifyCodeTool;
import com.melsaren.core.comc.user.acount.VertifyPhoneActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.view.CommonDailog;
import com.melsaren.core.common.view.IFutureDialog2;
import com.melsaren.core.common.view.myInputDialog.InputPwdView;
import com.melsaren.core.common.view.myInputDialog.MyInputPwdUtil;

import java.util.HashMap;
import java.util.Map;

public class BindiFutureActivity extends BaseActivity {

    @BindView(R.id.bind_ifu_ll)
    LinearLayout bindIfuLl;

    /**
     * Set from the SMS response and sent unchanged by setAccountBind, so a bind sent before any
     * code request carries the initial value, and a second request overwrites it.
     */
    String session_id = "";

    /**
     * Only one transfer dialog is kept; a showing one is dismissed before a new one replaces it.
     */
    IFutureDialog2 releaseDilaog;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_bindi_future;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // The container holds a single screen state, so every swap clears it before adding a view.
        bindIfuLl.removeAllViews();
        // The key's presence, not its value, picks the branch; a null extend map means not bound.
        Map extend = DefalutSp.getUserBean().getDetail().getExtend();
        if (extend != null && extend.containsKey("iFutureMobile")) {
            setiFuInfor();
        } else {
            base_title.setDefalutTtitle("绑定iFuture");
            bindIfuLl.addView(getAddAcountView());
        }
    }

    private void setiFuInfor() {
        // The server result overrides the cache: null data falls back to the add-account view even
        // when the cached key said bound. This is also rerun after a bind and after a transfer, to
        // refresh the display.
        RetrofitClient.createApi(ComcApi.class).getifutureUser().compose(RxHelper.<Map<String, Object>>handleResult())
                .safeSubscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        // Cleared again because the response arrives asynchronously, after the
                        // container may have changed.
                        bindIfuLl.removeAllViews();
                        if (data == null) {
                            base_title.setDefalutTtitle("绑定iFuture");
                            bindIfuLl.addView(getAddAcountView());
                        } else {
                            base_title.setDefalutTtitle("我的iFuture");
                            bindIfuLl.addView(getReleasefutureLayout(data));
                        }
                    }
                });
    }

    /**
     * Expects "username", "mobile" and "balance" to be present and non-null, since each is read
     * with toString().
     */
    private View getReleasefutureLayout(final Map<String, Object> map) {
        View views = LayoutInflater.from(mActivity).inflate(R.layout.release_account_layout, null);
        TextView ifu_person_name = (TextView) views.findViewById(R.id.ifu_person_name);
        TextView mobile = (TextView) views.findViewById(R.id.mobile);
        TextView balance = (TextView) views.findViewById(R.id.balance);
        TextView mall = (TextView) views.findViewById(R.id.ifu_mall_tx);

        ifu_person_name.setText(map.get("username").toString());
        mobile.setText(map.get("mobile").toString());
        balance.setText(map.get("balance").toString());
        mall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (releaseDilaog != null && releaseDilaog.isShowing()) {
                    releaseDilaog.dismiss();
                    releaseDilaog = null;
                }
                // The dialog gets the balance from the map captured when this layout was built; a
                // later refresh builds a new layout with the new map.
                releaseDilaog = new IFutureDialog2(mActivity, map.get("balance").toString());
                releaseDilaog.show();
                releaseDilaog.setMalListener(new IFutureDialog2.MallListener() {
                    @Override
                    public void mall(String amount) {
                        // Without a pay password set, the user is sent to the code-1000 prompt
                        // instead of password entry. In both branches the amount dialog is hidden.
                        if (!DefalutSp.getUserBean().isPay_pass_status()) {
                            initCommonDialog("", 1000);
                            releaseDilaog.hideDialog();
                        } else {
                            initDialog(balance,amount, map);
                            releaseDilaog.hideDialog();
                        }
                    }
                });
            }
        });
        return views;
    }

    private MyInputPwdUtil myInputPwdUtil;
    CommonDailog commonDailog;

    /**
     * A new password input is built on each call and kept in the field, so initCommonDialog and
     * its buttons can hide, reset or reshow the same instance.
     */
    private void initDialog(final TextView balance, final String amount, final Map<String, Object> map) {
        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.BottomDialog_Animation);
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
                startActivity(new Intent(mActivity, VertifyPhoneActivity.class));
            }

            @Override
            public void finishPwd(String pwd) {
                Map<String, Object> mapPost = new HashMap<String, Object>();
                // The amount string is parsed as a float, e.g. "12.5" becomes 12.5f; text that is
                // not a number throws NumberFormatException before any request is sent.
                mapPost.put("num", Float.parseFloat(amount));
                mapPost.put("pay_pass", pwd);
                RetrofitClient.createApi(ComcApi.class).getifutureTanrs(JsonPostUtil.getNormalBody(mapPost))
                        .compose(RxHelper.<Map<String, String>>handleResult())
                        .subscribe(new BaseObserver<Map<String, String>>(rxManager) {
                            @Override
                            protected void onSuccess(Map<String, String> data) {
                                showMessage("转账成功");
                                // Refetches the account so the details view shows the new balance,
                                // then closes the password input.
                                setiFuInfor();
                                myInputPwdUtil.hide();
                            }

                            @Override
                            protected void onFailure(String message, int code) {
                                super.onFailure(message, code);
                                // Codes 1000 and 1001 open the prompt dialog, which hides the
                                // input for 1001 but can reshow it for a retry; any other failure
                                // just shows the message and closes the input.
                                if (code == 1000 || code == 1001) {
                                    initCommonDialog(message, code);
                                } else {
                                    showMessage(message);
                                    myInputPwdUtil.hide();
                                }
                            }
                        });

            }
        });
        myInputPwdUtil.show();
    }

    /**
     * Replaces any prompt that is showing. The code picks the title and buttons: 1000 asks the
     * user to set a pay password, 1001 reports a wrong password. Any other code gets no title or
     * button text here.
     */
    private void initCommonDialog(String message, final int code) {
        if (commonDailog != null && commonDailog.isShowing()) {
            commonDailog.dismiss();
            commonDailog = null;
        }
        commonDailog = new CommonDailog(mActivity);
        // The code-1000 prompt cannot be closed by tapping outside; only the 1001 branch
        // re-enables that.
        commonDailog.setCanceledOnTouchOutside(false);
        commonDailog.show();

        if (code == 1000) {
            commonDailog.setTitle("请设置支付密码");
            commonDailog.setLeft("去设置");
            commonDailog.setRight("退出");
        } else if (code == 1001) {
            commonDailog.setCanceledOnTouchOutside(true);
            // Only the 1001 branch touches myInputPwdUtil. The 1000 branch can be reached from the
            // amount dialog before any input exists, when the field is still null.
            myInputPwdUtil.hide();
            commonDailog.setTitle("支付密码错误，请重试");
            commonDailog.setLeft("重新输入");
            commonDailog.setRight("忘记密码");
        }
        commonDailog.setListener(new CommonDailog.CommonListener() {
            @Override
            public void left() {
                // Left opens phone verification with isFirst and scene "pay-pass" for 1000, or
                // clears and reshows the password input for 1001.
                if (code == 1000) {
                    //设置支付密码页面
                    Intent intent = new Intent(mActivity, VertifyPhoneActivity.class);
                    intent.putExtra("isFirst", true);
                    intent.putExtra("scene", "pay-pass");
                    startActivity(intent);
                } else if (code == 1001) {
                    if (myInputPwdUtil != null) {
                        myInputPwdUtil.reSetView();
                        myInputPwdUtil.show();
                    }
                }
            }

            @Override
            public void right() {
                // Right clears any typed password; for any code other than 1000 it also opens
                // phone verification.
                if (myInputPwdUtil != null) {
                    myInputPwdUtil.reSetView();
                }
                if (code != 1000) {
                    startActivity(new Intent(mActivity, VertifyPhoneActivity.class));
                }

            }
        });
        // Returning true consumes every key event, including Back, so the buttons are the only way
        // to respond to the prompt.
        commonDailog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    //添加bimifuture用户
    private View getAddAcountView() {
        // Tapping the row replaces this entry view with the bind form in the same container.
        View views = LayoutInflater.from(mActivity).inflate(R.layout.add_account_layout, null);
        LinearLayout account_rcrl = (LinearLayout) views.findViewById(R.id.account_rcrl);
        account_rcrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindIfuLl.removeAllViews();
                bindIfuLl.addView(getBindIfutureLayout());
            }
        });
        return views;
    }

    //绑定iFuture
    private View getBindIfutureLayout() {
        // Each of the three watchers calls setBtUi, so the submit button stays disabled until the
        // mobile, password and code fields are all non-blank.
        View views = LayoutInflater.from(mActivity).inflate(R.layout.bind_ifuture_layout, null);
        final Button ifu_btn = (Button) views.findViewById(R.id.ifu_btn);
        final EditText ifu_name_et = (EditText) views.findViewById(R.id.ifu_name_et);
        final EditText ifu_code_et = (EditText) views.findViewById(R.id.ifu_code_et);
        final EditText ifu_passward_et = (EditText) views.findViewById(R.id.ifu_passward_et);
        final TextView code_tx = (TextView) views.findViewById(R.id.code_tx);
        code_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty trimmed number stops here with a message and no request.
                String phone = ifu_name_et.getText().toString().trim();
                if (EmptyUtils.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", phone);
                RetrofitClient.createApi(ComcApi.class).getSendsms(params)
                        .compose(RxHelper.<Map<String, Object>>handleResult())
                        .subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                            @Override
                            protected void onSuccess(Map<String, Object> data) {
                                showMessage("验证码已经发送到您的手机");
                                IdentifyCodeTool.startTime(code_tx);
                                // Kept in the field for the later bind call; setAccountBind reads
                                // whatever value was last stored.
                                session_id = data.get("session_id").toString();
                            }

                            @Override
                            protected void onFailure(String message, int code) {
                                super.onFailure(message, code);
                            }
                        });
            }
        });
        ifu_name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtUi(ifu_btn, ifu_name_et, ifu_passward_et, ifu_code_et);

            }
        });
        ifu_passward_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtUi(ifu_btn, ifu_name_et, ifu_passward_et, ifu_code_et);

            }
        });
        ifu_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtUi(ifu_btn, ifu_name_et, ifu_passward_et, ifu_code_et);
            }
        });
        ifu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw field text; the trimming in setBtUi only decides whether the
                // button is enabled.
                setAccountBind(ifu_name_et.getText().toString(), ifu_passward_et.getText().toString(), ifu_code_et.getText().toString());
            }
        });
        return views;
    }

    /**
     * session_id must already come from the SMS step so the server can match the code.
     */
    private void setAccountBind(final String account, String passward, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", account);
        map.put("password", passward);
        map.put("captcha", code);
        map.put("session_id", session_id);
        RetrofitClient.createApi(ComcApi.class).getifutureBind(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        UserBean userBean = DefalutSp.getUserBean();
                        UserBean.DetailBean detail = userBean.getDetail();
                        // The extend map is created when absent so the put below succeeds. Saving
                        // the bean makes the next initUI see the bound key.
                        if (detail.getExtend() == null) {
                            detail.setExtend(new HashMap());
                        }
                        detail.getExtend().put("iFutureMobile", account);
                        DefalutSp.saveUserBean(userBean);
                        setiFuInfor();
                    }
                });
    }

    private void setBtUi(Button ifu_btn, EditText ifu_name_et, EditText ifu_passward_et, EditText ifu_code_et) {
        // Disabled first and re-enabled only when all three trimmed texts are non-empty, e.g. a
        // password of just spaces keeps the button disabled.
        ifu_btn.setEnabled(false);
        if (EmptyUtils.isNotEmpty(ifu_name_et.getText().toString().trim())
                && EmptyUtils.isNotEmpty(ifu_passward_et.getText().toString().trim())
                && EmptyUtils.isNotEmpty(ifu_code_et.getText().toString().trim())) {
            ifu_btn.setEnabled(true);
        }
    }
}

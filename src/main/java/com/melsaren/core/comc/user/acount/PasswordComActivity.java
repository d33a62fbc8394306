/*
 * Drives the payment-password screen in one of four modes chosen by the "flag" extra: verifying
 * the current password, entering a new one, resetting, or setting it for the first time. initUI
 * reads the extras and sets the title, prompt and button text. initData ties the button's enabled
 * state to the six-digit PasswordView, and onViewClicked sends the request that matches the mode.
 * Verifying succeeds by opening a second instance in mode 1 with the verified password passed as
 * "code", which changePassword then sends as the old password. Each successful change or set posts
 * PayPassSuccess, and onEvent finishes the screen when that event arrives.
 */
package com.melsaren.core.comc.user.acount;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.CaptchaUtil;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.view.PasswordView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PasswordComActivity extends BaseActivity {
    @BindView(R.id.top_tx)
    TextView topTx;
    @BindView(R.id.passwordView)
    PasswordView passwordView;
    @BindView(R.id.btn)
    Button commonBtn;

    private String tag = "password";
    /**
     * Stays 0 when the extra is absent, so a bare launch opens in verify mode. Values outside 0–3
     * keep the layout's default texts, and the button then does nothing but hide the keyboard.
     */
    private int flag = 0;//0修改原密码，1修改新密码，2重置密码，3首次设置
    /**
     * Holds the caller's extra. In mode 1 it is the old password checked in mode 0 and is sent as
     * old_pay_pass; in modes 2 and 3 it is sent as "code". It is null when the extra is missing.
     */
    String code;

    /**
     * Starts this screen in the given mode and puts code into the intent unchanged. Mode 0 uses
     * this to open mode 1 with the password it just verified.
     */
    public static void toPasswordComActivity(Context activity, int flag,String code) {
        Intent intent = new Intent(activity, PasswordComActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_password_com;
    }

    @Override
    public void initUI() {

        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getIntExtra("flag", 0);
        }
        code = getIntent().getStringExtra("code");
        if(flag==0){
            //修改原密码
            base_title.setDefalutTtitle("验证原密码");
            topTx.setText("请输入原6位数旧密码");
            commonBtn.setText("下一步");
        }else if(flag==1){
            //修改新密码
            base_title.setDefalutTtitle("修改支付密码");
            topTx.setText("请设置6位数新密码");
            commonBtn.setText("完成");
        }else if(flag==2){
            //重置密码
            base_title.setDefalutTtitle("重置支付密码");
            topTx.setText("请设置新的支付密码");
            commonBtn.setText("完成");
        }else if(flag==3){
            //首次设置密码
            base_title.setDefalutTtitle("设置支付密码");
            topTx.setText("请设置支付密码");
            commonBtn.setText("完成");
        }
    }

    @Override
    public void initData() {
        // Keeps the button in step with the input: it is disabled while fewer or more than six
        // characters are entered.
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String changeText) {
                Log.e(tag, "passwordChange");
                if (passwordView.getPassword().length() == 6) {
                    commonBtn.setEnabled(true);
                } else
                    commonBtn.setEnabled(false);
            }

            @Override
            public void passwordComplete() {
                Log.e(tag, "passwordComplete");
                // Completion enables the button directly, without rechecking the length.
                commonBtn.setEnabled(true);
            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {
                Log.e(tag, "isComplete = " + isComplete);
                if (isComplete) {
                    //在这里监听回车按键动作
                } else {
                    return;
                }
            }
        });
    }

    @OnClick(R.id.btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Runs for every mode, including unknown flags, before any request is made.
                DeviceUtils.hideSoftKeyboard(mActivity,commonBtn);
                if(flag==0){
                    //验证旧密码
                    commonBtn.setEnabled(false);
                    String pass = passwordView.getPassword();
                    Map<String,Object> params = new HashMap<>();
                    params.put("pay_pass",pass);
                    RetrofitClient.createApi(ComcApi.class)
                            .validPayPassword(JsonPostUtil.getNormalBody(params))
                            .compose(RxHelper.handleResult())
                            .subscribe(new BaseObserver<Map<String,Object>>(rxManager) {
                                @Override
                                protected void onSuccess(Map<String,Object> data) {
                                    commonBtn.setEnabled(true);
                                    // A true status opens a new instance in mode 1 carrying the
                                    // just-checked password. This instance is not finished, so it
                                    // stays underneath until PayPassSuccess arrives; false only
                                    // shows an error.
                                    boolean status = (boolean) data.get("status");
                                    if(status){
                                        PasswordComActivity.toPasswordComActivity(mActivity,1,pass);
                                    }else {
                                        showMessage("原密码错误");
                                    }
                                }

                                @Override
                                protected void onFailure(String message, int code) {
                                    // Base handling runs first, then the button is re-enabled so
                                    // the user can retry.
                                    super.onFailure(message, code);
                                    commonBtn.setEnabled(true);
                                }
                            });

                }else if(flag==1){
                    //修改新密码
                    CaptchaUtil.showCaptchaDialog(mActivity, CaptchaUtil.forget_pass_id, new CaptchaUtil.Vertifylistener() {
                        // Only a passed captcha reaches changePassword. Its arguments are
                        // reordered to match changePassword's (ticket, randstr) signature. cancle
                        // does nothing, so the screen stays as it was.
                        @Override
                        public void vertify(String randstr, String ticket) {
                            changePassword(ticket,randstr);
                        }

                        @Override
                        public void cancle() {
                        }
                    });

                }else if(flag==2||flag==3){
                    // Reset and first-time set share one path; setPassword picks the endpoint from
                    // the cached user state.
                    setPassword();
                }
                break;
        }
    }
    /**
     * Sends the new password, the old one held in code, and the captcha ticket and randstr. The
     * button is disabled for the request and re-enabled on either outcome. Success posts
     * PayPassSuccess, which finishes this screen through onEvent.
     */
    private void changePassword(String ticket,String randstr){
        commonBtn.setEnabled(false);
        String pass = passwordView.getPassword();
        Map<String,Object> params = new HashMap<>();
        params.put("new_pay_pass",pass);
        params.put("old_pay_pass",code);
        params.put("ticket",ticket);
        params.put("randstr",randstr);
        RetrofitClient.createApi(ComcApi.class)
                .updatePayPassword(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        commonBtn.setEnabled(true);
                        showMessage("密码修改成功");
                        EventBus.getDefault().post(new EventBusBean.PayPassSuccess());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        commonBtn.setEnabled(true);
                    }
                });

    }
    /**
     * Picks the endpoint from the locally cached pay_pass_status. When a payment password already
     * exists it calls forgetPayPassword, sending the password under both pay_pass and new_pass;
     * otherwise it calls setPayPassword with pay_pass alone. Both requests also send code.
     */
    private void setPassword(){
        commonBtn.setEnabled(false);
        String pass = passwordView.getPassword();
        Map<String,Object> params = new HashMap<>();
        params.put("pay_pass",pass);
        params.put("code",code);
        if(DefalutSp.getUserBean().isPay_pass_status()){
            params.put("new_pass",pass);
            RetrofitClient.createApi(ComcApi.class)
                    .forgetPayPassword(JsonPostUtil.getNormalBody(params))
                    .compose(RxHelper.handleResult())
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            commonBtn.setEnabled(true);
                            showMessage("密码设置成功");
                            // The cached user is updated and saved so later checks of
                            // pay_pass_status see that a password exists. For example, a later
                            // visit in mode 3 would then take the forgetPayPassword branch.
                            UserBean userBean = DefalutSp.getUserBean();
                            userBean.setPay_pass_status(true);
                            DefalutSp.saveUserBean(userBean);
                            EventBus.getDefault().post(new EventBusBean.PayPassSuccess());
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            commonBtn.setEnabled(true);
                        }
                    });
        }else {
            RetrofitClient.createApi(ComcApi.class)
                    .setPayPassword(JsonPostUtil.getNormalBody(params))
                    .compose(RxHelper.handleResult())
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            commonBtn.setEnabled(true);
                            showMessage("密码设置成功");
                            UserBean userBean = DefalutSp.getUserBean();
                            userBean.setPay_pass_status(true);
                            DefalutSp.saveUserBean(userBean);
                            EventBus.getDefault().post(new EventBusBean.PayPassSuccess());

                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            commonBtn.setEnabled(true);
                        }
                    });
        }

    }
    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // Every instance that the base class delivers this event to finishes. That lets a mode-0
        // screen left under its mode-1 screen close together with it after one successful change.
        if(eventBusBean instanceof EventBusBean.PayPassSuccess){
            finish();
        }
    }
}

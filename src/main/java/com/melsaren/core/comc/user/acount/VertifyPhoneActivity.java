/*
 * Lets the signed-in user confirm their phone by SMS code before setting or changing the payment
 * password. initUI reads the isFirst extra and picks the scene sent to the server:
 * "update-pay-pass" by default, or "pay-pass" when the stored user bean reports no payment
 * password yet. Tapping the get-code view opens a captcha dialog, and its ticket and randstr go to
 * getcode, which asks the server to send a code for that scene. The next button posts the entered
 * code with the same scene. On a true status it opens PasswordComActivity with mode 3 when isFirst
 * is set, or 2 otherwise, passes the code along and closes this screen.
 */
package com.melsaren.core.comc.user.acount;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.CaptchaUtil;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.ComcUtil;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.view.PasswordView;

import java.util.HashMap;
import java.util.Map;

public class VertifyPhoneActivity extends BaseActivity {
    @BindView(R.id.edt_phone)
    TextView tvPhone;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;

    /**
     * Read from the launching intent's isFirst extra, false when absent; its only use is to choose
     * the mode passed to PasswordComActivity after a valid code.
     */
    boolean isFirst = false;
    @BindView(R.id.pass_code)
    PasswordView passCode;

    /**
     * Sent with both the send-code and the validate-code request, so the code is checked against
     * the same scene it was issued for; initUI may replace it before either request runs.
     */
    private String scene = "update-pay-pass";


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_vertify_phone;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("验证手机");
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        // A user whose stored bean shows no payment password yet gets the pay-pass scene instead
        // of update-pay-pass.
        if (!DefalutSp.getUserBean().isPay_pass_status()) {
            scene = "pay-pass";
        }
        // The phone comes from the stored user bean and is formatted by ComcUtil.getPhone; getcode
        // later reads it back from this view and stops if it is empty.
        tvPhone.setText(ComcUtil.getPhone(DefalutSp.getUserBean().getPhone()));
    }

    @Override
    public void initData() {
        passCode.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String changeText) {
                // Enables the next button only while exactly six characters are entered: 5 or 7
                // characters leave it disabled.
                if (passCode.getPassword().length() == 6) {
                    btNext.setEnabled(true);
                }else {
                    btNext.setEnabled(false);
                }
            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {

            }

            @Override
            public void passwordComplete() {
                btNext.setEnabled(true);
            }
        });
    }

    @OnClick({R.id.tv_getcode, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                // A code is requested only after the captcha passes; cancelling the dialog does
                // nothing, so no request goes out.
                CaptchaUtil.showCaptchaDialog(mActivity, CaptchaUtil.forget_pass_id, new CaptchaUtil.Vertifylistener() {
                    @Override
                    public void vertify(String randstr, String ticket) {
                        getcode(ticket, randstr);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                break;

            case R.id.bt_next:
                String code = passCode.getPassword().trim();
                if (EmptyUtils.isEmpty(code)) {
                    showError("请输入验证码");
                    return;
                }
                // Codes shorter than four characters are rejected locally, before any network
                // call.
                if (code.length() < 4) {
                    showError("请输入完整的验证码");
                    return;
                }
                // Disabled while the request is in flight to stop repeat submissions; both the
                // success and the failure callback turn it back on.
                btNext.setEnabled(false);
                Map<String, Object> params = new HashMap<>();
                params.put("code", code);
                params.put("scene", scene);
                RetrofitClient.createApi(ComcApi.class).validCode(JsonPostUtil.getNormalBody(params))
                        .compose(RxHelper.handleResult())
                        .subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                            @Override
                            protected void onSuccess(Map<String, Object> data) {
                                btNext.setEnabled(true);
                                // The reply map must carry a boolean under status; a false value
                                // keeps the user on this screen with an error.
                                boolean status = (boolean) data.get("status");
                                if (status) {

                                    if (isFirst) {
                                        PasswordComActivity. toPasswordComActivity(mActivity, 3,code);
                                    } else {
                                        PasswordComActivity. toPasswordComActivity(mActivity, 2,code);
                                    }
                                    // Finishing after starting the next screen removes this step
                                    // from the back stack.
                                    finish();

                                } else {
                                    showError("验证码无效");

                                }


                            }

                            @Override
                            protected void onFailure(String message, int code) {
                                super.onFailure(message, code);
                                btNext.setEnabled(true);
                            }
                        });
                break;


        }

    }

    private void getcode(String ticket, String randstr) {
        String phone = tvPhone.getText().toString().trim();
        if (EmptyUtils.isEmpty(phone)) {
            showMessage("请输入手机号");

            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        params.put("ticket", ticket);
        params.put("randstr", randstr);
        RetrofitClient.createApi(ComcApi.class).getVerifyCode(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        // On success both a toast and the hint line confirm the send, and
                        // IdentifyCodeTool runs a countdown on the get-code view.
                        showMessage("验证码已发送至手机");
                        tv_hint.setText("验证码已发送至手机");
                        IdentifyCodeTool.startTime2(tvGetcode);
                    }
                });


    }


}

/*
 * Password-reset screen: phone, SMS code and a new password entered twice. Watchers on all four
 * inputs update a match icon and enable the reset button only when every field has text. Getting a
 * code needs an 11-character phone and a captcha pass; the captcha's ticket and randstr then go to
 * getVerifyCode with scene "forget-pass". Reset validates the form again, sends phone, code and
 * both passwords to forgetLoginPass, and closes the screen on success.
 */
package com.melsaren.core.comc.user.acount;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.DefaultWacher;

import java.util.HashMap;
import java.util.Map;

public class ForgetPassActivity extends BaseActivity {


    public static void toForgetPassActivity(Context context) {
        Intent intent = new Intent(context, ForgetPassActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.edt_code)
    EditText edtCode;

    @BindView(R.id.edt_password)
    EditText edtPassword;

    @BindView(R.id.img_check_pass)
    ImageView imgCheckPass;

    @BindView(R.id.edt_password2)
    EditText edtPassword2;

    @BindView(R.id.img_eye)
    ImageView imgEye;

    @BindView(R.id.tv_forget_code_tx)
    TextView tvGetCode;

    @BindView(R.id.bt_reset)
    Button btReset;


    /**
     * Toggled by img_eye. When true, edtPassword shows plain text. edtPassword2 is never toggled.
     */
    boolean showPass;
    boolean isAgree;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("忘记密码");
        btReset.setText("重置密码");
    }

    @Override
    public void initData() {
        // This watcher and the edtPassword2 one share the same logic. Both sides are trimmed, so
        // "abc " matches "abc". checkStatus runs only when both have text; if either is empty,
        // only the icon is cleared.
        edtPassword.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                String password = edtPassword.getText().toString().trim();
                String password2 = edtPassword2.getText().toString().trim();
                if (EmptyUtils.isEmpty(password) || EmptyUtils.isEmpty(password2)) {
                    imgCheckPass.setImageResource(0);
                } else {
                    if (password.equals(password2)) {
                        imgCheckPass.setImageResource(R.drawable.img_login_correct);
                    } else {
                        imgCheckPass.setImageResource(R.drawable.img_login_guanbi);
                    }
                    checkStatus();
                }
            }
        });

        // The phone and code watchers only re-check whether the reset button may be enabled.
        edtPhone.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkStatus();
            }
        });

        edtCode.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkStatus();
            }
        });

        edtPassword2.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                String password = edtPassword.getText().toString().trim();
                String password2 = edtPassword2.getText().toString().trim();
                if (EmptyUtils.isEmpty(password) || EmptyUtils.isEmpty(password2)) {
                    imgCheckPass.setImageResource(0);
                } else {
                    if (password.equals(password2)) {
                        imgCheckPass.setImageResource(R.drawable.img_login_correct);
                    } else {
                        imgCheckPass.setImageResource(R.drawable.img_login_guanbi);
                    }
                    checkStatus();
                }
            }
        });

    }

    @OnClick({R.id.bt_reset, R.id.img_eye, R.id.tv_forget_code_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_eye:
                showPass = !showPass;
                if (showPass) {
                    imgEye.setImageResource(R.drawable.img_login_yanjing);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye.setImageResource(R.drawable.img_login_hidden);
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                edtPassword.setSelection(edtPassword.getText().toString().length());
                break;
            case R.id.bt_reset:
                doPassword();
                break;
            case R.id.tv_forget_code_tx:
                String phone = edtPhone.getText().toString().trim();
                // Phone is only checked as non-empty with exactly 11 characters after trim. The
                // captcha dialog opens only if this passes.
                if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                } else {
                    CaptchaUtil.showCaptchaDialog(mActivity, CaptchaUtil.forget_pass_id, new CaptchaUtil.Vertifylistener() {
                        @Override
                        public void vertify(String randstr, String ticket) {
                            // The captcha result is passed in swapped order, to match doGetCode's
                            // (ticket, randstr) parameters.
                            doGetCode(ticket, randstr);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: phone, code, password present, the two
     * entries equal, then length of at least 6. For example, "12345" typed twice passes the
     * equality check and is rejected for length.
     */
    private void doPassword() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        String password2 = edtPassword2.getText().toString().trim();
        if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
            showMessage("请输入正确的手机号");
            return;
        } else if (EmptyUtils.isEmpty(code)) {
            showMessage("请输入验证码");
        } else if (EmptyUtils.isEmpty(password)) {
            showMessage("请输入密码");
        } else if (!password.equals(password2)) {
            showMessage("两次密码不一致");
        } else if (password.length() < 6) {
            showMessage("密码位数不能少于6位");
        } else {
            // Disabled while the request is pending so repeated taps send one reset. onFailure
            // enables it again; success closes the screen.
            btReset.setEnabled(false);
            Map<String, Object> params = new HashMap<>();
            params.put("phone", phone);
            params.put("code", code);
            params.put("password", password);
            params.put("password_confirmation", password2);

            RetrofitClient.createApi(ComcApi.class).forgetLoginPass(JsonPostUtil.getNormalBody(params))
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            showMessage("密码重置成功");
                            finish();
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            btReset.setEnabled(true);
                        }
                    });
        }
    }


    /**
     * Only re-checks that the phone is non-empty; the 11-character check already ran in
     * onViewClicked. On success, IdentifyCodeTool.startTime is given the get-code text view.
     */
    private void doGetCode(String ticket, String randstr) {
        String phone = edtPhone.getText().toString().trim();
        if (EmptyUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("number", phone);
        params.put("scene", "forget-pass");
        params.put("ticket", ticket);
        params.put("randstr", randstr);

        RetrofitClient.createApi(ComcApi.class)
                .getVerifyCode(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        showMessage("验证码已经发送到您的手机");
                        IdentifyCodeTool.startTime(tvGetCode);
                    }
                });
    }


    /**
     * Fields are not trimmed here, so input of only spaces enables the button, while doPassword's
     * trimmed checks still reject it.
     */
    public void checkStatus() {
        String phone = edtPhone.getText().toString();
        String code = edtCode.getText().toString();
        String pass = edtPassword.getText().toString();
        String pass2 = edtPassword2.getText().toString();

        if (EmptyUtils.isEmpty(phone) || EmptyUtils.isEmpty(code)
                || EmptyUtils.isEmpty(pass) || EmptyUtils.isEmpty(pass2)) {
            btReset.setEnabled(false);
        } else {
            btReset.setEnabled(true);
        }
    }
}

/*
 * Runs a login form in two modes, password and SMS code, which share one phone field and one
 * secret field. The isSmslogin flag, flipped by the SMS toggle, controls how the secret field
 * looks, whether the get-code button shows, and which type doLogin sends. Password login and code
 * requests both go through a captcha dialog first, and its ticket and random string are added to
 * the request. A successful login stores the returned token and fetches user info. Only then does
 * it open MainActivity and finish the host activity.
 */
package com.melsaren.core.comc.user.acount;

import android.graphics.Paint;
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

import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.CaptchaUtil;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.DefaultWacher;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.tv_forget_pass)
    TextView tvForgetPass;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_register)
    TextView tv_register;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.img_type)
    ImageView imgType;

    /**
     * Remembers the eye toggle so the chosen masking can be restored when switching back from SMS
     * mode.
     */
    boolean showPass;
    /**
     * Public because LoginWithRegisterActivity reads it to pick its title when the login page is
     * shown.
     */
    public boolean isSmslogin;

    @Override
    public int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initUi() {
        tv_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
    }

    @Override
    public void initData() {
        edtPhone.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                String phone = edtPhone.getText().toString().trim();
                // The clear icon shows only for a non-empty phone in password mode. In SMS mode it
                // stays hidden even when text is typed.
                if (EmptyUtils.isNotEmpty(phone)&&!isSmslogin)imgClear.setVisibility(View.VISIBLE);
                else
                    imgClear.setVisibility(View.GONE);
                // Every edit in either field rechecks whether the login button may be enabled.
                checkStatus();
            }
        });
        edtPassword.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkStatus();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edtPhone.getText().toString().trim();
                // A phone is accepted only if it is exactly 11 characters after trimming. A
                // 10-digit entry is rejected here, before any captcha is shown.
                if (EmptyUtils.isEmpty(phone) || phone.length() != 11){
                    showMessage("请输入正确的手机号");
                    return;
                }
                //获取验证码显示图片
                CaptchaUtil.showCaptchaDialog(mActivity, CaptchaUtil.login_yanzheng_id, new CaptchaUtil.Vertifylistener() {
                    @Override
                    public void vertify(String randStr,String ticket) {
                        // The listener supplies randStr first, so the arguments are swapped here
                        // to match doGetCode(ticket, randStr).
                        doGetCode(ticket,randStr);
                    }

                    // Cancelling the captcha does nothing, so no code is requested.
                    @Override
                    public void cancle() {

                    }
                });
            }
        });
    }

    private void doGetCode(String ticket,String randStr){
        String phone = edtPhone.getText().toString().trim();
        // Checked again because the phone may have been edited while the captcha dialog was open.
        if (EmptyUtils.isEmpty(phone) || phone.length() != 11){
            showMessage("请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("number",phone);
        // The "login" scene is sent together with the captcha ticket and random string.
        map.put("scene","login");
        map.put("ticket",ticket);
        map.put("randstr",randStr);
        RetrofitClient.createApi(ComcApi.class)
                .getVerifyCode(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager){
                    @Override
                    protected void onSuccess(Object data) {
                        showMessage("验证码已经发送到您的手机");
                        // IdentifyCodeTool.startTime receives the get-code view only after the
                        // server accepts the request, so a failed request leaves that view
                        // untouched.
                        IdentifyCodeTool.startTime(tvGetCode);
                    }
                });
    }

    @OnClick({R.id.bt_login,
            R.id.tv_sms_login, R.id.tv_forget_pass,R.id.img_eye,R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                edtPhone.setText("");
                break;
            case R.id.img_eye:
                // Flips the visibility state, then swaps the icon and the plain or masked
                // transformation to match.
                showPass = !showPass;
                if(showPass){
                    imgEye.setImageResource(R.drawable.img_login_yanjing);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                }else{
                    edtPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    imgEye.setImageResource(R.drawable.img_login_hidden);
                }
                // Puts the cursor after the last character once the display has changed.
                edtPassword.setSelection(edtPassword.getText().toString().length());
                break;
            case R.id.bt_login:
                // SMS login skips the captcha and passes an empty ticket and random string, which
                // doLogin then leaves out of the request.
                if(isSmslogin) {//验证码登录
                    doLogin("code", "","");
                }else{//密码登录
                    String phone = edtPhone.getText().toString().trim();
                    if (EmptyUtils.isEmpty(phone) || phone.length() != 11){
                        showMessage("请输入正确的手机号");
                        return;
                    }
                    // Password login must pass the login captcha before doLogin runs.
                    CaptchaUtil.showCaptchaDialog(mActivity, CaptchaUtil.login_id, new CaptchaUtil.Vertifylistener() {
                        @Override
                        public void vertify(String randStr,String ticket) {
                            doLogin("password", ticket,randStr);
                        }
                        @Override
                        public void cancle() {

                        }
                    });
                }
                break;
            case R.id.tv_forget_pass:
                ForgetPassActivity.toForgetPassActivity(mActivity);
                break;
            case R.id.tv_sms_login:
                // Each switch clears the secret field, so text typed as a password is not sent as
                // a code, and the reverse.
                isSmslogin = !isSmslogin;
                if(isSmslogin){
                    tvSmsLogin.setText("账号密码登录");
                    ((LoginWithRegisterActivity)getActivity()).setTitle("验证码登录");
                    tvGetCode.setVisibility(View.VISIBLE);
                    imgClear.setVisibility(View.GONE);
                    imgEye.setVisibility(View.GONE);
                    // In SMS mode the code is always shown in plain text, and the eye and clear
                    // icons are hidden.
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    edtPassword.setHint("请输入验证码");
                    edtPassword.setText("");
                    imgType.setImageResource(R.drawable.img_login_validation);
                }else{
                    tvSmsLogin.setText("短信验证登录");
                    ((LoginWithRegisterActivity)getActivity()).setTitle("登录");
                    tvGetCode.setVisibility(View.GONE);
                    imgEye.setVisibility(View.VISIBLE);
                    imgType.setImageResource(R.drawable.img_login_codedlock);
                    // The clear icon comes back only if the phone field still has text, matching
                    // the watcher's rule.
                    if(EmptyUtils.isNotEmpty(edtPhone.getText().toString()))imgClear.setVisibility(View.VISIBLE);
                    // Restores whatever masking the eye toggle had set before SMS mode.
                    if(showPass){
                        edtPassword.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    }else{
                        edtPassword.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    }
                    edtPassword.setText("");
                    edtPassword.setHint("请输入密码");
                }
                break;
        }
    }

    /**
     * type is "password" or "code", and the same edtPassword text is sent under the matching key.
     * Checks run in order: phone length, then empty secret, then minimum length. The first failure
     * shows a message and stops.
     */
    private void doLogin(String type,String ticket,String randStr) {
        String phone = edtPhone.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        if (EmptyUtils.isEmpty(phone) || phone.length() != 11){
            showMessage("请输入正确的手机号");
            return;
        }
        if (EmptyUtils.isEmpty(password)) {
            if(type.equals("password"))showMessage("请输入密码");
            else showMessage("请输入验证码");
            return;
        }
        // The six-character minimum applies only to passwords, so a 4-digit code passes.
        if(password.length()<6 && type.equals("password")){
            showMessage("密码最少6位");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("type",type);
        // Empty captcha values, as in SMS login, are omitted rather than sent blank.
        if(EmptyUtils.isNotEmpty(ticket))map.put("ticket",ticket);
        if(EmptyUtils.isNotEmpty(randStr))map.put("randstr",randStr);
        if(type.equals("password"))map.put("password",password);
        else map.put("code",password);
        RetrofitClient.createApi(ComcApi.class)
                .login(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String,Object>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        // The token is stored before user info is requested. Navigation happens
                        // only inside that request's callback.
                        String token = (String) data.get("token");
                        DefalutSp.putToken(token);
                        CommonContrl.getUserInfo(rxManager, new CommonContrl.UserInfoListener() {
                            @Override
                            public void getUserInfo(UserBean userBean) {
                                mActivity.startNewActivity(MainActivity.class);
                                getActivity().finish();
                            }
                        });
                    }
                });
    }

    /**
     * Enables login only when both fields hold text after trimming. Format checks wait until the
     * button is clicked.
     */
    public void checkStatus() {
        String phone = edtPhone.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        if (EmptyUtils.isNotEmpty(phone)  && EmptyUtils.isNotEmpty(password)) {
            btLogin.setEnabled(true);
        } else {
            btLogin.setEnabled(false);
        }
    }
}

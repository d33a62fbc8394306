/*
 * Runs the registration form: phone, SMS code, a password entered twice, an optional invite code
 * and an agreement toggle. Text watchers and the agreement click call checkStatus, which enables
 * the register button only when the required fields are filled and the terms are accepted. The
 * password watchers also show a match or mismatch icon. A code request goes through a captcha
 * dialog before doGetCode asks for the SMS. doRegister re-validates the trimmed input, posts it,
 * stores the returned token, loads user info, then opens MainActivity and closes the host
 * activity.
 */
package com.melsaren.core.comc.user.acount;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.captcha.CaptchaUtils;
import com.melsaren.core.comc.user.XiyiActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseCallback;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.LinkMovementClickMethod;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.UIUtils;
import com.melsaren.core.common.widgets.DefaultWacher;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragment extends BaseFragment {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.bt_reset)
    Button btReset;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.edt_password2)
    EditText edtPassword2;
    @BindView(R.id.edt_invite_code)
    EditText edtInviteCode;
    @BindView(R.id.fl_invite)
    FrameLayout flInvite;
    @BindView(R.id.img_check_pass)
    ImageView imgCheckPass;


    /**
     * Whether the first password is shown as plain text; toggled by img_eye.
     */
    boolean showPass;
    /**
     * Starts false, and checkStatus keeps the register button disabled while it stays false.
     */
    boolean isAgree;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void initUi() {
        btReset.setText("立即注册");
    }

    @Override
    public void initData() {
        // Both password watchers do the same work, so editing either field refreshes the icon. It
        // shows no image while either field is empty, img_login_correct when the trimmed values
        // match, and img_login_guanbi when they differ. For example, "abc " and "abc" count as
        // matching.
        edtPassword.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                String password = edtPassword.getText().toString().trim();
                String password2 = edtPassword2.getText().toString().trim();
                checkStatus();
                if(EmptyUtils.isEmpty(password)||EmptyUtils.isEmpty(password2)){
                    // Resource id 0 clears the image.
                    imgCheckPass.setImageResource(0);
                }else {
                    if(password.equals(password2)){
                        imgCheckPass.setImageResource(R.drawable.img_login_correct);
                    }else {
                        imgCheckPass.setImageResource(R.drawable.img_login_guanbi);
                    }
                }
            }
        });
        // The phone and code watchers only refresh the button state.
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
                checkStatus();
                if(EmptyUtils.isEmpty(password)||EmptyUtils.isEmpty(password2)){
                    imgCheckPass.setImageResource(0);
                }else {
                    if(password.equals(password2)){
                        imgCheckPass.setImageResource(R.drawable.img_login_correct);
                    }else {
                        imgCheckPass.setImageResource(R.drawable.img_login_guanbi);
                    }
                }
            }
        });
        // Each tap flips the agreement and swaps the label's leading drawable between the selected
        // and unselected icons, then rechecks the button.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAgree=!isAgree;
                if(isAgree){
                    tvAgree.setCompoundDrawables(UIUtils.getCompoundDrawables(mActivity, R.drawable.icon_registered_xuanzhong),
                            null,null,null);
                }else {
                    tvAgree.setCompoundDrawables(UIUtils.getCompoundDrawables(mActivity, R.drawable.icon_registered_weixuanzhong),
                            null,null,null);
                }
                checkStatus();
            }
        });
        // The movement method lets the appended span receive clicks. The span covers the whole
        // agreement title, is drawn grey without an underline, and opens XiyiActivity when tapped.
        tvAgree.setMovementMethod(new LinkMovementClickMethod());
        String text ="《示例平台服务协议》";
        SpannableString spannableString = new SpannableString(text);
        //服务协议
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(Color.parseColor("#999999"));
                //设置是否有下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                //此处设置文字点击事件
                mActivity.startNewActivity(XiyiActivity.class);
            }
        };
        spannableString.setSpan(clickableSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgree.append(spannableString);
        // Returning true consumes long presses so they trigger nothing else on the label.
        tvAgree.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.img_eye, R.id.bt_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The same 11-character rule as in doRegister is applied before the captcha is
                // shown, so an invalid number returns before the dialog opens.
                final String phone = edtPhone.getText().toString().trim();
                if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                CaptchaUtils.showDialog(new BaseCallback<String>() {
                    @Override
                    public void response(String token) {
                        // The single token from the captcha callback fills both parameters;
                        // doGetCode sends only the first, as "token".
                        doGetCode(token,token);
                    }
                }, mActivity);
                break;
            case R.id.img_eye:
                showPass = !showPass;
                if (showPass) {
                    imgEye.setImageResource(R.drawable.img_login_yanjing);
                    // HideReturnsTransformationMethod shows the characters and
                    // PasswordTransformationMethod masks them again. Only the first password field
                    // is toggled.
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye.setImageResource(R.drawable.img_login_hidden);
                }
                // Swapping the transformation method moves the cursor, so it is set back to the
                // end of the text.
                edtPassword.setSelection(edtPassword.getText().toString().length());
                break;
            case R.id.bt_reset:
                doRegister();
                break;
        }
    }

    /**
     * Validates in order and stops at the first failure with a message. The phone must be exactly
     * 11 characters, the code and password non-empty, the two passwords equal, and the agreement
     * accepted. Values are trimmed here but not in checkStatus, so a field holding only spaces can
     * enable the button and then fail here.
     */
    private void doRegister() {
        final String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        String password2 = edtPassword2.getText().toString().trim();
        String inviteCode = edtInviteCode.getText().toString().trim();
        if (EmptyUtils.isEmpty(phone) || phone.length() != 11) {
            showMessage("请输入正确的手机号");
            return;
        }
        if (EmptyUtils.isEmpty(code)) {
            showMessage("请输入验证码");
            return;
        }
        if (EmptyUtils.isEmpty(password)) {
            showMessage("请输入密码");
            return;
        }
        if(!password.equals(password2)){
            showMessage("两次密码不一致");
            return;
        }
        if(!isAgree){
            showMessage("请同意并勾选示例平台服务协议");
            return;
        }
        // Disabled for the request. Only onFailure re-enables it, because success leaves the
        // screen.
        btReset.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("password_confirmation", password2);
        params.put("code", code);
        // The invite code is optional and sent only when non-empty.
        if(EmptyUtils.isNotEmpty(inviteCode)){
            params.put("invite_code", inviteCode);
        }
        RetrofitClient.createApi(ComcApi.class)
                .register(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, String> data) {
                        // The token is stored before user info is fetched, and MainActivity opens
                        // only from that fetch's callback.
                        String token = data.get("token");
                        DefalutSp.putToken(token);
                        CommonContrl.getUserInfo(rxManager, new CommonContrl.UserInfoListener() {
                            @Override
                            public void getUserInfo(UserBean data) {
                                mActivity.startNewActivity(MainActivity.class);
                                getActivity().finish();
                            }
                        });
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        btReset.setEnabled(true);
                    }
                });
    }

    /**
     * Requests the registration SMS for the trimmed phone, with scene "register" and the captcha
     * token; randstr is not sent. No onFailure is overridden, so failures fall to BaseObserver's
     * own handling. The countdown on tvGetCode starts only on success.
     */
    private void doGetCode(String ticket, String randstr) {
        String phone = edtPhone.getText().toString().trim();
        if (EmptyUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("number", phone);
        params.put("scene", "register");
        params.put("token",ticket);
        RetrofitClient.createApi(ComcApi.class)
                .getVerifyCode(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        showMessage("验证码已经发送到您的手机");
                        IdentifyCodeTool.startTime(tvGetCode);
                    }
                });
    }

    /**
     * Enables the register button only when phone, code and both passwords are non-empty and the
     * agreement is accepted; length and matching checks are left to doRegister. For example, all
     * four fields filled with isAgree still false keeps the button disabled.
     */
    public void checkStatus(){
        String phone = edtPhone.getText().toString();
        String code = edtCode.getText().toString();
        String pass = edtPassword.getText().toString();
        String pass2 = edtPassword2.getText().toString();
        if(EmptyUtils.isEmpty(phone)||EmptyUtils.isEmpty(code)||EmptyUtils.isEmpty(pass)||EmptyUtils.isEmpty(pass2)||!isAgree){
            btReset.setEnabled(false);
        }else {
            btReset.setEnabled(true);
        }
    }
}

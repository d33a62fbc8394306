/*
 * Lets the user change the login password using three fields: old, new and repeat. Each field has
 * an eye icon that switches it between masked and plain text, and every text change re-runs
 * checkStatus. A tap on bt_login runs local checks and then opens the CaptchaUtil dialog. Only
 * that dialog's vertify callback reaches changePass, which reads the fields again and posts them
 * with the captcha ticket and randstr. On success control passes to SettingActivity.loginOut; on
 * failure the button is enabled again.
 */
package com.melsaren.core.comc.user.setting;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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

/*
 * 修改登录密码
 * */

public class ChangeLoginPassActivity extends BaseActivity {
    @BindView(R.id.edt_old)
    EditText edtOld;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.edt_new2)
    EditText edtNew2;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.img_eye1)
    ImageView imgEye1;
    @BindView(R.id.img_eye2)
    ImageView imgEye2;
    @BindView(R.id.img_eye3)
    ImageView imgEye3;

    /**
     * Each flag records whether the matching field is currently switched to plain text by its eye
     * icon; they start false, so the first tap on an icon selects the plain-text branch.
     */
    boolean showPass1 = false, showPass2 = false, showPass3 = false;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_change_login_pass;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("修改登录密码");
    }

    @Override
    public void initData() {
        // All three eye listeners follow one pattern: flip the flag, swap the icon and the
        // transformation method, then move the cursor to the end, because setting a transformation
        // method puts the cursor back at the start.
        imgEye1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPass1 = !showPass1;
                if (showPass1) {
                    imgEye1.setImageResource(R.drawable.img_login_yanjing);
                    edtOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye1.setImageResource(R.drawable.img_login_hidden);
                }
                edtOld.setSelection(edtOld.getText().toString().length());
            }
        });

        imgEye2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPass2 = !showPass2;
                if (showPass2) {
                    imgEye2.setImageResource(R.drawable.img_login_yanjing);
                    edtNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye2.setImageResource(R.drawable.img_login_hidden);
                }

                edtNew.setSelection(edtNew.getText().toString().length());
            }
        });


        imgEye3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPass3 = !showPass3;
                if (showPass3) {
                    imgEye3.setImageResource(R.drawable.img_login_yanjing);
                    edtNew2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtNew2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEye3.setImageResource(R.drawable.img_login_hidden);
                }
                edtNew2.setSelection(edtNew2.getText().toString().length());
            }
        });

        // All three fields feed the same checkStatus, and it reads every field fresh, so the
        // button state follows whichever field changed last and registration order does not
        // matter.
        edtNew.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkStatus();
            }
        });
        edtNew2.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkStatus();
            }
        });
        edtOld.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkStatus();
            }
        });
    }


    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        // The checks run in order and stop at the first failure, showing one message: old empty,
        // new empty, new shorter than 6, then mismatch. Both new values are trimmed before
        // comparing, so 'abcdef' and 'abcdef ' count as equal.
        String old = edtOld.getText().toString().trim();
        String password = edtNew.getText().toString().trim();
        String password2 = edtNew2.getText().toString().trim();
        if (EmptyUtils.isEmpty(old)) {
            showMessage("请输入旧密码");
            return;
        }
        if (EmptyUtils.isEmpty(password)) {
            showMessage("请输入新密码");
            return;
        }
        // The length counts characters after trimming; for example ' 12345 ' trims to '12345',
        // length 5, and is rejected.
        if (password.length() < 6) {
            showMessage("密码位数不能少于6位");
            return;
        }
        if (!password.equals(password2)) {
            showMessage("两次输入得新密码不一致");
            return;
        }
        // Nothing is sent at this point; the request only goes out after the captcha passes.
        // cancle does nothing, so the button stays enabled and the user can tap again.
        CaptchaUtil.showCaptchaDialog(mActivity, CaptchaUtil.forget_pass_id, new CaptchaUtil.Vertifylistener() {
            @Override
            public void vertify(String randstr, String ticket) {
                changePass(ticket, randstr);
            }

            @Override
            public void cancle() {

            }
        });

    }

    /**
     * The fields are read again instead of being passed in, so whatever they hold when the captcha
     * completes is what gets sent; the repeat field is not checked again here.
     */
    private void changePass(String ticket, String randstr) {
        String old = edtOld.getText().toString().trim();
        String password = edtNew.getText().toString().trim();
        // The button is disabled before the request so a second tap cannot send it twice.
        // onFailure turns it back on, and so would any text change through checkStatus.
        btLogin.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("old_pass", old);
        params.put("new_pass", password);
        params.put("ticket", ticket);
        params.put("randstr", randstr);
        // The map becomes the request body through JsonPostUtil, RxHelper.handleResult is composed
        // before subscribing, and the observer is built with rxManager.
        RetrofitClient.createApi(ComcApi.class).ChangeLoginPass(JsonPostUtil.getNormalBody(params))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        showMessage("密码修改成功");
                        // After the success message, the flow leaves through
                        // SettingActivity.loginOut with this activity.
                        SettingActivity.loginOut(mActivity);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The super call keeps BaseObserver's own failure handling before the
                        // button is re-enabled.
                        super.onFailure(message, code);
                        btLogin.setEnabled(true);
                    }
                });
    }

    /**
     * Only emptiness decides the button state; length and match are left to onViewClicked.
     * Example: old 'a', new '1', repeat ' ' — the repeat trims to empty, so the button is
     * disabled.
     */
    public void checkStatus() {
        String old = edtOld.getText().toString().trim();
        String password = edtNew.getText().toString().trim();
        String password2 = edtNew2.getText().toString().trim();
        if (EmptyUtils.isEmpty(old) || EmptyUtils.isEmpty(password) || EmptyUtils.isEmpty(password2)) {
            btLogin.setEnabled(false);
        } else {
            btLogin.setEnabled(true);
        }
    }
}

/*
 * Links the user's account on one of four external platforms, picked by the "from" intent extra,
 * to the current account. initUI reads that key and sets the title and the account and password
 * hints. initData wires four things: a send-code tap that requests an SMS code for the phone typed
 * in the account field, text watchers that enable the bind button only when all three fields are
 * filled, and the bind tap. The bind call posts account, password and code to the platform's
 * endpoint, and on success getBindInfo confirms, broadcasts a refresh event and closes the screen.
 * Every listener branches on the shared from field, and two platforms also share session_id
 * between the code request and the bind request.
 */
package com.melsaren.core.comc.user.iFuture;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.IdentifyCodeTool;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.base.BaseCallback;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a third-party account (iFuture, iMeet, iFuture2, iWallet)
 */
public class BindUpdataActivity extends BaseActivity {


    /**
     * ButterKnife fills these from the layout ids. The account field doubles as the phone number
     * when a verification code is requested.
     */
    @BindView(R.id.ifu_name_et)
    EditText ifu_name_et;
    @BindView(R.id.ifu_code_et)
    EditText ifu_code_et;
    @BindView(R.id.code_tx)
    TextView code_tx;
    @BindView(R.id.ifu_passward_et)
    EditText ifu_passward_et;
    @BindView(R.id.ifu_btn)
    Button ifu_btn;
    @Override
    public int getContentLayoutId() {
        return R.layout.bind_ifuture_layout;
    }


    /**
     * Platform key taken from the intent. It selects the title, the hint text, the SMS endpoint
     * and the bind endpoint. Any value other than the four handled keys leaves the layout's
     * defaults, and both taps then send nothing.
     */
    String from;

    /**
     * @param from  the platform to bind, e.g. iFuture
     */
    public static void toBindUpdataActivity(Context context,String from) {
            // Puts the platform key under the "from" extra, which initUI reads back.
            Intent intent = new Intent(context,BindUpdataActivity.class);
            intent.putExtra("from", from);
            context.startActivity(intent);
    }

    @Override
    public void initUI() {
        if (getIntent().hasExtra("from")){
            from = getIntent().getStringExtra("from");
        }
        // Each branch sets the title and the account and password hints for one platform. The code
        // field's hint is not touched here.
        if (from.equals("iFuture")) {
            base_title.setDefalutTtitle("绑定iFuture-I");
            ifu_name_et.setHint("请输入iFuture-I账号");
            ifu_passward_et.setHint("请输入iFuture-I登录密码");

        }else if (from.equals("iMeet")) {
            base_title.setDefalutTtitle("绑定链乎");
            ifu_name_et.setHint("请输入链乎账号");
            ifu_passward_et.setHint("请输入链乎登录密码");
        }else if (from.equals("iFuture2")) {
            base_title.setDefalutTtitle("绑定iFuture-II");
            ifu_name_et.setHint("请输入iFuture-II账号");
            ifu_passward_et.setHint("请输入iFuture-II登录密码");
        }else if (from.equals("iWallet")) {
            base_title.setDefalutTtitle("绑定iWallet");
            ifu_name_et.setHint("请输入iWallet账号");
            ifu_passward_et.setHint("请输入iWallet登录密码");
            }
    }

    /**
     * Session token returned by the code request for the "iFuture" and "iFuture2" keys and sent
     * back in their bind request. The other keys never set it or send it. It is replaced on each
     * successful code request for those keys.
     */
    String session_id = "";
    @Override
    public void initData() {
        // The account field is trimmed before use. An empty value shows a prompt and returns
        // before any network call is made.
        code_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = ifu_name_et.getText().toString().trim();
                if (EmptyUtils.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    return;
                }

                // Unlike the other three branches, this one passes the params map directly instead
                // of a JSON body built by JsonPostUtil.
                if (from.equals("iFuture")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", phone);
                    RetrofitClient.createApi(ComcApi.class).getSendsms(params)
                            .compose(RxHelper.<Map<String,Object>>handleResult())
                            .subscribe(new BaseObserver<Map<String,Object>>(rxManager) {
                                @Override
                                protected void onSuccess(Map<String,Object> data) {
                                    showMessage("验证码已经发送到您的手机");
                                    // IdentifyCodeTool.startTime is called on code_tx only after
                                    // the server accepted the request, so a failed request never
                                    // reaches it.
                                    IdentifyCodeTool.startTime(code_tx);
                                    // Saves the id that the matching bind request sends later.
                                    session_id = data.get("session_id").toString();
                                }
                                // Only delegates to BaseObserver's failure handling, so neither
                                // code_tx nor session_id changes on failure.
                                @Override
                                protected void onFailure(String message, int code) {
                                    super.onFailure(message, code);
                                }
                            });
                } else if (from.equals("iMeet")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", phone);
                    // Sends scene=third_bind alongside the phone number. This branch stores no
                    // session id from the response.
                    params.put("scene", "third_bind");
                    RetrofitClient.createApi(ComcApi.class).getImeetSms(JsonPostUtil.getNormalBody(params))
                            .compose(RxHelper.<Map<String,Object>>handleResult())
                            .subscribe(new BaseObserver<Map<String,Object>>(rxManager) {
                                @Override
                                protected void onSuccess(Map<String,Object> data) {
                                    showMessage("验证码已经发送到您的手机");
                                    IdentifyCodeTool.startTime(code_tx);
                                }

                                @Override
                                protected void onFailure(String message, int code) {
                                    super.onFailure(message, code);
                                }
                            });

                }else if (from.equals("iFuture2")){
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", phone);
                    // Same flow as the first branch, but the map is sent as a JSON body. The
                    // returned session_id again feeds the bind call.
                    RetrofitClient.createApi(ComcApi.class).getiFuture2Sendsms(JsonPostUtil.getNormalBody(params))
                            .compose(RxHelper.<Map<String,Object>>handleResult())
                            .subscribe(new BaseObserver<Map<String,Object>>(rxManager) {
                                @Override
                                protected void onSuccess(Map<String,Object> data) {
                                    showMessage("验证码已经发送到您的手机");
                                    IdentifyCodeTool.startTime(code_tx);
                                    session_id = data.get("session_id").toString();
                                }
                                @Override
                                protected void onFailure(String message, int code) {
                                    super.onFailure(message, code);
                                }
                            });
                }else if (from.equals("iWallet")){
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", phone);
                    // The result is typed as plain Object because nothing is read from it.
                    RetrofitClient.createApi(ComcApi.class).getIwalletSendsms(JsonPostUtil.getNormalBody(params))
                            .compose(RxHelper.<Object>handleResult())
                            .subscribe(new BaseObserver<Object>(rxManager) {
                                @Override
                                protected void onSuccess(Object data) {
                                    showMessage("验证码已经发送到您的手机");
                                    IdentifyCodeTool.startTime(code_tx);
                                }
                                @Override
                                protected void onFailure(String message, int code) {
                                    super.onFailure(message, code);
                                }
                            });
                }



            }
        });
        // All three watchers rerun setBtUi after each edit, so the button always reflects the
        // current state of all three fields together.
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
                // Passes the raw field text. Unlike the phone in the code request, nothing is
                // trimmed here.
                setAccountBind(ifu_name_et.getText().toString(), ifu_passward_et.getText().toString(), ifu_code_et.getText().toString());
            }
        });
    }

    //绑定账号
    private void setAccountBind(String account,String passward,String code) {
        // Each branch posts mobile, password and the code to its own bind endpoint. Success in any
        // branch goes to getBindInfo. No branch overrides onFailure, so errors fall to
        // BaseObserver's default handling.
        if (from.equals("iFuture")){
            Map<String,Object> map = new HashMap<>();
            map.put("mobile",account);
            map.put("password",passward);
            map.put("captcha",code);
            // Sends the id saved by this platform's code request.
            map.put("session_id",session_id);
            RetrofitClient.createApi(ComcApi.class).getifutureBind(JsonPostUtil.getNormalBody(map))
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            getBindInfo();
                        }
                    });
        }else if (from.equals("iMeet")){
            Map<String,Object> map = new HashMap<>();
            map.put("mobile",account);
            map.put("password",passward);
            map.put("captcha",code);
            RetrofitClient.createApi(ComcApi.class).getiMeetBind(JsonPostUtil.getNormalBody(map))
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            getBindInfo();
                        }
                    });
        }else if (from.equals("iFuture2")) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", account);
            map.put("password", passward);
            map.put("captcha", code);
            map.put("session_id", session_id);
            RetrofitClient.createApi(ComcApi.class).getifuture2Bind(JsonPostUtil.getNormalBody(map))
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            getBindInfo();
                        }

                    });
        }else if (from.equals("iWallet")) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", account);
            map.put("password", passward);
            // This endpoint takes the code under the key "code" instead of "captcha", and it gets
            // no session id.
            map.put("code", code);

            RetrofitClient.createApi(ComcApi.class).bindIwallet(JsonPostUtil.getNormalBody(map))
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new BaseObserver<Object>(rxManager) {
                        @Override
                        protected void onSuccess(Object data) {
                            getBindInfo();
                        }

                    });
        }

    }

    /**
     * Runs after a successful bind. It asks BindMannager for the platform's bind info, passing
     * from and rxManager. Once that responds, it shows a confirmation, posts a
     * RefreshBindListActivity event on the default EventBus and finishes the activity. If getinfo
     * never calls response, the screen stays open.
     */
    private void getBindInfo() {
        BindMannager.getinfo(from, rxManager, new BaseCallback<Map<String,Object>>() {
            @Override
            public void response(Map<String,Object> object) {

                showMessage("绑定成功");
                EventBus.getDefault().post(new EventBusBean.RefreshBindListActivity());
                finish();
            }
        });

    }


    //设置按钮的激活
    private void setBtUi(Button ifu_btn, EditText ifu_name_et, EditText ifu_passward_et, EditText ifu_code_et) {
        // Disables first, then re-enables only when all three trimmed fields are non-empty. For
        // example, account "138", password "  " and code "1234" leave the button disabled, because
        // the password trims to an empty string.
        ifu_btn.setEnabled(false);
        if (EmptyUtils.isNotEmpty(ifu_name_et.getText().toString().trim())&&
                EmptyUtils.isNotEmpty(ifu_passward_et.getText().toString().trim())&&
                EmptyUtils.isNotEmpty(ifu_code_et.getText().toString().trim())){
            ifu_btn.setEnabled(true);
        }
    }

}

/*
 * Shows one bound external account, chosen by the BindInfoBean passed in through the "from" extra,
 * and lets the user unbind it or move funds. The source string from that bean picks the header
 * image, title, background and layout through BindMannager, and BindMannager.getinfo loads the
 * account data that setUI renders. The iWallet source shows a per-currency list whose rows call
 * back into initIwaletDialog; every other source shows one balance with a button that leads to
 * releaseAccount and then initDialog. Both transfer paths check the payment-password flag, ask for
 * the password in a MyInputPwdUtil sheet, and refresh through initData on success. Server codes
 * 1000 and 1001 are routed to initCommonDialog.
 */
package com.melsaren.core.comc.user.iFuture;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.VertifyPhoneActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.base.BaseCallback;
import com.melsaren.core.common.bean.BindInfoBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.IWalteBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.UIUtils;
import com.melsaren.core.common.view.CommonDailog;
import com.melsaren.core.common.view.IFutureDialog2;
import com.melsaren.core.common.view.myInputDialog.InputPwdView;
import com.melsaren.core.common.view.myInputDialog.MyInputPwdUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EcologyLookActivity extends BaseActivity {
    @BindView(R.id.img_top)
    RoundedImageView imgTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_bot)
    Button btnBot;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.rv_balance)
    RecyclerView rvBalance;
    /**
     * Source key from the bound account; initData and every BindMannager call branch on it.
     */
    private String from;
    BindInfoBean bindInfoBean;
    @BindView(R.id.img_icon_ct)
    ImageView imgIconCt;
    /**
     * Replaced by each initDialog or initIwaletDialog call, so initCommonDialog always hides or
     * re-shows the most recent password sheet.
     */
    private MyInputPwdUtil myInputPwdUtil;

    /**
     * Starts the screen with the whole bean under the "from" extra; initUI reads it back as a
     * Serializable.
     */
    public static void toEcologyLookActivity(Context context, BindInfoBean bindInfoBean) {
        Intent intent = new Intent(context, EcologyLookActivity.class);
        intent.putExtra("from", bindInfoBean);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ecology_look;
    }

    @Override
    public void initUI() {
        base_title.tvRight.setCompoundDrawables(UIUtils.getCompoundDrawables(mActivity, R.drawable.icon_unlink), null, null, null);
        base_title.tvRight.setText("解绑");
        // bindInfoBean and from stay null unless the extra is present, and initData relies on from
        // being set.
        if (getIntent().hasExtra("from")) {
            bindInfoBean = (BindInfoBean) getIntent().getSerializableExtra("from");
            from = bindInfoBean.getFrom();
        }

    }

    @Override
    public void initData() {
        imgTop.setImageResource(BindMannager.getImageTop(from));
        base_title.tvCenter.setText((BindMannager.getTitle(from)));
        ll_bg.setBackground(mActivity.getResources().getDrawable(BindMannager.getLLbg(from)));
        // The iWallet layout replaces the single balance and action button with the currency list,
        // so transfers start from each row in IWaletAdapter.
        if (from.equals("iWallet")) {
            imgIconCt.setImageResource(R.drawable.icon_eoc);
            tvBalance.setVisibility(View.GONE);
            imgIconCt.setVisibility(View.GONE);
            rvBalance.setVisibility(View.VISIBLE);
            btnBot.setVisibility(View.GONE);
        } else {
            imgIconCt.setVisibility(View.VISIBLE);
            imgIconCt.setImageResource(R.drawable.icon_ct);
            tvBalance.setVisibility(View.VISIBLE);
            rvBalance.setVisibility(View.GONE);
            btnBot.setVisibility(View.VISIBLE);
        }
        // The request is asynchronous and tied to rxManager, so setUI runs later. initData is
        // called again after each successful transfer to reload the shown amounts.
        BindMannager.getinfo(from, rxManager, new BaseCallback<Map<String, Object>>() {
            @Override
            public void response(Map<String, Object> data) {
                setUI(data);
            }
        });
    }

    private void setUI(Map<String, Object> data) {
        if (from.equals("iWallet")) {
            //iwallet钱包
            tvName.setText(bindInfoBean.getName());
            tvMobile.setText(bindInfoBean.getPhone());
            // For iWallet the response map carries the currency list under "data". Name and phone
            // come from the bean rather than from the server.
            List<IWalteBean> info = (List<IWalteBean>) data.get("data");
            IWaletAdapter adapter = new IWaletAdapter();
            rvBalance.setLayoutManager(new LinearLayoutManager(mActivity));
            rvBalance.setAdapter(adapter);
            adapter.setNewData(info);
            // The iWallet map has no "mobile" key, so a fresh map is built from the bean's phone
            // to meet what untyingAccount reads.
            base_title.rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("mobile", bindInfoBean.getPhone());
                    untyingAccount(data);
                }
            });
        } else {
            // For other sources the map must contain username, balance and mobile; the same map is
            // passed on to releaseAccount and untyingAccount.
            tvName.setText(data.get("username").toString());
            tvBalance.setText(data.get("balance").toString());
            tvMobile.setText(data.get("mobile").toString());
            btnBot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    releaseAccount(data);
                }
            });
            base_title.rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    untyingAccount(data);
                }
            });
        }
    }

    /**
     * The amount dialog is seeded with the current balance. The password sheet opens only if the
     * user's payment-password flag is set; otherwise the code-1000 prompt is shown. The amount
     * dialog is hidden on both paths.
     */
    private void releaseAccount(Map<String, Object> data) {
        IFutureDialog2 releaseDilaog = new IFutureDialog2(mActivity, data.get("balance").toString());
        releaseDilaog.show();
        releaseDilaog.setMalListener(new IFutureDialog2.MallListener() {
            @Override
            public void mall(String amount) {
                if (!DefalutSp.getUserBean().isPay_pass_status()) {
                    initCommonDialog(1000);
                    releaseDilaog.hideDialog();
                    return;
                }
                initDialog(amount);
                releaseDilaog.hideDialog();
            }
        });
    }

    //解绑账户
    private void untyingAccount(Map<String, Object> data) {
        CommonDailog dailog = new CommonDailog(mActivity);
        dailog.show();
        dailog.setTitle("是否解除绑定?");
        dailog.setLeft("取消");
        dailog.setRight("确定");
        dailog.setListener(new CommonDailog.CommonListener() {
            @Override
            public void left() {
                dailog.dismiss();
            }

            @Override
            public void right() {
                // On success, a RefreshBindListActivity event is posted so listeners can reload
                // their bind list, and this screen then closes. No failure handling is given here.
                BindMannager.untyingAccount(from, data.get("mobile").toString(), rxManager, new BaseCallback() {
                    @Override
                    public void response(Object object) {
                        showMessage("解绑成功");
                        EventBus.getDefault().post(new EventBusBean.RefreshBindListActivity());
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Called from IWaletAdapter after its own password-flag check. The entered password is sent to
     * moveIwallet together with the amount and the row's contract and currency.
     */
    public void initIwaletDialog(IWalteBean item, String amount) {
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
                Map<String, Object> params = new HashMap<>();
                params.put("num", amount);
                params.put("pay_pass", pwd);
                params.put("contract", item.getContract());
                params.put("currency", item.getCurrency());
                RetrofitClient.createApi(ComcApi.class)
                        .moveIwallet(JsonPostUtil.getNormalBody(params))
                        .compose(RxHelper.<Object>handleResult())
                        .subscribe(new BaseObserver<Object>(EcologyLookActivity.this.rxManager) {
                            @Override
                            protected void onSuccess(Object data) {
                                showMessage("转账成功");
                                initData();
                                myInputPwdUtil.hide();
                            }

                            @Override
                            protected void onFailure(String message, int code) {
                                // Base failure handling runs first; then the sheet is hidden, and
                                // only codes 1000 and 1001 open the follow-up prompt.
                                super.onFailure(message, code);
                                myInputPwdUtil.hide();
                                if (code == 1000 || code == 1001) {
                                    initCommonDialog(code);
                                }
                            }
                        });
            }
        });
        myInputPwdUtil.show();
    }

    /**
     * Same flow as initIwaletDialog for non-iWallet sources, except the transfer is delegated to
     * BindMannager.releaseAccount with the source key, amount and password.
     */
    public void initDialog(String amount) {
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
                BindMannager.releaseAccount(from, amount, pwd, rxManager, new BindMannager.Respose() {
                    @Override
                    public void success() {
                        showMessage("转账成功");
                        initData();
                        myInputPwdUtil.hide();
                    }

                    @Override
                    public void failure(String message, int code) {
                        myInputPwdUtil.hide();
                        // Any other failure code only hides the sheet, with no extra prompt here.
                        if (code == 1000 || code == 1001) {
                            initCommonDialog(code);
                        }

                    }
                });
            }
        });
        myInputPwdUtil.show();
    }

    /**
     * Kept so a repeat call can dismiss a still-showing prompt instead of stacking a second one.
     */
    private CommonDailog commonDailog;

    /**
     * Code 1000, which this activity passes itself when the password flag is unset, makes the left
     * button open VertifyPhoneActivity with isFirst=true and scene "pay-pass"; the right button
     * only resets the sheet. Code 1001, which comes only from a failed transfer, makes the left
     * button reset and re-show the same sheet and the right button open VertifyPhoneActivity. Only
     * 1001 lets a touch outside close the dialog.
     */
    public void initCommonDialog(final int code) {
        if (commonDailog != null && commonDailog.isShowing()) {
            commonDailog.dismiss();
            commonDailog = null;
        }
        commonDailog = new CommonDailog(mActivity);
        commonDailog.setCanceledOnTouchOutside(false);
        commonDailog.show();
        if (code == 1000) {
            commonDailog.setTitle("请设置支付密码");
            commonDailog.setLeft("去设置");
            commonDailog.setRight("退出");
        } else if (code == 1001) {
            commonDailog.setCanceledOnTouchOutside(true);
            myInputPwdUtil.hide();
            commonDailog.setTitle("支付密码错误，请重试");
            commonDailog.setLeft("重新输入");
            commonDailog.setRight("忘记密码");
        }

        commonDailog.setListener(new CommonDailog.CommonListener() {
            @Override
            public void left() {
                if (code == 1000) {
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
                if (myInputPwdUtil != null) myInputPwdUtil.reSetView();
                if (code != 1000)
                    startActivity(new Intent(mActivity, VertifyPhoneActivity.class));
            }
        });
        // Returning true consumes every key event, including back, so the prompt cannot be closed
        // with the back key.
        commonDailog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }
}

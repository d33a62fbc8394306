/*
 * Shows the details of one exchangeable discount coupon and runs the exchange. The coupon id
 * arrives as a string extra and is parsed in initUI. initData sends it to the details endpoint,
 * and the DiscountBean it returns fills the coupon card, price and note views. Tapping the
 * exchange button first checks whether the user has a payment password: without one, a prompt to
 * set it appears; with one, a confirm dialog leads to a password entry sheet, whose input is
 * posted with the id. Server codes 1000 and 1001 reopen the shared prompt dialog, and success
 * closes the screen.
 */
package com.melsaren.core.comc.product;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.VertifyPhoneActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.DiscountBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.TimeUtils;
import com.melsaren.core.common.view.CommonDailog;
import com.melsaren.core.common.view.myInputDialog.InputPwdView;
import com.melsaren.core.common.view.myInputDialog.MyInputPwdUtil;

import java.util.HashMap;
import java.util.Map;

public class ExchangerDetailActivity extends BaseActivity {

    @BindView(R.id.exde_top_img)
    ImageView exdeTopImg;
    @BindView(R.id.ecde_center_tx)
    TextView ecdeCenterTx;
    @BindView(R.id.exde_center_price_img)
    ImageView exdeCenterPriceImg;
    @BindView(R.id.exde_center_price_tx)
    TextView exdeCenterPriceTx;
    @BindView(R.id.exde_center_ll)
    LinearLayout exdeCenterLl;
    @BindView(R.id.exde_description_tx)
    TextView exdeDescriptionTx;
    @BindView(R.id.exde_issue_tx)
    TextView exdeIssueTx;
    @BindView(R.id.exde_cou_price_img)
    TextView exdeCouPriceImg;
    @BindView(R.id.exde_cou_price_tx)
    TextView exdeCouPriceTx;
    @BindView(R.id.exde_cou_name_tx)
    TextView exdeCouNameTx;
    @BindView(R.id.exde_top_ll)
    LinearLayout exdeTopLl;
    @BindView(R.id.exde_cou_bt_left_tx)
    TextView exdeCouBtLeftTx;
    @BindView(R.id.exde_cou_bt_right_tx)
    TextView exdeCouBtRightTx;
    @BindView(R.id.exde_cou_bottom_tx)
    TextView exdeCouBottomTx;
    @BindView(R.id.exde_cou_bg_rl)
    RelativeLayout exdeCouBgRl;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.exchange_price_img)
    ImageView exchangePriceImg;
    @BindView(R.id.exchange_price_tx)
    TextView exchangePriceTx;
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;

    /**
     * Coupon id parsed from the intent. It stays 0 if the extra is absent, and it is used both for
     * loading details and for the exchange request.
     */
    private int id;
    /**
     * Confirm-exchange dialog. A showing one is dismissed before a new one replaces it.
     */
    CommonDailog isSureDialog;
    /**
     * Prompt dialog for codes 1000 and 1001, replaced the same way as the confirm dialog.
     */
    CommonDailog commonDailog;

    /**
     * Starts this screen for a coupon id. The id is put as a string, so the reading side must
     * parse it back.
     */
    public static void toExchangerDetailActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, ExchangerDetailActivity.class);
        intent.putExtra("id", id + "");
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_exchanger_detail;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("兑换详情");
        if (getIntent().hasExtra("id")) {
            // parseInt throws on non-numeric text. The launcher helper always writes the int's
            // decimal text.
            id = Integer.parseInt(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public void initData() {
        // Needs id from initUI; with no extra, the request asks for discount_id 0.
        Map<String, Object> map = new HashMap<>();
        map.put("discount_id", id);
        RetrofitClient.createApi(ComcApi.class)
                .getDetails(map)
                .compose(RxHelper.<DiscountBean>handleResult())
                .subscribe(new BaseObserver<DiscountBean>(rxManager) {
                    @Override
                    protected void onSuccess(DiscountBean data) {
                        // Amounts arrive in hundredths, so denominations 500 shows "5.0". When
                        // random_discount is nonzero, a range is shown without the price view,
                        // e.g. 500 and 1000 give "5.0~10.0". Attribute values other than 1 and 2
                        // leave both views as laid out.
                        if (data.getDiscount_attr() == 1) {
                            if (data.getRandom_discount() == 0) {
                                exdeCouPriceImg.setVisibility(View.VISIBLE);
                                exdeCouPriceTx.setText("" + data.getDenominations() / 100.0);
                            } else {
                                exdeCouPriceImg.setVisibility(View.GONE);
                                exdeCouPriceTx.setText(data.getDenominations() / 100.0 + "~" + data.getRandom_discount() / 100.0);
                            }
                        } else if (data.getDiscount_attr() == 2) {
                            exdeCouPriceImg.setVisibility(View.GONE);
                            // discount is in tenths, so 85 shows "8.5折".
                            exdeCouPriceTx.setText(data.getDiscount() / 10.0 + "折");
                        }
                        exdeCouNameTx.setText(data.getName());
                        // The threshold, in hundredths, goes into both the card and the centre
                        // line, e.g. 10000 gives "满100.0元可用". A negative value changes neither
                        // view.
                        if (data.getCondition() == 0) {
                            exdeCouBtLeftTx.setText("无门槛");
                            ecdeCenterTx.setText("无门槛");
                        } else if (data.getCondition() > 0) {
                            exdeCouBtLeftTx.setText("满" + data.getCondition() / 100.0 + "元可用");
                            ecdeCenterTx.setText("满" + data.getCondition() / 100.0 + "元可用");
                        }
                        // Validity range: both ends are reformatted to yyyy.MM.dd and joined by "
                        // - ".
                        exdeCouBtRightTx.setText(TimeUtils.string2String(data.getStart_at(), "yyyy.MM.dd") + " - " + TimeUtils.string2String(data.getEnd_at(), "yyyy.MM.dd"));
                        // Scope text: apply_type 0 means all goods and 1 means some goods. A
                        // positive max_discount is appended as given. Any other values leave the
                        // text unchanged.
                        if (data.getApply_type() == 0) {
                            if (data.getMax_discount() == 0) {
                                exdeCouBottomTx.setText("限品类：可用于全部商品");
                            } else if (data.getMax_discount() > 0) {
                                exdeCouBottomTx.setText("限品类：可用于全部商品，最多优惠" + data.getMax_discount() + "元");
                            }
                        } else if (data.getApply_type() == 1) {
                            if (data.getMax_discount() == 0) {
                                exdeCouBottomTx.setText("限品类：仅可用于部分商品");
                            } else if (data.getMax_discount() > 0) {
                                exdeCouBottomTx.setText("限品类：仅可用于部分商品，最多优惠" + data.getMax_discount() + "元");
                            }
                        }

                        // The same converted price fills the bottom bar and the centre line. The
                        // bottom bar text is later read back to build the confirm title.
                        exchangePriceTx.setText(ConvertUtils.subToTwo(data.getPrice()));
                        exdeCenterPriceTx.setText(ConvertUtils.subToTwo(data.getPrice()));

                        // is_limit 0 means unlimited exchanges; any other value is printed as the
                        // count, e.g. 3 gives "限兑换3次".
                        if (data.getIs_limit()==0){
                            exdeDescriptionTx.setText("注：此商品为虚拟商品，兑换后请到我的优惠券查看，不限次数可多次兑换。");
                        }else {
                            exdeDescriptionTx.setText("注：此商品为虚拟商品，兑换后请到我的优惠券查看，限兑换"+data.getIs_limit() +"次");
                        }
                        exdeIssueTx.setText("1、使用矿石兑换满减优惠券，兑换成功后购买指定商品时会自动使用。\n" +
                                "2、每个用户不限制兑换次数，特殊活动除外，兑换期从兑换即日起算，请注意使用！");
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Failure is left to BaseObserver's handling, and the views keep their
                        // layout text.
                        super.onFailure(message, code);
                    }
                });
    }


    @OnClick(R.id.exchange_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_btn:
                // Reads the cached user bean. Without a payment password, the 1000 prompt opens
                // with an empty message and no request is made.
                if (!DefalutSp.getUserBean().isPay_pass_status()) {
                    initCommonDialog("", 1000);
                } else {
                   // The price is taken from the displayed text, so before details load it is
                   // whatever the layout holds.
                   String title="确认使用 "+exchangePriceTx.getText().toString()+"矿石兑换此优惠券?";
                    initisSureDialog(title);
                }
                break;
        }
    }

    /**
     * 确认兑换弹框
     */
    private void initisSureDialog(String title) {
        // Only a showing dialog is dismissed; the field is overwritten either way.
        if (isSureDialog != null && isSureDialog.isShowing()) {
            isSureDialog.dismiss();
            isSureDialog = null;
        }
        isSureDialog = new CommonDailog(mActivity);
        isSureDialog.setCanceledOnTouchOutside(false);
        isSureDialog.show();
        isSureDialog.setTitle(title);
        isSureDialog.setLeft("取消");
        isSureDialog.setRight("确定");
        isSureDialog.setListener(new CommonDailog.CommonListener() {
            // Cancel adds no action here.
            @Override
            public void left() {

            }

            @Override
            public void right() {
                // Confirm opens the password sheet, which performs the exchange.
                initDialog();
            }
        });
    }

    /**
     * Password sheet from the latest initDialog call. It is null until the first confirm, and the
     * prompt dialog reads it to hide, reset or reshow it.
     */
    private MyInputPwdUtil myInputPwdUtil;

    /**
     * 密码弹框
     */
    private void initDialog() {
        // A fresh sheet is made each time, replacing the field that the callbacks below and
        // initCommonDialog refer to.
        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.BottomDialog_Animation);
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
                // Forgot-password goes to phone verification without closing the sheet.
                startActivity(new Intent(mActivity, VertifyPhoneActivity.class));
            }

            @Override
            public void finishPwd(String password) {
                Map<String, Object> map = new HashMap<>();
                // Only the password goes in the JSON body; the coupon id is passed separately to
                // postDiscount.
                map.put("pay_password", password);
                RetrofitClient.createApi(ComcApi.class)
                        .postDiscount(JsonPostUtil.getNormalBody(map), id)
                        .compose(RxHelper.<Object>handleResult())
                        .subscribe(new BaseObserver<Object>(rxManager, false) {
                            @Override
                            protected void onSuccess(Object data) {
                                showMessage("领劵成功");
                                // Closes this screen after a successful exchange.
                                finish();
                            }

                            @Override
                            protected void onFailure(String message, int code) {
                                super.onFailure(message, code);
                                //初始化对话框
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
     * 初始化对话框
     */
    private void initCommonDialog(String message, final int code) {
        // A showing prompt is dismissed before being replaced, so prompts never stack.
        if (commonDailog != null && commonDailog.isShowing()) {
            commonDailog.dismiss();
            commonDailog = null;
        }
        commonDailog = new CommonDailog(mActivity);
        commonDailog.setCanceledOnTouchOutside(false);
        commonDailog.show();
        // The 1000 branch never touches myInputPwdUtil, which may still be null when reached from
        // the click path. Code 1001 only arises after the sheet exists.
        if (code == 1000) {
            commonDailog.setTitle("请设置支付密码");
            commonDailog.setLeft("去设置");
            commonDailog.setRight("退出");
        } else if (code == 1001) {//支付密码错误
            // Unlike the 1000 prompt, the wrong-password prompt may be closed by touching outside.
            // The sheet is hidden so the prompt is on top.
            commonDailog.setCanceledOnTouchOutside(true);
            myInputPwdUtil.hide();
            commonDailog.setTitle("支付密码错误，请重试");
            commonDailog.setLeft("重新输入");
            commonDailog.setRight("忘记密码");
        }
        commonDailog.setListener(new CommonDailog.CommonListener() {
            @Override
            public void left() {
                // Code 1000 starts phone verification flagged as first-time with scene "pay-pass".
                // Code 1001 clears and reshows the same sheet for another try.
                if (code == 1000) {
                    Intent intent = new Intent(mActivity, VertifyPhoneActivity.class);
                    intent.putExtra("isFirst", true);
                    intent.putExtra("scene", "pay-pass");
                    startActivity(intent);
                } else if (code == 1001) {
                    myInputPwdUtil.reSetView();
                    myInputPwdUtil.show();
                }
            }

            @Override
            public void right() {
                // Resets the sheet if one exists. For 1001 this also opens phone verification to
                // recover the password; for 1000 it only leaves the prompt.
                if (myInputPwdUtil != null) {
                    myInputPwdUtil.reSetView();
                }
                if (code != 1000) {
                    startActivity(new Intent(mActivity, VertifyPhoneActivity.class));
                }
            }
        });
        commonDailog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes every key event, so the back key cannot close the prompt. Only its
                // buttons can, or an outside touch for 1001.
                return true;
            }
        });
    }
}

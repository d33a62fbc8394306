/*
 * Shows the user's earnings screen. A wallet request fills the balance, pending and total amounts
 * plus four per-source totals, and wires each source's detail link to its own screen. initData
 * starts that wallet load, sets up the withdraw button and fetches the withdraw config that
 * decides whether the button is shown. The formatted totals built in the wallet callback are
 * handed to the detail screens, and the links get their click listeners only in that callback. A
 * separate method fetches the WeChat profile and opens the withdraw screen with it.
 */
package com.melsaren.core.comc.home.taobao;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.detail.AccountRuleActivity;
import com.melsaren.core.comc.product.detail.ShopRebateActivity;
import com.melsaren.core.comc.withdraw.WithdrawActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.TaobaoWalletBean;
import com.melsaren.core.common.bean.WithdrawConfigBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.LogUtils;
import com.melsaren.core.common.utils.UIUtils;

import java.util.Map;

public class MyIncomeActivity extends BaseActivity {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_will)
    TextView tvWill;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_look)
    TextView tvOrderLook;
    @BindView(R.id.tv_fans_amount)
    TextView tvFansAmount;
    @BindView(R.id.tv_fans_look)
    TextView tvFansLook;
    @BindView(R.id.tv_fenhong_look)
    TextView tvFenhongLook;
    @BindView(R.id.tv_fenghong_amount)
    TextView tv_fenghong_amount;
    @BindView(R.id.tv_gift_amount)
    TextView tvGiftAmount;
    @BindView(R.id.tv_gift_look)
    TextView tvGiftLook;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    public void initUI() {

        // Sets the title and a right-side action labelled with the arrival rules, which opens
        // AccountRuleActivity.
        base_title.setDefalutTtitle("我的收益", "到账规则", new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startNewActivity(AccountRuleActivity.class);
            }
        });

    }

    @Override
    public void initData() {
        getTaobaoWallte();

        tvWithdraw.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passing null supplies no WeChat profile map, unlike getWXUserInfo, which passes
                // the authorized map.
                WithdrawActivity.toWithdrawActivity(mActivity, null);
            }
        });

        RetrofitClient.createApi(ComcApi.class)
                .getConfig()
                .compose(RxHelper.<WithdrawConfigBean>handleResult())
                .subscribe(new BaseObserver<WithdrawConfigBean>(rxManager) {
                    @Override
                    protected void onSuccess(WithdrawConfigBean data) {
                        // The button becomes visible for any switch value other than "off",
                        // including null, because equals is called on the literal. Nothing here
                        // hides it, so its starting visibility comes from the layout.
                        if (!"off".equals(data.getSwitchX())) {
                            tvWithdraw.setVisibility(View.VISIBLE);
                        }

                    }
                });


    }

    public void getWXUserInfo() {
        // Makes fetching user info trigger authorization first; the config must be applied to the
        // share API before getPlatformInfo runs.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI mShareAPI = UMShareAPI.get(mActivity);
        mShareAPI.getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtils.d("授权成功");

                // The profile map from authorization goes straight to the withdraw screen. Start,
                // error and cancel are left empty, so a failed or cancelled login opens nothing.
                WithdrawActivity.toWithdrawActivity(mActivity, map);

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });

    }


    /**
     * Fetches the wallet totals and, on success, renders them and installs the detail-link
     * listeners; failures go to BaseObserver's own handling.
     */
    public void getTaobaoWallte() {
        RetrofitClient.createApi(ComcApi.class)
                .getTaobaoWallte()
                .compose(RxHelper.<TaobaoWalletBean>handleResult())
                .subscribe(new BaseObserver<TaobaoWalletBean>(rxManager) {
                    @Override
                    protected void onSuccess(TaobaoWalletBean data) {
                        // Each figure is a yuan sign plus the value formatted by
                        // ConvertUtils.removeAllZero. The sign is passed as the span target with
                        // white and a size of 22 for the balance and 12 for pending and total.
                        UIUtils.setColorSizeSpan(tvBalance, "￥" + ConvertUtils.removeAllZero(data.getBalance()), "￥", getResources().getColor(R.color.white), 22);
                        UIUtils.setColorSizeSpan(tvWill, "￥" + ConvertUtils.removeAllZero(data.getWait()), "￥", getResources().getColor(R.color.white), 12);
                        UIUtils.setColorSizeSpan(tvAllAmount, "￥" + ConvertUtils.removeAllZero(data.getIncome()), "￥", getResources().getColor(R.color.white), 12);

                        //总收益
                        String fans = "￥" + ConvertUtils.removeAllZero(data.getIncomes().getFans());
                        // The source fields differ from the view names: train feeds the training
                        // (fenhong) views and member feeds the gift views, so keep this pairing
                        // when editing.
                        String fenhong = "￥" + ConvertUtils.removeAllZero(data.getIncomes().getTrain());
                        String order = "￥" + ConvertUtils.removeAllZero(data.getIncomes().getOrder());
                        String gift = "￥" + ConvertUtils.removeAllZero(data.getIncomes().getMember());

                        // Here the span target is the amount itself after a fixed arrival prefix,
                        // with one color per source and size 16.
                        UIUtils.setColorSizeSpan(tvFansAmount, "累计到账 " + fans, fans, getResources().getColor(R.color.color_339EF7), 16);
                        UIUtils.setColorSizeSpan(tv_fenghong_amount, "累计到账 " + fenhong, fenhong, getResources().getColor(R.color.color_FD4E62), 16);
                        UIUtils.setColorSizeSpan(tvOrderAmount, "累计到账 " + order, order, getResources().getColor(R.color.color_7751E8), 16);
                        UIUtils.setColorSizeSpan(tvGiftAmount, "累计到账 " + gift, gift, getResources().getColor(R.color.color_FF9044), 16);

                        tvFansLook.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // The fans screen receives the formatted total and a type key of
                                // fans.
                                FansIncomeActivity.toFansIncomeActivity(mActivity, fans, "fans");
                            }
                        });

                        tvOrderLook.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // Order details open ShopRebateActivity without the total.
                                startNewActivity(ShopRebateActivity.class);
                            }
                        });
                        tvFenhongLook.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // The training total, from the train field, opens the share income
                                // screen.
                                ShareIncomeActivity.toShareIncomeActivity(mActivity, fenhong);
                            }
                        });

                        tvGiftLook.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // The gift total here comes from the member field.
                                GiftIncomeActivity.toGiftIncomeActivity(mActivity, gift);
                            }
                        });
                    }
                });
    }
}

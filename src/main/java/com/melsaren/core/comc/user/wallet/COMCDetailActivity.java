/*
 * Shows the COMC wallet: the balance, an optional pending amount, an RMB estimate and a three-tab
 * transaction list. initUI builds one list fragment per tab. onResume reloads the wallet through
 * WalletControl.getWallet and, in that callback, fetches the coin price to compute the estimate.
 * initData starts a 15-second timer that calls WalletControl.sysWallet while the screen is in the
 * foreground, and onDestroy disposes of it. The loaded amount is kept so the transfer button can
 * pass it on.
 */
package com.melsaren.core.comc.user.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.MyTablayout;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.UserWallet;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.CommonPagerAdapter;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class COMCDetailActivity extends BaseActivity {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_kuangshi_wait)
    TextView tvKuangshiWait;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.wallet_tab)
    MyTablayout walletTab;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.ll_waite)
    LinearLayout llWaite;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.tv_wallet_address)
    TextView tvWalletAddress;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_shoukuang)
    TextView tvShoukuang;
    @BindView(R.id.tv_zhuanzhang)
    TextView tvZhuanzhang;
    /**
     * The latest raw balance and pending strings from the wallet callback; both are null until the
     * first load finishes, and amount is what the transfer screen receives.
     */
    String amount;
    String wait;
    /**
     * The tab titles are in the same order as the fragments added in initUI, indexes 0, 1 and 2.
     */
    List<String> tabs = Arrays.asList("全部", "收入", "支出");
    List<Fragment> fragments = new ArrayList<>();
    CommonPagerAdapter pagerAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_comc_list;
    }

    public static void toCOMCDetailActivity(Context mContext) {
        Intent intent = new Intent(mContext, COMCDetailActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("COMC");

        // Each fragment receives its tab index and the coin name "comc".
        fragments.add(ComcWalletFragment.getInstanc(0, "comc"));
        fragments.add(ComcWalletFragment.getInstanc(1, "comc"));
        fragments.add(ComcWalletFragment.getInstanc(2, "comc"));

        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        walletTab.init(tabs, viewpager);

    }

    /**
     * Loads the wallet and updates the balance, the pending row and the RMB estimate from its COMC
     * part.
     */
    private void initWallet() {
        WalletControl.getWallet(rxManager, new WalletControl.WalletListener() {
            @Override
            public void result(UserWallet data) {
                amount = data.getComc().getAmount();
                wait = data.getComc().getWaited_total();
                if (EmptyUtils.isNotEmpty(amount)) {
                    tvCount.setText(ConvertUtils.subToFour(amount));
                }
                // This must run after tvCount is set, because getComcRMB reads the displayed count
                // rather than the amount field.
                getComcRMB();
                // The pending row and its two divider lines appear only for a non-empty, non-zero
                // wait. Otherwise they are hidden.
                if (EmptyUtils.isNotEmpty(wait) && !ConvertUtils.isAllZero(wait)) {
                    tvKuangshiWait.setText(ConvertUtils.subToFour(wait));
                    llWaite.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                } else {
                    llWaite.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    public void initData() {
        syncWallte();
    }

    @OnClick({R.id.tv_shoukuang, R.id.tv_zhuanzhang, R.id.tv_wallet_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shoukuang:
                ShouKuanActivity.toShouKuanActivity("comc", mActivity);
                break;
            case R.id.tv_zhuanzhang:
                // Passes the last loaded amount, which is still null if the wallet has not loaded
                // yet.
                TranAccountActivity.toTranAccountActivity(mActivity, amount);
                break;
            case R.id.tv_wallet_address:
                startNewActivity(WalleteAddressActivity.class);
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initWallet();
    }

    /**
     * Computes the estimate as the displayed count times the fetched "price" value. For example, a
     * count of 2.5 and a price of 0.4 give 1.0, which subTo8 formats before the "≈￥" prefix is
     * added.
     */
    public void getComcRMB() {
        RetrofitClient.createApi(ComcApi.class).getCoinPrice("comc")
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, String> data) {
                        String rmb = data.get("price");
                        Double count = Double.valueOf(tvCount.getText().toString());
                        Double per = Double.valueOf(rmb);
                        double total = count * per;
                        tvRmb.setText("≈￥" + ConvertUtils.subTo8(total + ""));
                    }
                });
    }

    /**
     * 同步钱包
     */
    private Disposable mDisposable;

    /**
     * RxJava's single-argument interval waits 15 seconds before its first tick and then ticks
     * every 15 seconds; ticks are moved to the main thread and skipped while the activity is
     * finishing or in the background.
     */
    public void syncWallte() {
        Observable
                .interval(1000 * 15, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // The disposable is kept so that onDestroy can stop the timer; without it,
                        // ticks would continue after the screen is gone.
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (mActivity.isFinishing()) return;
                        if (UIUtils.isBackground(mActivity)) {
                            //判断在后台   true在后台
                            return;
                        }
                        WalletControl.sysWallet();

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the subscription has started.
        if (mDisposable != null)
            mDisposable.dispose();
    }


}

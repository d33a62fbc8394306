/*
 * Shows the cached launch ads as a banner, then counts down and sends the user to the main screen
 * if logged in or to the login screen otherwise. initAD reads the "launchBoot" JSON that
 * LauncherActivity saves; with nothing saved it leaves at once, otherwise it schedules the skip
 * label and countdown to start once every ad has had its time. isFinish and isClick tie the
 * countdown, banner taps and onResume together, so a tapped ad's screen is seen before the
 * fragment moves on.
 */
package com.melsaren.core.comc.launch;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.melsaren.core.comc.MainActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.ProductDetailActivity;
import com.melsaren.core.comc.user.acount.LoginWithRegisterActivity;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.base.WebActivity;
import com.melsaren.core.common.bean.AdBean;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.List;

public class ADFragment extends BaseFragment {

    @BindView(R.id.launcher_guide_banner)
    Banner guideBanner;
    @BindView(R.id.launcher_guide_text)
    TextView guideText;
    private List<AdBean> adBeans;
    /**
     * Milliseconds each ad is given; it sets both the countdown length and the delay before the
     * countdown starts.
     */
    private final int GUIDE_TIME = 3000;
    CountDownTimer countDownTimer;
    private Handler guideHandler;
    /**
     * Set when the countdown ends, so onResume can leave as soon as the user comes back.
     */
    boolean isFinish = false;
    /**
     * True while a tapped ad's screen is open, so onFinish holds off; onResume clears it.
     */
    boolean isClick = false;

    @Override
    public int getContentLayout() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initUi() {
        initAD();
    }

    @Override
    public void initData() {

        guideText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops onFinish from calling goNext a second time after this tap has
                // already left.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (DefalutSp.getIsLogin()) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginWithRegisterActivity.class));
                }
                getActivity().finish();
            }
        });
    }

    private void initAD() {
        String banner = DefalutSp.getString("launchBoot");
        if (EmptyUtils.isNotEmpty(banner)) {
            // The extra 50 ms keeps each whole-second count from dropping early: ticks near 3050,
            // 2050 and 1050 ms show 3, 2 and 1, and onFinish follows about 50 ms later.
            countDownTimer = new CountDownTimer(GUIDE_TIME + 50, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    guideText.setText((millisUntilFinished / 1000) + "| 跳过");
                }

                @Override
                public void onFinish() {
                    guideText.setText("0秒");
                    isFinish = true;
                    // Leaving now would pull the user out of an ad's screen; onResume finishes the
                    // job when they return.
                    if (isClick) {
                        return;
                    }
                    goNext();
                }
            };
            adBeans = new Gson().fromJson(banner, new TypeToken<List<AdBean>>() {
            }.getType());
            // Swiping is turned off, so the user can't page through the ads by hand.
            guideBanner.setViewPagerIsScroll(false);
            BannerUtils.initBanner(guideBanner, adBeans, 0);
            guideBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    AdBean adBean = adBeans.get(position);
                    String link = adBean.getLink();
                    String Link_type = adBean.getLink_type();
                    // Ads with no link do nothing when tapped; only "outside" links and "inside"
                    // goods links open a screen and set isClick.
                    if (EmptyUtils.isEmpty(link)) {
                        return;
                    } else if ("outside".equals(Link_type)) {
                        isClick = true;
                        WebActivity.startToWEBActivity(getActivity(), link, "");
                    } else if ("inside".equals(Link_type)) {
                        // Splits on a literal pipe, so "goods|12" gives ["goods", "12"] and opens
                        // product 12; any other shape is ignored.
                        String[] temp = adBean.getLink().split("\\" + "|");
                        if (temp.length == 2) {
                            if ("goods".equals(temp[0])) {
                                isClick = true;
                                ProductDetailActivity.toProductDetailActivity(getActivity(), Integer.valueOf(temp[1]));
                            }
                        }
                    }
                }
            });
            guideHandler = new Handler();
            // With 3 ads the label and countdown appear after (3 - 1) * 3000 + 500 = 6500 ms, so
            // the last ad gets its 3 s under the countdown.
            guideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    guideText.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                }
            }, (adBeans.size() - 1) * GUIDE_TIME + 500);
        } else {
            // Nothing cached, so the ads are skipped entirely.
            goNext();
        }
    }

    private void goNext() {
        if (DefalutSp.getIsLogin()) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginWithRegisterActivity.class));
        }
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        isClick = false;
        // Covers a countdown that ended while an ad's screen was open.
        if (isFinish) {
            goNext();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (guideBanner != null) {
            guideBanner.releaseBanner();
        }
        if (guideHandler != null) {
            // Drops the pending start so the countdown is not started after the view is gone.
            guideHandler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}

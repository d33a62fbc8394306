/*
 * Hosts a Youzan shop page in an X5 WebView with a title bar, pull-to-refresh and a floating
 * switch icon. initUi reads the title, url and hideIcon arguments, wires the back, close, share
 * and switch buttons, subscribes to the SDK login, add-to-cart and share events, and loads the URL
 * as its last step. The WebView clients are field initializers, so they already exist when initUi
 * installs them. browserClient filters navigation and, on each finished page, extracts a goods or
 * seckill id into discountId, which the coupon dialog reads later. Scroll and touch listeners
 * share totalDy, notop and isShowFloatImage to switch refresh and the floating icon on and off.
 */
package com.melsaren.core.comc.youzan;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.HtmlStorage;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAddToCartEvent;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsOfCartModel;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.melsaren.core.comc.PatternActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.CouponDialog;
import com.melsaren.core.comc.widgets.ComcAnimationUtils;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.base.mvp.WebSettingUtil;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.YouZanToken;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ComcUtil;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.ShareBitmapUtil;
import com.melsaren.core.common.widgets.qrcode.zxing.ZXingUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 有赞页面
 */

public class YouZanWebFragment extends BaseFragment {


    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.img_right_tbmall)
    ImageView img_right_tbmall;
    @BindView(R.id.commom_title)
    TextView commom_title;
    @BindView(R.id.tbmall_bar)
    ProgressBar pbBar; // 网页加载显示进度

    @BindView(R.id.browser)
    WebViewScroll browser;

    private String mTitle;
    private String mUrl;

    private boolean isScoll;
    private String discountId;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.switch_img)
    ImageView switch_img;
    private boolean notop;

    /**
     * Packs the three values into the argument bundle under the keys initUi reads. hideIcon only
     * hides the share icon at start; a goods URL shows it again no matter what.
     */
    public static YouZanWebFragment getInstance(String title, String url, boolean hideIcon) {
        YouZanWebFragment sf = new YouZanWebFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("url", url);
        b.putBoolean("hideIcon", hideIcon);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_youzan_web;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void initUi() {
        // Arguments must be set, as getInstance does. A null url would make the contains checks
        // below throw a NullPointerException.
        mTitle = getArguments().getString("title");
        mUrl = getArguments().getString("url");


        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        boolean hideIcon = getArguments().getBoolean("hideIcon", false);
        if (hideIcon) {

            // 隐藏右边图标
            img_right_tbmall.setVisibility(View.GONE);
        }

        // This runs after the hideIcon check, so goods pages show the share icon even when
        // hideIcon was true.
        if (mUrl.contains("h5.youzan.com/v2/showcase/goods?")||mUrl.contains("h5.youzan.com/v2/goods")||mUrl.contains("h5.youzan.com/wscshop/goods/")){
            img_right_tbmall.setVisibility(View.VISIBLE);
        }
        // The customer-service title turns off the switch icon and pull-to-refresh from the start.
        // The scroll listener checks the title text again later.
        if ("在线客服".equals(mTitle)){
            switch_img.setVisibility(View.GONE);
            smartRefreshLayout.setEnableRefresh(false);
        }


        WebSettingUtil.initWebet(browser);

        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first walks the page history and reveals the close button so the user can
                // leave directly. With no history left it finishes the activity.
                if (browser.pageCanGoBack()) {
                    browser.pageGoBack();
                    tv_close.setVisibility(View.VISIBLE);
                } else {
                    getActivity().finish();
                }
            }
        });

        img_right_tbmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComcUtil.showBottomDialog(getActivity(), new ComcUtil.OnItemClickListener() {
                    @Override
                    public void onItemClick(int flg) {
                        // The chosen option is stored before sharePage because the share event
                        // callback reads shareType later, when it builds the share bitmap.
                        shareType=flg;
                        //页面分享
                        browser.sharePage();

                    }
                }, false);
            }

        });
        switch_img.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v){
                // Logs out in three places before opening PatternActivity: X5 cookies, cookies
                // kept by the Youzan HtmlStorage, and the SDK user session.
                CookieManager cookieManager = CookieManager.getInstance();

                cookieManager.removeAllCookie();
                HtmlStorage.Manager.clearCookie(mActivity);
                YouzanSDK.userLogout(mActivity);
                PatternActivity.toPatternActivity(mActivity, 0);
                mActivity.overridePendingTransition(R.anim.alph_in, R.anim.alph_out);

            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation at once instead of waiting for the page, then
                // reloads.
                smartRefreshLayout.finishRefresh();
                browser.reload();
            }
        });
        // Remote debugging of web contents is on only when the app's FLAG_DEBUGGABLE bit is set.
        WebView.setWebContentsDebuggingEnabled(
                (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);


        browser.setWebChromeClient(mWebChromeClient);
        browser.setWebViewClient(browserClient);

        // When the page asks for a Youzan login, a token is fetched only if the app user is logged
        // in. Otherwise the request is ignored.
        browser.subscribe(new AbsAuthEvent() {  // 需要登录有赞的情况
            @Override
            public void call(Context context, boolean login) {
                if (DefalutSp.getIsLogin()) {
                    loginYouzan();
                }
            }
        });

        browser.subscribe(new AbsAddToCartEvent() {
            @Override
            public void call(Context context, GoodsOfCartModel goodsOfCartModel) {
                //添加到购物车
                EventBus.getDefault().post(new EventBusBean.AddtoCar());
            }
        });
        // Writes the vertical scroll offset to totalDy, which the touch listener reads.
        browser.setListener(new WebViewScroll.onScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                totalDy = t;
                Log.d("totalDy", ""+t);
            }
        });
        browser.subscribe(new AbsShareEvent() { //分享功能

            @Override
            public void call(Context context, GoodsShareModel data) {
                String des = data.getTitle();
                // The link is RetrofitClient.baseUrl plus the user's code, not the goods page. The
                // goods title and image only decorate the bitmap.
                String link = RetrofitClient.baseUrl + "/share/quick/register/" + DefalutSp.getUserBean().getCode();
                String imgUrl = data.getImgUrl();
                // Two async steps run in order: the goods image is downloaded, then a QR code is
                // rendered for the link. The share bitmap is built only after both finish, using
                // shareType as it is at that moment.
                GlideUtils.downLoadImage(imgUrl, mActivity, new GlideUtils.IsSuccess() {
                    @Override
                    public void success(final Bitmap bitmap) {
                        ZXingUtils.createCodePic(link, mActivity)
                                .subscribe(new Consumer<Bitmap>() {
                                    @Override
                                    public void accept(Bitmap qrcode) throws Exception {
                                        ShareBitmapUtil.initBitmap(mActivity, des, "", "", bitmap, qrcode,shareType);
                                    }
                                });
                    }
                });

            }
        });

        /**
         * 滑动监听事件
         */
        browser.setListener(new WebViewScroll.onScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                totalDy = t;
                // The customer-service page keeps refresh off, so the toggle below is skipped for
                // it.
                if(commom_title.getText().toString().equals("在线客服")){
                    return;
                }
                // Past 15 pixels of scroll, refresh is disabled, and back at 15 or less it is
                // enabled again. notop makes each call happen only on the transition. For offsets
                // 10, 20, 30, refresh is disabled once, at 20.
                if (t > 15) {
                    if (!notop){
                        smartRefreshLayout.setEnableRefresh(false);

                    }
                    notop = true;
                } else {
                    if (notop){
                        smartRefreshLayout.setEnableRefresh(true);

                    }
                    notop = false;
                }

            }
        });
        browser.setOnTouchListener(new View.OnTouchListener() {

            // Message what code that tags this listener's polling messages. handleMessage ignores
            // any other code.
            private int touchEventId = -9983761;


            // 抬起后轮询滚动位置，停止滚动时重新显示浮动图标
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // The view to poll arrives as the message object, which onTouch sets through
                    // obtainMessage.
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // After the finger lifts, scrollY is sampled after each scroll default
                        // delay until two samples match, meaning fling has stopped. Then the
                        // float image is shown. With samples 400, 420, 420 it reschedules once
                        // and shows on the third.
                        if (lastY == scroller.getScrollY()) {

                            if (!isShowFloatImage) {
                                ComcAnimationUtils.showFloatImage(switch_img);
                                isShowFloatImage = true;
                            }

                        } else {

                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), ViewConfiguration.getScrollDefaultDelay());

                            lastY = scroller.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isScoll = false;
                int eventAction = event.getAction();

                int i = (int) event.getRawY();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Near the top (offset 5 or less) a move shows the icon and returns early.
                        // Further down, a move hides it. The flag keeps each animation from
                        // replaying on every move event.
                        if (totalDy <=5) {
                            if (!isShowFloatImage) {
                                ComcAnimationUtils.showFloatImage(switch_img);
                                isShowFloatImage = true;
                            }

                            return false;
                        }

                        if (isShowFloatImage) {
                            ComcAnimationUtils.hideFloatImage(switch_img);
                            isShowFloatImage = false;
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        //抬起时
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                        break;
                }


                // Returning false lets the WebView still handle the touch for scrolling and links.
                return false;
            }
        });
        // Loading comes last so the clients and subscriptions above are in place for the first
        // page.
        browser.loadUrl(mUrl);

    }
    /**
     * Latest vertical scroll offset. The scroll listeners write it and the touch listener reads
     * it.
     */
    private int totalDy;

    /**
     * Previous scrollY sample of the post-touch polling. It is kept between gestures, so a new
     * poll matches at once if scrollY has not changed since the last one.
     */
    private int lastY = 0;

    WebViewClient browserClient = new WebViewClient() {
        // Returning true blocks the navigation and false lets it load. The distributor center URL
        // skips every rule. Otherwise these are blocked: the Youzan landing links, the shop
        // certification and shop-info pages, and any home page other than the current one. The two
        // register share links open the coupon dialog instead of loading. Any other URL loads and
        // hides the share icon until onPageFinished shows it for a goods page.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.contains("h5.youzan.com/v2/trade/directseller/center?")) {
                if (url.startsWith("https://www.youzan.com/?") || url.startsWith("https://www.youzan.com/?from_source=support_logo")) {
                    return true;
                } else if (url.startsWith("https://tapi.igoods.io/share/quick/register")
                        || url.startsWith("https://api.igoods.io/share/quick/register")) {
                    shouCouponDialog();
                    return true;
                } else if (!url.equals(mUrl)&&url.contains("h5.youzan.com/v2/home/")) {
                    return true;
                } else if (url.startsWith("https://h5.youzan.com/v2/showcase/cert?")) {
                    return true;
                } else if (url.startsWith("https://h5.youzan.com/wscassets/shopinfo?")) {
                    return true;
                } else {
                    img_right_tbmall.setVisibility(View.GONE);
                }

            }
            // mUrl tracks the last allowed URL, which the home-page rule depends on.
            mUrl = url;
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The callback can arrive after onDestroy has nulled browser, so it returns early
            // then.
            if (browser == null) {
                return;
            }
            mUrl = url;
            int queryIndex = url.indexOf("?");
            // Strips the query so the id split below never includes parameters.
            String path = queryIndex >= 0 ? url.substring(0, queryIndex) : url;
            if (url.contains("v2/goods/")|| url.contains("wscshop/goods/")|| url.contains("/v2/showcase/goods")|| url.contains("/wscshop/showcase/goods")) {
                // The id is the text after goods/ in the path, so .../v2/goods/abc123 gives
                // abc123. A path like .../v2/showcase/goods has no goods/ and splits to one
                // element, so the alias parameter is used instead.
                String[] temp = path.split("goods/");
                if (temp != null && temp.length > 1) {
                    discountId = temp[1];
                } else {
                    discountId = ComcUtil.getParamByUrl(url, "alias");
                }
                Log.d("discountId", String.valueOf(discountId));
                img_right_tbmall.setVisibility(View.VISIBLE);

            }else if (url.contains("v2/seckill/")){
                // Takes the text after seckill/. If nothing follows, discountId keeps its previous
                // value.
                String[] temp = path.split("seckill/");
                if (temp != null && temp.length > 1) {
                    discountId = temp[1];
                }
                Log.d("discountId", String.valueOf(discountId));
                img_right_tbmall.setVisibility(View.VISIBLE);

            }else if (url.contains("v2/showcase/seckill")){
                // Showcase seckill pages carry the id only as the alias parameter.
                discountId = ComcUtil.getParamByUrl(url, "alias");
                Log.d("discountId", String.valueOf(discountId));
                img_right_tbmall.setVisibility(View.VISIBLE);

            }
        }
    };

    /**
     * Fetches a token through YouZanHelper and passes it to both the SDK and this WebView. A null
     * token or a destroyed browser leaves both unchanged.
     */
    public void loginYouzan() {
        YouZanHelper.login(rxManager, new YouZanHelper.LoginListener() {
            @Override
            public void loginStatus(YouZanToken zanToken) {
                if (zanToken == null) {
                    return;
                }

                if (browser == null) {
                    return;
                }

                // Copies the app's token bean field by field into the SDK token type.
                YouzanToken token = new YouzanToken();
                token.setAccessToken(zanToken.getAccess_token());
                token.setCookieKey(zanToken.getCookie_key());
                token.setCookieValue(zanToken.getCookie_value());
                YouzanSDK.sync(mActivity, token);
                browser.sync(token);

            }
        });
    }

    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        // Answers a new-window request by handing back this same WebView through the transport and
        // sending the message. Returning true reports that a window was supplied.
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        // Custom views such as fullscreen video are dismissed at once by calling the hide
        // callback.
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            customViewCallback.
                    onCustomViewHidden();
        }

        public void onReceivedTitle(WebView view, String title) {

            // An empty title keeps the previous title text.
            if (EmptyUtils.isNotEmpty(title)) {
                commom_title.setText(title);
            }

            // Address and customer-service pages disable pull-to-refresh. Any other title enables
            // it again, overriding what the scroll listener set.
            if (null != title && (title.contains("地址") || title.contains("在线客服"))) {
                smartRefreshLayout.setEnableRefresh(false);
            } else {
                smartRefreshLayout.setEnableRefresh(true);
            }
        }


        @Override
        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
            super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
            // Only asks for coarse location on API 23+ when it is not granted. The result is
            // passed to the callback.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                int locationPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                    new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            geolocationPermissionsCallback.invoke(s, aBoolean, false);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            geolocationPermissionsCallback.invoke(s, false, false);
                        }
                    });
                    return;
                }
            }
            // Below API 23, or when permission is already granted, location is allowed. The false
            // third argument means the choice is not remembered.
            geolocationPermissionsCallback.invoke(s, true, false);
        }

        /**
         * 设置进度条
         *
         * @param newProgress
         */
        private void setProgress(int newProgress) {
            // 如果不需要显示进度条，则不需要处理progress
            if (mIsNeedProgress == false) {
                return;
            }
            // 如果不存在progressBar，则不需要处理progress
            if (pbBar == null) {
                return;
            }

            // Values 1 to 99 show the bar and 100 hides it. 0 leaves the bar as it is. For
            // example, 30 shows the bar at 30 and 100 then hides it.
            if (newProgress > 0
                    && newProgress < 100) {
                if (View.GONE == pbBar.getVisibility()) {
                    pbBar.setVisibility(View.VISIBLE);
                }

                pbBar.setProgress(newProgress);
            } else if (newProgress == 100) {
                pbBar.setVisibility(View.GONE);
            }

        }
    };


    private void shouCouponDialog() {
        // Uses the discountId set by the last finished goods or seckill page. It is null if no
        // such page has finished yet.
        CouponDialog dailog = new CouponDialog(getActivity(), discountId);
        dailog.show();
    }

    public void onBackPress() {
        // Reuses the back button's logic, then hides the share icon. The icon shows again when a
        // goods page finishes loading.
        rl_left.performClick();
        img_right_tbmall.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        browser.onPause();

    }

    @Override
    public void onResume() {
        browser.onResume();
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Destroys browser and sets it to null. The null checks in onPageFinished and loginYouzan
        // rely on this.
        if (browser != null) {
            browser.destroy();
            browser = null;
        }
        super.onDestroy();
    }

    /**
     * Assigned only here. When false, setProgress ignores all progress values.
     */
    private boolean mIsNeedProgress = true; // 是否需要显示进度条


    private static final int DEFALUT_SHOW_PROGRESS = 0;


    @Override
    public void initData() {
        if (mUrl.startsWith("https://h5.youzan.com/v2/showcase/usercenter?")) {  // 有赞我的主页

        }
    }


    /**
     * Loads the given URL directly. mUrl is updated once the page finishes loading.
     */
    public void reload(String url) {
        browser.loadUrl(url);
    }
    /**
     * The touch handlers read this flag so they don't replay the show or hide animation.
     */
    private boolean isShowFloatImage = true;
    /**
     * Share target chosen in the bottom dialog, 0 by default, and passed on to ShareBitmapUtil.
     */
    int shareType=0;
    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // A ClearCache event wipes the WebView cache and cookies and destroys the WebView.
        if (eventBusBean instanceof EventBusBean.ClearCache) {
            browser.clearCache(true);
            browser.destroy();
            CookieManager cookieManager = CookieManager.getInstance();

            cookieManager.removeAllCookie();
            HtmlStorage.Manager.clearCookie(mActivity);
        }
    }
}

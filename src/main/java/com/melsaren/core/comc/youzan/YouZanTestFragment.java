/*
 * Shows a shop web page in a WebViewScroll inside a pull-to-refresh layout, and ties that page to
 * the app login. initUi reads the title and URL that getInstance stored, wires all listeners and
 * loads the page. Scroll and touch callbacks toggle pull-to-refresh, a back-to-top button and a
 * floating switch button, and they share the flags declared after initUi. When the page asks for
 * auth and the app user is logged in, loginYouzan fetches a token and syncs it into the SDK and
 * into the web view. reload and the EventBus handler act on the same browser field, which
 * onDestroy sets to null.
 */
package com.melsaren.core.comc.youzan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.HtmlStorage;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.melsaren.core.comc.PatternActivity;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.ComcAnimationUtils;
import com.melsaren.core.common.base.BaseCore;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.YouZanToken;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.view.AttachButton;

public class YouZanTestFragment extends BaseFragment {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.commom_title)
    TextView commom_title;
    @BindView(R.id.tbmall_bar)
    ProgressBar pbBar;
    @BindView(R.id.browser)
    WebViewScroll browser;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.youzan_top_Img)
    ImageView top_Img;
    @BindView(R.id.view_block)
    View view_block;
    @BindView(R.id.switch_img)
    AttachButton switch_img;

    private String mTitle, mUrl;
    private boolean mIsLoadError;
    private static final int DEFALUT_SHOW_PROGRESS = 0;

    /**
     * 创建有赞页面的Fragment
     */
    public static YouZanTestFragment getInstance(String title, String url, boolean isHideIcon) {
        YouZanTestFragment fragment = new YouZanTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("hideIcon", isHideIcon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_youzan_home_web;
    }

    @Override
    public void initUi() {
        mTitle = getArguments().getString("title");
        mUrl = getArguments().getString("url");
        if (EmptyUtils.isNotEmpty(mTitle)) {
            commom_title.setText(mTitle);
        }

        // The back area starts hidden. Its listener steps the page back if the area is shown
        // later.
        rl_left.setVisibility(View.GONE);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                browser.pageGoBack();
            }
        });

        // 禁止上拉加载
        smartRefreshLayout.setEnableLoadMore(false);
        // 支持下拉刷新
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh spinner closes at once; the refresh itself is only a browser reload,
                // which is not waited on.
                smartRefreshLayout.finishRefresh();
                browser.reload();
            }
        });

        // 非正式版允许调试WebView
        WebView.setWebContentsDebuggingEnabled(!BaseCore.isRelease);
        // Runs when the page asks for authorization. A token is fetched only for a user logged
        // into the app; otherwise the event is ignored.
        browser.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean isSwitchAccount) {
                if (DefalutSp.getIsLogin()) {    //是否已登录APP
                    loginYouzan();
                }
            }
        });

        switch_img.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clears the web cookies, the SDK cookie store and the SDK user before opening
                // PatternActivity, so the next page load starts without the previous session.
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                HtmlStorage.Manager.clearCookie(mActivity);
                YouzanSDK.userLogout(mActivity);

                PatternActivity.toPatternActivity(mActivity, 0);
                mActivity.overridePendingTransition(R.anim.alph_in, R.anim.alph_out);
            }
        });
        // Puts the page title in the header each time the SDK reports a state change.
        browser.subscribe(new AbsStateEvent() {
            @Override
            public void call(Context context) {
                commom_title.setText(browser.getTitle());
            }
        });
        browser.loadUrl(mUrl);

        browser.setListener(new WebViewScroll.onScrollListener() {

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {

                // Pull-to-refresh is allowed only while the page is within 15 px of the top. notop
                // makes the enable call happen only when that line is crossed: t going from 10 to
                // 20 disables refresh once, and 20 to 30 does nothing.
                if (t > 15) {
                    if (!notop)
                        smartRefreshLayout.setEnableRefresh(false);
                    notop = true;
                } else {
                    if (notop)
                        smartRefreshLayout.setEnableRefresh(true);
                    notop = false;
                }


                //回到顶部按钮显示隐藏控制
                if (Math.abs(t) > ScreenUtils.getScreenHeight(mActivity) / 2) {
                    canHide = true;
                    if (canShow) {
                        ComcAnimationUtils.showTopViewAnimation(top_Img);
                        canShow = false;
                    }
                } else {
                    canShow = true;
                    if (canHide) {
                        ComcAnimationUtils.hideTopViewAnimation(top_Img);
                        canHide = false;
                    }
                }
                // Stored for the touch listener, which decides from it whether the page is near
                // the top.
                totalDy = t;
                Log.d("totalDy", totalDy + "" + canShow);
            }
        });

        browser.setOnTouchListener(new View.OnTouchListener() {
            // Message id that marks the polls posted by this listener.
            private int touchEventId = -9983761;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isScoll = false;
                int eventAction = event.getAction();
                int disY = (int) event.getRawY();
                switch (eventAction) {

                    case MotionEvent.ACTION_UP:
                        // 抬起后轮询滚动位置，停止滚动时显示悬浮按钮
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Dragging near the top (totalDy at most 5) shows the float button.
                        // Dragging anywhere else hides it until scrolling stops.
                        if (totalDy <= 5) {
                            if (!isShowFloatImage) {
                                ComcAnimationUtils.showFloatImage(switch_img);
                                isShowFloatImage = true;
                            }
                            return false;
                        } else {
                            if (isShowFloatImage) {
                                ComcAnimationUtils.hideFloatImage(switch_img);
                                isShowFloatImage = false;
                            }
                        }
                }
                // Returning false leaves every touch to the web view, so scrolling and taps still
                // reach the page.
                return false;
            }

            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Two equal samples in a row mean scrolling has stopped. If they differ,
                        // the poll repeats after the scroll default delay with the new position.
                        if (lastY == scroller.getScrollY()) {
                            if (!isShowFloatImage) {
                                ComcAnimationUtils.showFloatImage(switch_img);
                                isShowFloatImage = true;
                            }
                        } else {
                            // lastY is updated after the message is posted. So whenever the page
                            // has moved since the last sample, at least one more sample follows.
                            this.sendMessageDelayed(this.obtainMessage(touchEventId, scroller), ViewConfiguration.getScrollDefaultDelay());
                            lastY = scroller.getScrollY();
                        }
                    }
                }
            };
        });

        top_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the flags to the below-half-screen state, so the next scroll past that
                // point shows the button again.
                browser.getView().scrollTo(0, 0);
                canShow = true;
                canHide = false;
                ComcAnimationUtils.hideTopViewAnimation(top_Img);
            }
        });

        browser.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with this prefix are dropped. Every other link opens in a new
                // YouZanWebActivity instead of this view, and returning true keeps the current
                // page from navigating.
                if (url.startsWith("https://www.youzan.com/?")) {
                    return true;
                }

                YouZanWebActivity.toYouZanWebActivity(mActivity,"",url);
                return true;
            }

        });
    }

    /**
     * True while the page is scrolled past 15 px; it tracks the refresh state so that redundant
     * enable calls are skipped.
     */
    private boolean notop;
    private boolean isScoll;
    private int lastY = 0;//最后的滑动距离
    private int totalDy = 0;//总滑动距离
    /**
     * Starts true, so the first drag near the top does not replay the show animation.
     */
    private boolean isShowFloatImage = true;

    String car_url = "https://h5.youzan.com/wsctrade/cart?kdt_id=" + YouZanHelper.store_id;

    /**
     * canShow and canHide work as a pair, so each back-to-top animation fires once per crossing of
     * the half-screen mark.
     */
    boolean canShow = true;
    boolean canHide = false;

    public void loginYouzan() {
        YouZanHelper.login(rxManager, new YouZanHelper.LoginListener() {
            @Override
            public void loginStatus(YouZanToken zanToken) {
                // A failed fetch yields null, and the fragment may already be destroyed (browser
                // set to null) when the reply comes. In either case the method stops here.
                if (zanToken == null) return;
                if (browser == null) return;
                // The backend token fields are copied into the SDK's own token type, which both
                // the SDK and this web view receive.
                YouzanToken youzanToken = new YouzanToken();
                youzanToken.setAccessToken(zanToken.getAccess_token());             //授权获取到的access_token
                youzanToken.setCookieKey(zanToken.getCookie_key());                //服务端换取access_token时获取到的cookie_key
                youzanToken.setCookieValue(zanToken.getCookie_value());            //服务端换取access_token时获取到的cookie_value

                /*
                 * 将授权成功后获取到的Token对象同步进H5容器即可
                 */
                YouzanSDK.sync(getActivity(), youzanToken);
                //同步Token到WebView
                browser.sync(youzanToken);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The browser pauses after the fragment and resumes before it in onResume, so page work is
        // held while the fragment is not visible.
        browser.onPause();

    }


    @Override
    public void onResume() {
        browser.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The browser is destroyed and the field cleared, so the login callback's null check sees
        // it as gone.
        if (browser != null) {
            browser.destroy();
            browser = null;
        }
        super.onDestroy();
    }


    @Override
    public void initData() {

    }

    /**
     * EventBus通知，清除缓存时清理WebView和Cookie
     *
     * @param eventBusBean
     */
    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof EventBusBean.AddtoCar) {

        } else if (eventBusBean instanceof EventBusBean.ClearCache) {
            // The clear-cache event wipes the page cache, destroys the browser and clears both
            // cookie stores.
            browser.clearCache(true);
            browser.destroy();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            HtmlStorage.Manager.clearCookie(mActivity);
        }
    }

    public void reload() {

        // Loads the argument URL again rather than the current page, so any navigation inside the
        // view is reset.
        browser.loadUrl(mUrl);
    }
}

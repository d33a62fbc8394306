/*
 * Shows an in-app WebView that takes the signed-in user through an OAuth authorization page, then
 * checks the result with the backend and closes. initUI builds the URL, sets up cookies and
 * JavaScript, and opens the page through AlibcTrade.openByUrl with a WebViewClient that loads
 * every link itself. When a link reaches the backend callback path, a delayed call runs
 * taobaokeCheck. On success the user info is reloaded and the activity finishes; on failure an
 * EventBus event is posted and the activity finishes. onActivityResult forwards results to
 * CallbackContext.
 */
package com.melsaren.core.comc.widgets;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.acount.CommonContrl;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;

import org.greenrobot.eventbus.EventBus;

public class SecondActivity extends BaseActivity {


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_second;
    }
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Ends with 'state=' because initUI appends the state value and a view parameter; the URL is
     * only complete after that append.
     */
    String url = "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri="+ RetrofitClient.baseUrl +"api/v1/taobaoke/callback/&state=";

    @Override
    public void initUI() {
        // State becomes 'android_sc_' followed by the stored user's id, then '&view=wap' adds a
        // further query parameter; each run of initUI appends again.
        url+=("android_sc_"+ DefalutSp.getUserBean().getId()+"&view=wap");
        base_title.setDefalutTtitle("用户授权");
        WebSettings webSettings = webview.getSettings();
        // Pages always come from the network, and cookies, including third-party ones set on this
        // WebView, are accepted.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        CookieManager mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);
        mCookieManager.setAcceptThirdPartyCookies(webview, true);
        webSettings.setJavaScriptEnabled(true);

        WebViewClient viewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every navigation is loaded here and true is returned, so the WebView never
                // follows links on its own; this is also where callback URLs are detected.
                webView.loadUrl(s);
                // the OAuth redirect reached our callback: verify the binding shortly after
                if (s.startsWith(RetrofitClient.baseUrl+"api/v1/taobaoke")) {
                    // Handler() binds to the calling thread's looper and waits one second before
                    // running checkTaobaoke.
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    checkTaobaoke();
                                }
                            }, 1000
                    );
                }
                return true;
            }

            public void checkTaobaoke() {

                // handleResult sends the response to onSuccess or onFailure; the observer is given
                // the activity's rxManager.
                RetrofitClient.createApi(ComcApi.class).taobaokeCheck()
                        .compose(RxHelper.handleResult())
                        .subscribe(new BaseObserver<Object>(SecondActivity.this.rxManager, false) {
                            @Override
                            protected void onSuccess(Object bean) {
                                // Refreshes the stored user info before leaving; the activity
                                // closes 200 ms after the reply, and the returned bean is not read
                                // here.
                                CommonContrl.getUserInfo(SecondActivity.this.rxManager, new CommonContrl.UserInfoListener() {
                                    @Override
                                    public void getUserInfo(UserBean bean) {
                                        new Handler().postDelayed(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        finish();
                                                    }
                                                }, 200
                                        );
                                    }
                                });
                            }

                            @Override
                            protected void onFailure(String msg, int code) {
                                super.onFailure(msg, code);
                                // Subscribers to EventBusBean.TaobaokeCheck are told of the failed
                                // check before the activity finishes.
                                EventBus.getDefault().post(new EventBusBean.TaobaokeCheck());
                                finish();
                            }
                        });
            }
        };
        getAliBcWeb(mActivity, webview, viewClient, null, url);
    }

    @Override
    public void initData() {

    }
    public void getAliBcWeb(Activity activity, WebView myWebView, WebViewClient webViewClient, WebChromeClient webChromeClient, String url) {
        // Opens url inside myWebView with the given WebViewClient; both trade callbacks are empty,
        // so outcomes are handled by the client's callback-URL check.
        AlibcTrade.openByUrl(activity, "", url, myWebView, webViewClient, new WebChromeClient(), null, null, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult result) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result on to CallbackContext.onActivityResult.
        CallbackContext.onActivityResult(this,requestCode, resultCode, data);
    }
}
